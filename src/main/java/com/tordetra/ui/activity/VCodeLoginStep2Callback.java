/*
 * On a Status 1 reply to the code request, starts VCodeLoginStep2Activity's resend countdown.
 * Other statuses show the server's Msg and leave the button unchanged.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class VCodeLoginStep2Callback implements ResultCallback {
    VCodeLoginStep2Activity activity;

    VCodeLoginStep2Callback(VCodeLoginStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("Status") == 1) {
                activity.startCountdown();
            } else {
                ToastUtils.showToast(json.getString("Msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {

    }
}
