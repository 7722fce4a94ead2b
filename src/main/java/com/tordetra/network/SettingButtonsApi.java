/*
 * Posts one setting toggle with the stored token header to the manage-setting-buttons endpoint;
 * the result goes to SettingButtonsCallback.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class SettingButtonsApi {

    public void manageSettingButtons(Context context, int settingButtons, boolean isOpen, final ResultCallback callback) {
        // When offline it shows a toast and returns without calling the callback.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
            return;
        }
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // The token is read from PrefsUtils at call time, with an empty default when none is
        // stored.
        params.addHeader("Token", PrefsUtils.getString("Token", ""));
        // Both values are sent as text: settingButtons 3 with isOpen true is sent as ButtonType
        // "3" and Flag "true".
        params.addBodyParameter("ButtonType", String.valueOf(settingButtons));
        params.addBodyParameter("Flag", String.valueOf(isOpen));
        String url = "http://203.0.113.10/HTXWebApi/api/ManageSettingButtons";
        httpUtils.send(HttpMethod.POST, url, params, new SettingButtonsCallback(this, context, callback));
    }
}
