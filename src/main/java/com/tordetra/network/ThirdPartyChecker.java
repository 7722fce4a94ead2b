/*
 * Checks a third-party login by POSTing the account UID and the login type as form body fields,
 * with no token header and no cache setting, and ThirdPartyCallback reports the outcome. When the
 * device is offline, only a toast is shown.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class ThirdPartyChecker {

    public void checkThirdParty(Context context, String uid, int type, ResultCallback listener) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
            return;
        }

        final String CHECK_THIRDPARTY_URL = "http://203.0.113.1/HTXWebApi/api/CheckThirdParty";
        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("UID", uid);
        // The int type is sent as text, so a type of 2 is posted as LoginType=2.
        params.addBodyParameter("LoginType",String.valueOf(type));
        utils.send(HttpRequest.HttpMethod.POST, CHECK_THIRDPARTY_URL, params, new ThirdPartyCallback(this, context, listener));
    }
}
