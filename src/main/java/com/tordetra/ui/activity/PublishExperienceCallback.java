/*
 * Completes publishing a post. On Status 1 it may share the returned Url to WeChat Moments, then
 * shows a success toast and closes the activity. Otherwise the server's Msg is shown.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PublishExperienceCallback implements ResultCallback {
    PublishExperienceActivity activity;
    PublishExperienceCallback(PublishExperienceActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("Status") == 1) {

                String url = json.getString("Url");

                // Sharing happens only while the share toggle is in its selected state, and it is
                // called before finish.
                if (activity.ivShareToMoments.isSelected()) {
                    activity.shareToWechatMoments(url);
                }

                ToastUtils.showToast("发布成功");
                activity.finish();

            } else {
                ToastUtils.showToast(json.getString("Msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure() {

    }
}
