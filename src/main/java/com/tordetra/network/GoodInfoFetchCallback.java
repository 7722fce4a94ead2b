/*
 * Adapts an xUtils string request callback for GoodInfoFetcher. On either outcome it first calls
 * owner.dismissProgress(). On success it passes the raw response body to the ResultCallback. On
 * failure it shows the HTTP exception code as a toast through NetworkUtils.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class GoodInfoFetchCallback extends RequestCallBack<String> {
    private final Context context;
    private final ResultCallback listener;
    final GoodInfoFetcher owner;

    GoodInfoFetchCallback(GoodInfoFetcher owner,Context context, ResultCallback listener) {
        this.owner = owner;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        owner.dismissProgress();
        // The listener's onFailure is not called here, so the toast is the only report of a failed
        // request.
        NetworkUtils.handleHttpError(context, exception.getExceptionCode());
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        owner.dismissProgress();
        listener.onSuccess(responseInfo.result);
    }
}
