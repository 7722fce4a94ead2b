/*
 * Fills the personal data screen from the edit-info reply. On Status 1 it loads the avatar, puts
 * Nickname in the avatar label, sets the gender from Sex, and fills the mobile, nickname and email
 * fields; any other status shows the server's Msg in a toast.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.CommonUtils;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalDataInfoCallback implements ResultCallback {
    final PersonalDataActivity activity;

    PersonalDataInfoCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(String response) {
        System.out.println("---GetEditInfo---" + response);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("Status") == 1) {
                // Each key is read with getString or getInt, so a missing key throws JSONException
                // partway through. Fields set before that key keep their new values, and the rest
                // keep their old ones.
                activity.showAvatar(json.getString("Avatar"));
                activity.avatarLabel.setText(json.getString("Nickname"));
                activity.setGenderText(json.getInt("Sex"));
                activity.mobileText.setText(json.getString("Phone"));
                // OutNickName and Email go through CommonUtils.emptyIfNull before display, unlike
                // Phone and Nickname.
                activity.nicknameText.setText(CommonUtils.emptyIfNull(json.getString("OutNickName")));
                activity.emailText.setText(CommonUtils.emptyIfNull(json.getString("Email")));
            } else {
                ToastUtils.showToast(json.getString("Msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
