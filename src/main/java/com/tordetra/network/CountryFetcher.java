/*
 * Requests countries for one shop with a GET that has no token header, and CountryCallback hands
 * back the body. Offline devices get a toast and no request is sent.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

public class CountryFetcher {

    public void fetchCountry(Context context, String shopId,ResultCallback listener) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
            return;
        }
        final String GETCOUNTRY_URL = "http://203.0.113.1/HTXWebApi/api/GetCountry";
        HttpUtils utils = new HttpUtils();
        // shopId is joined as is, so "7" gives "?shopId=7" and a null becomes the text "null".
        utils.send(HttpRequest.HttpMethod.GET,
                GETCOUNTRY_URL + "?" + "shopId=" + shopId,
                new CountryCallback(this, context, listener));
    }

}
