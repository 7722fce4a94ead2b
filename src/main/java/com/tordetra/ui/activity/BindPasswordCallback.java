/*
 * Handles the server reply to binding a phone with a password. On a Status of 1 it saves the
 * activity's phone number and the password given at construction under the login keys. It then
 * hands the number back through the activity result and closes the screen. Any other Status toasts
 * the server's Msg.
 */
package com.tordetra.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class BindPasswordCallback implements ResultCallback {

    final BindMobileStep2Activity activity;

    private final String password;

    BindPasswordCallback(BindMobileStep2Activity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject memberInfo = new JSONObject(result);
            if (memberInfo.getInt("Status") == 1) {
                ToastUtils.showToast("手机绑定成功");
                PrefsUtils.putString("login_user", activity.phoneNumber);
                PrefsUtils.putString("login_password", password);
                Intent phoneintent = new Intent();
                phoneintent.putExtra("phone_number", activity.phoneNumber);
                activity.setResult(Activity.RESULT_OK, phoneintent);
                activity.finish();
            } else {
                ToastUtils.showToast(memberInfo.getString("Msg"));
            }
        } catch (JSONException e) {
            // A reply that is not JSON or lacks Status is only logged, so the screen stays open
            // with no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {

    }
}
