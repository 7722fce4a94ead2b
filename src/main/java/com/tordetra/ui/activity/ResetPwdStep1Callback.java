/*
 * Handles the reply to the first reset-password step. Status 1 opens ResetPwdStep2Activity with
 * the number in the "Phone" extra and finishes this step, so going back skips it. Other statuses
 * show Msg as a toast.
 */
package com.tordetra.ui.activity;

import android.content.Intent;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPwdStep1Callback implements ResultCallback {
    /**
     * The number submitted in step one, carried into step two.
     */
    private final String phone;
    ResetPwdStep1Activity activity;

    ResetPwdStep1Callback(ResetPwdStep1Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }
    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("Status") == 1) {
                Intent intent = new Intent(activity, ResetPwdStep2Activity.class);
                intent.putExtra("Phone", phone);
                activity.startActivity(intent);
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
