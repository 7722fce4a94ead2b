/*
 * Adapts an xUtils string request callback for MobileBindChecker. Both outcomes call
 * owner.dismissDialog() before anything else. A success passes the raw response string to the
 * ResultCallback. A failure shows a toast with the HTTP exception code.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class MobileBindCheckCallback extends RequestCallBack<String>{

    private final ResultCallback listener;
    private final Context context;
    final MobileBindChecker owner;

    MobileBindCheckCallback(MobileBindChecker owner,Context context, ResultCallback listener) {
        this.owner = owner;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        owner.dismissDialog();
        // Failures end at the toast: the listener receives only successes, so the caller gets no
        // signal when the request fails.
        NetworkUtils.handleHttpError(context, exception.getExceptionCode());
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        owner.dismissDialog();
        listener.onSuccess(responseInfo.result);
    }
}
