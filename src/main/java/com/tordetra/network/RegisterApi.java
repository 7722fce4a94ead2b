/*
 * Posts a phone number, password, verification code and nickname as form fields to the
 * phone-registration endpoint, and hands the asynchronous result to RegisterCallback.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class RegisterApi {

    public void registerPhone(Context context, String phone, String password, String verificationCode, String nickName, final ResultCallback callback) {
        // With no network it shows a toast and returns early without invoking the callback, so a
        // caller waiting on it hears nothing.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
            return;
        }
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("Phone", phone);
        params.addBodyParameter("Password", password);
        params.addBodyParameter("VerificationCode", verificationCode);
        params.addBodyParameter("NickName", nickName);
        String url = "http://203.0.113.10/HTXWebApi/api/RegisterPhone";
        // Returns immediately; the outcome arrives later through RegisterCallback.
        httpUtils.send(HttpMethod.POST, url, params, new RegisterCallback(this, context, callback));
    }
}
