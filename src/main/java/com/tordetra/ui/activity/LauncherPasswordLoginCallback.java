/*
 * Handles the reply to the launcher's automatic password login. On Status 1 it stores the returned
 * Token, the login flag, login type 3, and the given user name and password. It then opens
 * MainActivity and closes the launcher. Any other Status, a malformed reply or onFailure calls the
 * activity's logout.
 */
package com.tordetra.ui.activity;

import android.content.Intent;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.PrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LauncherPasswordLoginCallback implements ResultCallback {

    final LauncherActivity activity;

    private final String userName;

    private final String password;

    LauncherPasswordLoginCallback(LauncherActivity activity, String userName, String password) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject user = new JSONObject(result);
            if (user.getInt("Status") == 1) {
                // Token is read first, so a reply without it throws before any preference is
                // written, and the catch calls logout.
                PrefsUtils.putString("Token", user.getString("Token"));
                PrefsUtils.putBoolean("login", true);
                PrefsUtils.putInt("login_type", 3);
                PrefsUtils.putString("login_user", userName);
                PrefsUtils.putString("login_password", password);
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
