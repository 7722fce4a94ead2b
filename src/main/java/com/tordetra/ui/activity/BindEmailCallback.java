/*
 * Handles the server reply to an email-binding request. On a Status of 1 it shows a toast, returns
 * the bound address to the calling screen and closes this one. Any other status shows the server's
 * Msg as a toast.
 */
package com.tordetra.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class BindEmailCallback implements ResultCallback {
    /**
     * The address that was submitted, kept so it can be passed back in the "email" extra.
     */
    private final String email;
    BindEmailActivity activity;

    BindEmailCallback(BindEmailActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("Status") == 1) {
                ToastUtils.showToast("邮箱绑定成功");

                Intent intent = new Intent();
                intent.putExtra("email", email);
                // The result is set before finish so the caller receives RESULT_OK together with
                // the email.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                ToastUtils.showToast(json.getString("Msg"));
            }
        } catch (JSONException e) {
            // A malformed reply is only printed, and the screen stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {

    }
}
