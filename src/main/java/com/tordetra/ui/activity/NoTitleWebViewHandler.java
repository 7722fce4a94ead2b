/*
 * Shows the activity's backArea when message 1001 arrives, on the thread of the looper this
 * handler was created with; other message codes are ignored.
 */
package com.tordetra.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class NoTitleWebViewHandler extends Handler {
    final NoTitleWebViewActivity activity;

    NoTitleWebViewHandler(NoTitleWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The switch only filters: default returns at once, and case 1001 falls out of the switch
        // to the visibility change below.
        switch (message.what) {
            default:
                return;
            case 1001:
        }
        this.activity.backArea.setVisibility(View.VISIBLE);
    }
}
