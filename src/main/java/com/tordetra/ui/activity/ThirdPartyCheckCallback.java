/*
 * Handles the server check on whether a third-party account is logging in for the first time. With
 * Status 1 and IsFirst true, it closes the loading dialog and opens ThirdNicknameActivity with the
 * login type and platform, closing the login screen. With IsFirst false, it updates the dialog and
 * logs in with the platform's stored user id. Any other outcome closes the dialog, toasting Msg
 * when Status is not 1.
 */
package com.tordetra.ui.activity;

import android.content.Intent;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import cn.sharesdk.framework.ShareSDK;

import org.json.JSONException;
import org.json.JSONObject;

class ThirdPartyCheckCallback implements ResultCallback {

    final LoginActivity activity;

    private final String platform;

    ThirdPartyCheckCallback(LoginActivity activity, String platform) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void onSuccess(String result) {
        System.out.println("---Check---" + result);
        try {
            JSONObject user = new JSONObject(result);
            if (user.getInt("Status") == 1) {
                if (user.getBoolean("IsFirst")) {
                    activity.dismissLoading();
                    Intent intent = new Intent(activity, ThirdNicknameActivity.class);
                    intent.putExtra("login_type", activity.loginType);
                    intent.putExtra("platform", platform);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // Needs loadingDialog to be non-null, as LoginHandler leaves it for message 3.
                    // The user id comes from ShareSDK's local store for this platform.
                    activity.loadingDialog.setMessage("检验成功，登录中...");
                    activity.loginWithUid(ShareSDK.getPlatform(platform).getDb().getUserId());
                }
            } else {
                activity.dismissLoading();
                ToastUtils.showToast(user.getString("Msg"));
            }
        } catch (JSONException e) {
            activity.dismissLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        activity.dismissLoading();
    }
}
