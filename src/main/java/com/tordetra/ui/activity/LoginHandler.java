/*
 * Handles messages reporting third-party authorization results in LoginActivity. What 1 and 2
 * close the loading dialog and toast a cancel or an error. What 3 shows or updates the loading
 * dialog, passes the platform name and user data to allowPlatformLogin, then starts
 * loginWithPlatform.
 */
package com.tordetra.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tordetra.dialog.LoadingDialog;
import com.tordetra.utils.ToastUtils;

import java.util.HashMap;

class LoginHandler extends Handler {

    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                activity.dismissLoading();
                ToastUtils.showToast("登录授权取消");
                break;
            case 2:
                activity.dismissLoading();
                ToastUtils.showToast("登录授权错误");
                break;
            case 3: {
                // Reuses a dialog that is already showing so a second one is not stacked on top;
                // otherwise a new dialog replaces the field.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.setMessage("授权成功，正在检验是否第一次登录…");
                } else {
                    activity.loadingDialog = new LoadingDialog(activity, "授权成功，正在检验是否第一次登录…");
                    activity.loadingDialog.show();
                }
                // msg.obj must be a two-element array holding the platform name and then the
                // user-data map, as ShareAuthListener builds it. Any other shape throws
                // ClassCastException here.
                Object[] objs = (Object[]) msg.obj;
                String platform = (String) objs[0];
                @SuppressWarnings("unchecked")
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
                activity.allowPlatformLogin(platform, res);
                if (!TextUtils.isEmpty(platform)) {
                    System.out.println("------接入自己的登录操作-------");
                    activity.loginWithPlatform(platform);
                }
                break;
            }
        }
    }
}
