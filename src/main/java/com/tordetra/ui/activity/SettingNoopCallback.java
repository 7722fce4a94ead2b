/*
 * Callback for SettingActivity requests whose reply is not used: success and failure both do
 * nothing.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;

class SettingNoopCallback implements ResultCallback {
    SettingActivity activity;
    SettingNoopCallback(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure() {

    }
}
