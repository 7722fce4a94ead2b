/*
 * Forwards the registration request's outcome to a ResultCallback. On failure NetworkUtils handles
 * the exception code before onFailure runs, and on success the response body string is passed on
 * unchanged.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class RegisterCallback extends RequestCallBack<String> {

    final RegisterApi owner;
    private final Context context;
    private final ResultCallback callback;

    RegisterCallback(RegisterApi owner, Context context, ResultCallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        // Error handling runs before onFailure, so the caller's reaction comes after it.
        NetworkUtils.handleHttpError(this.context, exception.getExceptionCode());
        callback.onFailure();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        callback.onSuccess(responseInfo.result);
    }
}
