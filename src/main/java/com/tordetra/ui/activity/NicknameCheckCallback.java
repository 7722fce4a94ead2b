/*
 * Reports whether a nickname is available by parsing the reply to RegisterCompleteActivity's
 * nickname check. tvNicknameHint gets the available text on Status 1 and the unavailable text for
 * any other status.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class NicknameCheckCallback implements ResultCallback {
    RegisterCompleteActivity activity;

    NicknameCheckCallback(RegisterCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            int status = json.getInt("Status");
            if (status == 1) {
                activity.tvNicknameHint.setText("昵称可用");
            } else {
                activity.tvNicknameHint.setText("昵称不可用");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A network failure leaves the hint unchanged.
     */
    @Override
    public void onFailure() {

    }
}
