/*
 * Handles the reply to the reset-password submit. Status 1 shows the toast "password reset
 * succeeded" and finishes ResetPwdStep2Activity. Any other status toasts the server's Msg and
 * leaves the screen open. JSON errors are only printed, and onFailure does nothing.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPwdSubmitCallback implements ResultCallback {
    ResetPwdStep2Activity activity;

    ResetPwdSubmitCallback(ResetPwdStep2Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("Status") == 1) {
                ToastUtils.showToast("重置密码成功");
                activity.finish();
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
