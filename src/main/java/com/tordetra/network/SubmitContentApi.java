/*
 * Posts content text, a BBSId and a PicId with the stored token to the submit-content endpoint. A
 * loading dialog with a fixed message stays up until SubmitContentCallback calls dismissLoading.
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

public class SubmitContentApi {

    /**
     * Holds the dialog from the latest submit call; a second call before the first finishes
     * replaces this reference.
     */
    private LoadingDialog loadingDialog;

    /**
     * Package-private so SubmitContentCallback can close the dialog; it does nothing if no submit
     * has started.
     */
    final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
    }

    public void submitContent(Context context, String bbsId, String content, String picId, final ResultCallback callback) {
        // When offline it shows a toast and returns before any dialog is created or request sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络连接异常，请检查您的网络是否正常");
            return;
        }
        loadingDialog = new LoadingDialog(context, "正在提交中...");
        loadingDialog.show();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addHeader("Token", PrefsUtils.getString("Token", ""));
        params.addBodyParameter("BBSId", bbsId);
        params.addBodyParameter("Content", content);
        params.addBodyParameter("PicId", picId);
        String url = "http://203.0.113.10/HTXWebApi/api/SubmitContent";
        httpUtils.send(HttpMethod.POST, url, params, new SubmitContentCallback(this, context, callback));
    }
}
