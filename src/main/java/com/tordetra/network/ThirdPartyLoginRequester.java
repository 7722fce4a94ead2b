/*
 * Sends a third-party login as a form POST with the external UID and the login type. It sends no
 * Token header and shows no loading dialog. ThirdPartyLoginCallback delivers the reply or the
 * failure to the listener.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

/**
 * 第三方登录请求类
 */
public class ThirdPartyLoginRequester {

	public void thirdPartyLogin(Context context, String uid, int loginType, ResultCallback listener) {
		// 如果网络不可用，则显示提示消息并返回
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
			// No request is sent and the listener is not called, not even its onFailure.
			return;
		}
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("UID", uid);
		params.addBodyParameter("LoginType", String.valueOf(loginType));
		utils.send(HttpMethod.POST, "http://203.0.113.10/HTXWebApi/api/ThirdPartyLogin", params, new ThirdPartyLoginCallback(this, context, listener));
	}

}
