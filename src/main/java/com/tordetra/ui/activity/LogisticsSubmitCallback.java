/*
 * Handles the reply to submitting logistics details from LogisticsActivity. On Status 1 it opens
 * PublishExperienceActivity with the activity's bbsId under bbs_id and closes the logistics
 * screen. Otherwise it toasts the server's Msg, and a malformed reply is only logged.
 */
package com.tordetra.ui.activity;

import android.content.Intent;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LogisticsSubmitCallback implements ResultCallback {

    final LogisticsActivity activity;

    LogisticsSubmitCallback(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Printed before parsing, so the raw reply appears even when parsing fails.
        System.out.println("-----submitLogistics  result-----" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("Status") == 1) {
                Intent intent = new Intent(activity, PublishExperienceActivity.class);
                intent.putExtra("bbs_id", activity.bbsId);
                activity.startActivity(intent);
                activity.finish();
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
