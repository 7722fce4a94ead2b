/*
 * Handles show and dismiss messages for the shared loading dialog. It reads and updates
 * LoadingDialog's static fields, so at most one dialog is tracked at a time.
 */
package com.tordetra.dialog;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
    // what == 1 shows a fresh loading dialog, what == 2 dismisses the current one
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Closes and forgets any earlier dialog first, so the new one replaces it rather
                // than stacking on top of it.
                if (LoadingDialog.currentDialog != null) {
                    if (LoadingDialog.currentDialog.isShowing())
                        LoadingDialog.currentDialog.dismiss();
                    LoadingDialog.currentDialog = null;
                }

                LoadingDialog.currentDialog = new LoadingDialog(LoadingDialog.pendingContext, LoadingDialog.pendingMessage);
                LoadingDialog.currentDialog.show();
                break;
            case 2:
                // The null check makes a dismiss message a no-op when no dialog is tracked.
                if (LoadingDialog.currentDialog != null) {
                    LoadingDialog.currentDialog.dismiss();
                    LoadingDialog.currentDialog = null;
                }
                break;
        }
    }
}
