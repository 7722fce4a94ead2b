/*
 * Handles the reply to a third-party login from LoginActivity. On any reply it first closes the
 * loading dialog. On Status 1 it saves the Token, the login flag, the activity's loginType and the
 * user name given at construction, then finishes with RESULT_OK; otherwise it toasts the server's
 * Msg.
 */
package com.tordetra.ui.activity;

import android.app.Activity;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ThirdPartyLoginCallback implements ResultCallback {

    final LoginActivity activity;

    private final String userName;

    ThirdPartyLoginCallback(LoginActivity activity, String userName) {
        this.activity = activity;
        this.userName = userName;
    }

    @Override
    public void onSuccess(String result) {
        activity.dismissLoading();
        try {
            JSONObject user = new JSONObject(result);
            if (user.getInt("Status") == 1) {
                PrefsUtils.putString("Token", user.getString("Token"));
                PrefsUtils.putBoolean("login", true);
                // loginType is read from the activity at reply time, unlike userName, which was
                // fixed when the callback was built.
                PrefsUtils.putInt("login_type", activity.loginType);
                PrefsUtils.putString("login_user", userName);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                ToastUtils.showToast(user.getString("Msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {

    }
}
