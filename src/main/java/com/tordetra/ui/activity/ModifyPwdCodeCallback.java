/*
 * Handles the server reply to a verification-code request for ModifyPwdStep3Activity. JSON with
 * Status 1 starts the activity's countdown. Any other status clears countingDown and toasts the
 * server's Msg, and a request failure also clears countingDown. Malformed JSON is only printed and
 * leaves countingDown as it was.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyPwdCodeCallback implements ResultCallback {

    final ModifyPwdStep3Activity activity;

    ModifyPwdCodeCallback(ModifyPwdStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject memberInfo = new JSONObject(result);
            if (memberInfo.getInt("Status") == 1) {
                activity.startCountdown();
            } else {
                activity.countingDown = false;
                ToastUtils.showToast(memberInfo.getString("Msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        activity.countingDown = false;
    }
}
