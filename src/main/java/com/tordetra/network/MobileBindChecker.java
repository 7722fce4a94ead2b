/*
 * Asks the server about a phone number's binding with a GET request. The phone goes in the query
 * string and the params carry only the Token header. The reply goes to a MobileBindCheckCallback
 * built with this checker, the context and the listener.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.dialog.LoadingDialog;
import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

/**
 * 检查手机是否已经被绑定
 */
public class MobileBindChecker {

	private LoadingDialog progressDialog;

	public void checkMobileBind(Context context, String phone, ResultCallback listener) {
		// 如果网络不可用，则显示提示消息并返回
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
			return;
		}
		progressDialog = new LoadingDialog(context, "");
		progressDialog.show();
		HttpUtils utils = new HttpUtils();
		// The expiry is in milliseconds: 5 * 1000 = 5000 ms.
		utils.configCurrentHttpCacheExpiry(5 * 1000);
		RequestParams params = new RequestParams();
		params.addHeader("Token", PrefsUtils.getString("Token", ""));
		utils.send(HttpMethod.GET, "http://203.0.113.10/HTXWebApi/api/CheckMobileBind?phone=" + phone, params, new MobileBindCheckCallback(this, context,
				listener));
	}

	/**
	 * Does nothing when no dialog was ever created, for example when every call stopped at the
	 * network check.
	 */
	final void dismissDialog() {
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}

}
