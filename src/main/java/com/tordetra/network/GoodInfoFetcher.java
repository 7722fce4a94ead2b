/*
 * Looks up goods by bar code with a GET that puts barCode in the query and uses a five-second
 * cache. A loading dialog is shown before the request goes out, and the fetcher hands itself to
 * GoodInfoFetchCallback. An offline device gets a toast and no dialog.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.dialog.LoadingDialog;
import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

public class GoodInfoFetcher {
    /**
     * Holds the dialog of the latest call, so a second call replaces the reference and only the
     * newest dialog can be closed here.
     */
    private LoadingDialog progressDialog;

    public void fetchGoodInfo(Context context, String barCode, ResultCallback listener) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
            return;
        }

        progressDialog = new LoadingDialog(context, "结果获取中...");
        progressDialog.show();
        final String GETGOODINFO_URL = "http://203.0.113.1/HTXWebApi/api/GetGoodInfo";
        HttpUtils utils = new HttpUtils();
        utils.configCurrentHttpCacheExpiry(5 * 1000);
        utils.send(HttpRequest.HttpMethod.GET,
                GETGOODINFO_URL + "?" + "barCode=" + barCode,
                new GoodInfoFetchCallback(this, context, listener));
    }

    /**
     * This method is package-visible so code in this package can close the dialog. The null check
     * covers a call made before any fetch or after an offline return.
     */
    final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog.dismiss();
        }
    }

}
