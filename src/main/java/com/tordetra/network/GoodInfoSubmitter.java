/*
 * Submits one product record (ids, bar code, name, price, country, shop and ip) as a form POST
 * with the stored Token header. It follows the same order as the other submitters: network check,
 * loading dialog, parameters, send. GoodInfoCallback then closes the dialog through dismissDialog
 * and hands the reply to the listener.
 */
package com.tordetra.network;

import android.content.Context;

import com.tordetra.dialog.LoadingDialog;
import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

/**
 * 宝贝信息提交请求类
 */
public class GoodInfoSubmitter {

	private LoadingDialog progressDialog;

	public void submitGoodInfo(Context context, String goodId, String barCode, String goodName, String price, String country,
			String shopId, String ip, ResultCallback listener) {
		// 如果网络不可用，则显示提示消息并返回
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
			return;
		}
		progressDialog = new LoadingDialog(context, "");
		progressDialog.show();
		HttpUtils utils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addHeader("Token", PrefsUtils.getString("Token", ""));
		params.addBodyParameter("GoodId", goodId);
		params.addBodyParameter("BarCode", barCode);
		params.addBodyParameter("GoodName", goodName);
		params.addBodyParameter("Price", price);
		params.addBodyParameter("Country", country);
		params.addBodyParameter("ShopId", shopId);
		params.addBodyParameter("Ip", ip);
		// Fromwhere is always the constant "1", whatever the arguments are.
		params.addBodyParameter("Fromwhere", "1");
		// Prints a query-string rendering of the same fields to standard output. The request
		// itself sends them as body parameters, not in this string.
		System.out.println("http://203.0.113.10/HTXWebApi/api/SubmitGoodInfo?GoodId=" + goodId + "&BarCode=" + barCode + "&GoodName=" + goodName +
				"&Price=" + price + "&Country=" + country + "&ShopId=" + shopId + "&Ip=" + ip+"&Fromwhere=1");
		utils.send(HttpMethod.POST, "http://203.0.113.10/HTXWebApi/api/SubmitGoodInfo", params, new GoodInfoCallback(this, context, listener));
	}

	final void dismissDialog() {
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
	}

}
