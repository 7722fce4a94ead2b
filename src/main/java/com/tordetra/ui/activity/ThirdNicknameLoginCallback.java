/*
 * Completes a third-party login after the nickname step. On Status 1 it stores the login type,
 * token, logged-in flag and the platform's user id through PrefsUtils, returns RESULT_OK and
 * closes. Other statuses show Msg as a toast.
 */
package com.tordetra.ui.activity;

import android.app.Activity;

import cn.sharesdk.framework.Platform;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ThirdNicknameLoginCallback implements ResultCallback {
    /**
     * The login type given by the caller, stored as "login_type".
     */
    private final int loginType;
    /**
     * ShareSDK platform whose stored user id becomes "login_user".
     */
    private final Platform platform;

    ThirdNicknameActivity activity;
    ThirdNicknameLoginCallback(ThirdNicknameActivity activity, int loginType, Platform platform) {
        this.activity = activity;
        this.loginType = loginType;
        this.platform = platform;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("Status") == 1) {
                PrefsUtils.putInt("login_type", this.loginType);
                PrefsUtils.putString("Token", json.getString("Token"));
                PrefsUtils.putBoolean("login", true);
                PrefsUtils.putString("login_user", platform.getDb().getUserId());
                // All preferences are written before setResult, so the caller already sees the
                // logged-in state when it receives RESULT_OK.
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
