/*
 * Uploads one image for the post identified by bbsId as a POST carrying the Token header, the
 * BBSId field and the file. It shows no loading dialog. The type is not sent; it is handed to
 * BbsImageUploadCallback, which returns it unchanged with the result.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;

/**
 * 上传图片请求类
 */
public class BbsImageUploader {

	public void uploadBbsImage(Context context, String bbsId, int type, String path, UploadResultListener listener) {
		// 如果网络不可用，则显示提示消息并返回
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
			return;
		}
		RequestParams params = new RequestParams();
		params.addHeader("Token", PrefsUtils.getString("Token", ""));
		params.addBodyParameter("BBSId", bbsId);
		// new File only wraps the path; whether the file exists is not checked here.
		params.addBodyParameter("file", new File(path));
		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, "http://203.0.113.10/HTXWebApi/api/Upload", params, new BbsImageUploadCallback(this, context, listener, type));
	}

}
