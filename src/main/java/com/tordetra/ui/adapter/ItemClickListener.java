/*
 * Turns a tap on a grid cell's indicator into a handler message with what set to 4 and the cell
 * position from the view tag, posted to the adapter's handler.
 */
package com.tordetra.ui.adapter;

import android.os.Message;
import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final GridAdapter adapter;

    @Override
    public void onClick(View view) {
        int tag = (Integer) view.getTag();
        // tell the handler which item's indicator was tapped
        Message message = new Message();
        message.what = 4;
        message.obj = tag;
        adapter.handler.sendMessage(message);

    }

    ItemClickListener(GridAdapter adapter) {
        this.adapter = adapter;
    }
}
