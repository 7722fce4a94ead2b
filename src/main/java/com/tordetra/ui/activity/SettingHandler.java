/*
 * Handler for SettingActivity messages. Message 100 closes the progress dialog and refreshes the
 * cache-size text from getCacheSize, and other codes are ignored.
 */
package com.tordetra.ui.activity;

import android.os.Handler;
import android.os.Message;

class SettingHandler extends Handler {
    SettingActivity activity;

    SettingHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                // cache cleared: close the dialog and show the new size
                if (activity.progressDialog != null) {
                    // The null check covers a message that arrives when no dialog was ever
                    // created.
                    activity.progressDialog.cancel();
                    activity.progressDialog.dismiss();
                }
                activity.cacheSizeText.setText(activity.getCacheSize());
                break;
        }
    }
}
