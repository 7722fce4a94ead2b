/*
 * Receives ShareSDK authorization callbacks for LoginActivity. Completing the user-info action
 * sends the platform name and user data to the activity's handler as message 3. An error removes
 * the platform's stored account and, for user info, toasts a failure. A cancel is only printed.
 */
package com.tordetra.ui.activity;

import android.os.Message;

import com.tordetra.utils.ToastUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareAuthListener implements PlatformActionListener {

    final LoginActivity activity;

    ShareAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        if (action == Platform.ACTION_USER_INFOR) {
            System.out.println("授权成功");
            Message msg = new Message();
            msg.what = 3;
            // Packed as {name, map}, the exact shape LoginHandler unpacks for what 3.
            msg.obj = new Object[]{plat.getName(), res};
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        // Runs for every action, before the action check.
        plat.removeAccount();
        if (action == Platform.ACTION_USER_INFOR) {
            ToastUtils.showToast("授权失败，请重试");
        }
    }

    @Override
    public void onCancel(Platform plat, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            System.out.println("授权取消");
        }
    }
}
