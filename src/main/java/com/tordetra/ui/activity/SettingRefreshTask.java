package com.tordetra.ui.activity;

class SettingRefreshTask implements Runnable {
    SettingActivity activity;

    SettingRefreshTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.clearCache();
        activity.handler.sendEmptyMessage(100);
    }
}
