/*
 * Adapts an xUtils string request callback for SettingButtonsFetcher. A success passes the raw
 * response body to the ResultCallback. A failure shows a toast carrying the HTTP exception code.
 * Neither path calls anything on the owner, and the listener's onFailure is not called.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SettingButtonsFetchCallback extends RequestCallBack<String> {
    private final Context context;
    private final ResultCallback listener;
    final SettingButtonsFetcher owner;

    SettingButtonsFetchCallback(SettingButtonsFetcher owner, Context context, ResultCallback listener) {
        this.owner = owner;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        NetworkUtils.handleHttpError(context, exception.getExceptionCode());
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        listener.onSuccess(responseInfo.result);
    }
}
