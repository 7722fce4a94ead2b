/*
 * Requests a verification code for a phone number by posting the phone and a numeric code type to
 * the endpoint, with the result routed through VerificationCodeCallback.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class VerificationCodeApi {

    public void requestVerificationCode(Context context, String phone, int verificationCodeType, final ResultCallback callback) {
        // When offline only a toast appears, and the callback is never called.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
            return;
        }
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(5000L);
        RequestParams params = new RequestParams();
        params.addBodyParameter("Phone", phone);
        // The type is sent as its decimal text; for example, 2 becomes "2".
        params.addBodyParameter("VerificationCodeType", String.valueOf(verificationCodeType));
        String url = "http://203.0.113.10/HTXWebApi/api/GetVerificationCode";
        httpUtils.send(HttpMethod.POST, url, params, new VerificationCodeCallback(this, context, callback));
    }
}
