/*
 * Serves as the generic callback for requests whose owner is a BindEmailApi. Both outcomes first
 * call owner.dismissLoading(). A success then gives the listener the response body string. A
 * failure only hands the exception code to NetworkUtils.handleHttpError, so the listener hears
 * nothing of it.
 */
package com.tordetra.network;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tordetra.utils.NetworkUtils;

/**
 * 默认的简单结果处理请求回调函数
 * 
 */
class SimpleResponseCallback extends RequestCallBack<String> {

	final BindEmailApi owner;

	private final Context context;

	private final ResultCallback listener;

	/**
	 * 创建请求回调函数
	 */
	SimpleResponseCallback(BindEmailApi owner, Context context, ResultCallback listener) {
		this.owner = owner;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		// 取消进度，显示提示
		owner.dismissLoading();
		NetworkUtils.handleHttpError(context, exception.getExceptionCode());
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		// 取消进度，执行回调
		owner.dismissLoading();
		listener.onSuccess(info.result);
	}

}
