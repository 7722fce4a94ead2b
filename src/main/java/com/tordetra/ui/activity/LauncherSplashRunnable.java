/*
 * Blocks the running thread for 1500 ms, then sends message 1, which LauncherHandler turns into
 * opening MainActivity. An interrupt sends nothing.
 */
package com.tordetra.ui.activity;

class LauncherSplashRunnable implements Runnable {

    final LauncherActivity activity;

    LauncherSplashRunnable(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1500);
            activity.handler.sendEmptyMessage(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
