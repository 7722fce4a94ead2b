/*
 * Fetches the signed-in user's base info with a GET that carries the saved token and uses a short
 * cache, and SelfBaseInfoCallback delivers the body. An offline device gets a toast, and no
 * request or callback follows.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class SelfBaseInfoFetcher {

    public void fetchSelfBaseInfo(Context context, ResultCallback listener) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
            return;
        }
        final String GETSELFBASEINFO_URL = "http://203.0.113.1/HTXWebApi/api/GetSelfBaseInfo";
        HttpUtils utils = new HttpUtils();
        // The cache expiry is 5 * 1000 = 5000 ms, so a repeat call within five seconds may be
        // answered from the cache.
        utils.configCurrentHttpCacheExpiry(5 * 1000);
        RequestParams params = new RequestParams();
        params.addHeader("Token", PrefsUtils.getString("Token", ""));
        utils.send(HttpRequest.HttpMethod.GET, GETSELFBASEINFO_URL, params, new SelfBaseInfoCallback(this, context, listener));
    }

}
