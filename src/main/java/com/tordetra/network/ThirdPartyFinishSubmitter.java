/*
 * Posts the external uid, the login type as a number string and two nicknames as form fields.
 * Unlike the submitters that read a Token from preferences, it sends no Token header. A loading
 * dialog is shown before sending, and ThirdPartyFinishCallback dismisses it through dismissDialog.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.dialog.LoadingDialog;
import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

/**
 * 第三方登录完成请求类
 */
public class ThirdPartyFinishSubmitter {

	private LoadingDialog progressDialog;

	public void submitThirdPartyFinish(Context context, String uid, int loginType, String nickname, String outNickname,
			ResultCallback listener) {
		// 如果网络不可用，则显示提示消息并返回
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
			return;
		}
		progressDialog = new LoadingDialog(context, "资料提交中...");
		progressDialog.show();
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("UID", uid);
		// For example, loginType 2 is sent as "2".
		params.addBodyParameter("LoginType", String.valueOf(loginType));
		params.addBodyParameter("Nickname", nickname);
		params.addBodyParameter("OutNickname", outNickname);
		utils.send(HttpMethod.POST, "http://203.0.113.10/HTXWebApi/api/ThirdPartyFinish", params, new ThirdPartyFinishCallback(this, context, listener));
	}

	/**
	 * The guard is needed because progressDialog stays null until a call passes the network check.
	 */
	final void dismissDialog() {
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}

}
