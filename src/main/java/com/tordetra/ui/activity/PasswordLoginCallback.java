/*
 * Handles the reply to a password login in LoginActivity. On Status 1 it stores the returned
 * Token, the login flag and login type 3, plus the trimmed account and password from the
 * activity's inputs. It then finishes with RESULT_OK; otherwise it toasts the server's Msg.
 */
package com.tordetra.ui.activity;

import android.app.Activity;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordLoginCallback implements ResultCallback {

    final LoginActivity activity;

    PasswordLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject user = new JSONObject(result);
            if (user.getInt("Status") == 1) {
                PrefsUtils.putString("Token", user.getString("Token"));
                PrefsUtils.putBoolean("login", true);
                PrefsUtils.putInt("login_type", 3);
                // Both inputs are read at reply time, so an edit made while the request was
                // pending is what gets saved.
                PrefsUtils.putString("login_user", activity.accountInput.getText().toString().trim());
                PrefsUtils.putString("login_password", activity.passwordInput.getText().toString().trim());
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
