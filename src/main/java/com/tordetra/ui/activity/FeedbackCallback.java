/*
 * Reports the outcome of a submission from FeedbackActivity as a toast: a fixed message when
 * Status is 1, otherwise the server's Msg. The activity stays open either way, and a malformed
 * reply is only logged.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FeedbackCallback implements ResultCallback {

    final FeedbackActivity activity;

    FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("Status") == 1) {
                ToastUtils.showToast("感谢您的宝贵意见！");
            } else {
                ToastUtils.showToast(jsonObject.getString("Msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {

    }
}
