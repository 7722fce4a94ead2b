/*
 * Handles the server reply to saving the choice made in GenderActivity. On Status 1 it toasts
 * success, returns the activity's genderType under gender_type with RESULT_OK and closes the
 * screen. Otherwise it toasts the server's Msg and leaves the screen open.
 */
package com.tordetra.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class GenderCallback implements ResultCallback {

    final GenderActivity activity;

    GenderCallback(GenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("Status") == 1) {
                ToastUtils.showToast("设置成功");
                Intent intent = new Intent();
                // The value is read when the reply arrives, not when the request was sent.
                intent.putExtra("gender_type", activity.genderType);
                activity.setResult(Activity.RESULT_OK, intent);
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
