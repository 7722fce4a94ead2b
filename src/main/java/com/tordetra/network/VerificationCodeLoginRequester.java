/*
 * Logs in with a phone number and a verification code by posting both as form fields, with no
 * Token header. A loading dialog is shown first, and VerificationCodeLoginCallback closes it
 * through dismissDialog when the request ends.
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
 * 验证码登陆请求类
 */
public class VerificationCodeLoginRequester {

	private LoadingDialog progressDialog;

	public void requestVerificationCodeLogin(Context context, String phone, String verificationCode, ResultCallback listener) {
		// 如果网络不可用，则显示提示消息并返回
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
			return;
		}
		progressDialog = new LoadingDialog(context, "登录申请...");
		progressDialog.show();
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("Phone", phone);
		params.addBodyParameter("VerificationCode", verificationCode);
		utils.send(HttpMethod.POST, "http://203.0.113.10/HTXWebApi/api/VerificationCodeLogin", params, new VerificationCodeLoginCallback(this, context,
				listener));
	}

	/**
	 * The null check covers the case where no call reached the dialog step. Only the latest call's
	 * dialog is held, so only that dialog is closed.
	 */
	final void dismissDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog.cancel();
		}
	}

}
