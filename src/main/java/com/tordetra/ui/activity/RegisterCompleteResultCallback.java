/*
 * Passes the raw registration reply string to RegisterCompleteActivity.onRegisterResult, which
 * does all the parsing; network failures are ignored.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;

class RegisterCompleteResultCallback implements ResultCallback {
    RegisterCompleteActivity activity;

    RegisterCompleteResultCallback(RegisterCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.onRegisterResult(result);
    }

    @Override
    public void onFailure() {

    }
}
