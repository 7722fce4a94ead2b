/*
 * Posts user feedback text and contact details to the server. submitFeedback checks the network,
 * shows a loading dialog, and builds a form with the Token header plus Content and ContactInfo. It
 * then sends the form with a FeedbackCallback, which calls dismissDialog once the request ends.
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
 * 意见反馈请求类
 */
public class FeedbackSubmitter {

	private LoadingDialog progressDialog;

	public void submitFeedback(Context context, String content, String contactInfo, ResultCallback listener) {
		// 如果网络不可用，则显示提示消息并返回
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
			// Returning here leaves progressDialog unchanged and sends no request, so the listener
			// is never called.
			return;
		}
		progressDialog = new LoadingDialog(context, "反馈提交中...");
		progressDialog.show();
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addHeader("Token", PrefsUtils.getString("Token", ""));
		params.addBodyParameter("Content", content);
		params.addBodyParameter("ContactInfo", contactInfo);
		utils.send(HttpMethod.POST, "http://203.0.113.10/HTXWebApi/api/SubmitFeedback", params, new FeedbackCallback(this, context, listener));
	}

	final void dismissDialog() {
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}

}
