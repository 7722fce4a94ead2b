/*
 * Closes SubmitContentApi's loading dialog when the request ends. On success it passes the raw
 * response text to the ResultCallback; on failure it hands the exception code to NetworkUtils.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SubmitContentCallback extends RequestCallBack<String> {

    final SubmitContentApi owner;
    private final Context context;
    private final ResultCallback callback;

    SubmitContentCallback(SubmitContentApi owner, Context context, ResultCallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        // Dismissing comes first on both paths, so the dialog is gone before any further handling
        // runs.
        owner.dismissLoading();
        NetworkUtils.handleHttpError(this.context, exception.getExceptionCode());
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        owner.dismissLoading();
        callback.onSuccess(responseInfo.result);
    }
}
