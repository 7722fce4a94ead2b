/*
 * Receives the reply to MobileBindSubmitter's bind request. The loading dialog is closed first on
 * both outcomes. Success then forwards the response string to the listener. Failure passes the
 * exception code to NetworkUtils.handleHttpError without notifying the listener.
 */
package com.tordetra.network;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tordetra.utils.NetworkUtils;

class MobileBindCallback extends RequestCallBack<String> {

	private final ResultCallback listener;

	private final Context context;

	final MobileBindSubmitter owner;

	MobileBindCallback(MobileBindSubmitter owner, Context context, ResultCallback listener) {
		this.owner = owner;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		owner.dismissDialog();
		NetworkUtils.handleHttpError(context, exception.getExceptionCode());
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		owner.dismissDialog();
		listener.onSuccess(info.result);
	}

}
