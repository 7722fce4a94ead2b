/*
 * Asks the server whether a nickname is acceptable with a GET, and NicknameCallback hands back the
 * answer. When the device is offline, a toast is shown and nothing is sent.
 */
package com.tordetra.network;

import android.content.Context;
import android.net.Uri;

import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

public class NicknameChecker {

    public void checkNickname(Context context, String nickName, ResultCallback listener) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
            return;
        }
        final String CHECKNICKNAME = "http://203.0.113.1/HTXWebApi/api/CheckNickname";
        // Uri.encode percent-encodes the nickname, so "a b" is sent as "a%20b" and non-ASCII text
        // survives in the query.
        new HttpUtils().send(HttpRequest.HttpMethod.GET,
                CHECKNICKNAME + "?" + "nickname=" + Uri.encode(nickName),
                new NicknameCallback(this, context, listener));
    }
}
