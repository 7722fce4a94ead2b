/*
 * Handles the server reply to step one of phone binding. On Status 1 it opens
 * BindMobileStep2Activity with the phone number and this screen's title, then closes step one;
 * otherwise it toasts the server's Msg.
 */
package com.tordetra.ui.activity;

import android.content.Intent;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class BindPhoneStep1Callback implements ResultCallback {

    final BindMobileStep1Activity activity;

    private final String phoneNumber;

    BindPhoneStep1Callback(BindMobileStep1Activity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject memberInfo = new JSONObject(result);
            if (memberInfo.getInt("Status") == 1) {
                Intent intent = new Intent(activity, BindMobileStep2Activity.class);
                intent.putExtra("phone_number", phoneNumber);
                intent.putExtra("title", activity.getTitleText());
                // With FORWARD_RESULT, the result that step two sets reaches the activity that
                // started step one. Without it, finishing step one here would leave that caller
                // with no result.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                activity.startActivity(intent);
                activity.finish();
            } else {
                ToastUtils.showToast(memberInfo.getString("Msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {

    }
}
