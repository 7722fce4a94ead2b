/*
 * Handles the reply to a post image upload started by BbsImageUploader. No dialog is involved. On
 * success it forwards the stored type and the response body to the UploadResultListener. On
 * failure it only reports the exception code through NetworkUtils, so the listener never hears of
 * failures.
 */
package com.tordetra.network;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tordetra.utils.NetworkUtils;

class BbsImageUploadCallback extends RequestCallBack<String> {

	private final UploadResultListener listener;

	private final Context context;

	final BbsImageUploader owner;

	private final int type;

	BbsImageUploadCallback(BbsImageUploader owner, Context context, UploadResultListener listener, int type) {
		this.owner = owner;
		this.context = context;
		this.listener = listener;
		this.type = type;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		NetworkUtils.handleHttpError(context, exception.getExceptionCode());
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		listener.onUploadComplete(type, info.result);
	}

}
