/*
 * Sends the about request as a GET that carries the saved token as a header, and AboutCallback
 * delivers the response body to the listener. When the device is offline, a toast is shown instead
 * and no callback ever fires.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class AboutFetcher {

    public void fetchAbout(Context context, ResultCallback listener){
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
            return;
        }
        final String ABOUT_URL = "http://203.0.113.1/HTXWebApi/api/GetAbout";
        HttpUtils utils = new HttpUtils();

        RequestParams params = new RequestParams();
        // The header holds the stored Token value, or the given default when none has been saved.
        params.addHeader("Token", PrefsUtils.getString("Token", ""));
        utils.send(HttpRequest.HttpMethod.GET, ABOUT_URL, params, new AboutCallback(this, context,listener));
    }

}
