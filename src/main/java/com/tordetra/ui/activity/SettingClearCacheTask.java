package com.tordetra.ui.activity;

/**
 * Runnable that clears SettingActivity's cache and then, only after clearCache returns, sends
 * message 100 to its handler.
 */
class SettingClearCacheTask implements Runnable {
    SettingActivity activity;

    SettingClearCacheTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.clearCache();
        activity.handler.sendEmptyMessage(100);
    }
}
