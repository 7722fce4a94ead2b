/*
 * Network helpers. Availability is true only when an active network exists and reports connected.
 * HTTP errors become a short toast that carries the numeric code.
 */
package com.tordetra.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void handleHttpError(Context context, int code) {
		// The toast reads "request failed, please try again later (code)".
		ToastUtils.showToast("请求失败，请稍后重试（" + code + "）");
	}
}
