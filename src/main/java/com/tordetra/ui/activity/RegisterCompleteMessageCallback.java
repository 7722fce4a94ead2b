/*
 * Forwards the SMS-send reply to RegisterCompleteActivity.onSmsSent. On a network failure it sets
 * the activity's canResend flag to false.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;

class RegisterCompleteMessageCallback implements ResultCallback {
    RegisterCompleteActivity activity;

    RegisterCompleteMessageCallback(RegisterCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.onSmsSent(result);
    }

    @Override
    public void onFailure() {
        activity.canResend = false;
    }
}
