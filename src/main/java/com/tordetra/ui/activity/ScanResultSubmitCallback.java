/*
 * Finishes a scan-result submission. Status 1 opens LogisticsActivity with the returned BBSId in
 * the "bbs_id" extra and closes the scan screen. Other statuses show Msg as a toast.
 */
package com.tordetra.ui.activity;

import android.content.Intent;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ScanResultSubmitCallback implements ResultCallback {
    ScanResultActivity activity;

    ScanResultSubmitCallback(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        System.out.println("-----Submit Result----" + result);
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("Status") == 1) {
                String bbsId = json.getString("BBSId");
                Intent intent = new Intent(activity, LogisticsActivity.class);
                intent.putExtra("bbs_id", bbsId);
                activity.startActivity(intent);
                // Finishing right after startActivity takes the scan screen off the back stack, so
                // going back from LogisticsActivity skips it.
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
