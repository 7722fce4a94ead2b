/*
 * Blocks the running thread for 1000 ms, then sends message 2, which LauncherHandler turns into a
 * repeated login. An interrupt during the sleep sends nothing.
 */
package com.tordetra.ui.activity;

class LauncherRedirectRunnable implements Runnable {

    final LauncherActivity activity;

    LauncherRedirectRunnable(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
            activity.handler.sendEmptyMessage(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
