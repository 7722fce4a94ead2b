/*
 * Requests the logistic-company list with a GET that has no token and no parameters, and
 * LogisticCompanyCallback returns either the body or a failure. An offline device only gets a
 * toast, and the listener is not called.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

public class LogisticCompanyFetcher {

    public void fetchLogisticCompany(Context context, ResultCallback listener) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
            return;
        }
        final String GETLOGISTICCOMPANY_URL = "http://203.0.113.1/HTXWebApi/api/GetLogisticCompany";
        HttpUtils utils = new HttpUtils();
        // Passing this fetcher ties the callback to the instance that sent the request.
        utils.send(HttpRequest.HttpMethod.GET, GETLOGISTICCOMPANY_URL, new LogisticCompanyCallback(this,context, listener));
    }
}
