/*
 * Reports how an avatar upload ended. A JSON reply with Status 1 shows a fixed success toast, and
 * any other status shows the server's Msg. A transport failure or an unparsable reply shows
 * nothing to the user.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback implements ResultCallback {
    final PersonalDataActivity activity;

    AvatarUploadCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("Status") == 1)
                ToastUtils.showToast("头像上传成功");
            else
                ToastUtils.showToast(json.getString("Msg"));
        } catch (JSONException e) {
            // A parse error or a missing Status or Msg key ends here, without any toast.
            e.printStackTrace();
        }
    }
}
