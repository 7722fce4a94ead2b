/*
 * Finishes verification-code login. On Status 1 it saves the token, sets the logged-in flag,
 * records login type 3 and the activity's phone as the login user, returns RESULT_OK and closes.
 * Otherwise it shows Msg as a toast.
 */
package com.tordetra.ui.activity;

import android.app.Activity;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class VCodeLoginTokenCallback implements ResultCallback {
    VCodeLoginStep2Activity activity;
    VCodeLoginTokenCallback(VCodeLoginStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("Status") == 1) {
                PrefsUtils.putString("Token", json.getString("Token"));
                PrefsUtils.putBoolean("login", true);
                // The type is fixed at 3 here, while the third-party path stores whatever type it
                // was given.
                PrefsUtils.putInt("login_type", 3);
                PrefsUtils.putString("login_user", activity.phone);
                activity.setResult(Activity.RESULT_OK);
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
