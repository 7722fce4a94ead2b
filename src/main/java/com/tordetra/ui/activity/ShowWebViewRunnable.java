/*
 * Sends empty message 1001 to the activity's uiHandler, so the work runs on that handler's thread
 * no matter which thread runs this.
 */
package com.tordetra.ui.activity;

class ShowWebViewRunnable implements Runnable {
    final NoTitleWebViewActivity activity;

    ShowWebViewRunnable(NoTitleWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.uiHandler.sendEmptyMessage(1001);
    }
}
