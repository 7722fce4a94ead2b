/*
 * Handles the reply to the launcher's automatic login. On Status 1 it saves the login flag, the
 * login type, the user name given at construction and the returned Token, then opens MainActivity
 * and closes the launcher. Any other Status, an unparsable reply or a failed request falls back to
 * the activity's logout.
 */
package com.tordetra.ui.activity;

import android.content.Intent;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.PrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LauncherLoginCallback implements ResultCallback {

    final LauncherActivity activity;

    private final int loginType;

    private final String userName;

    LauncherLoginCallback(LauncherActivity activity, int loginType, String userName) {
        this.activity = activity;
        this.loginType = loginType;
        this.userName = userName;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject user = new JSONObject(result);
            if (user.getInt("Status") == 1) {
                PrefsUtils.putBoolean("login", true);
                PrefsUtils.putInt("login_type", loginType);
                // If Token is absent, getString throws after login and login_type are already
                // written, and the catch then calls logout.
                PrefsUtils.putString("Token", user.getString("Token"));
                PrefsUtils.putString("login_user", userName);
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else {
                activity.logout();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.logout();
        }
    }

    @Override
    public void onFailure() {
        activity.logout();
    }
}
