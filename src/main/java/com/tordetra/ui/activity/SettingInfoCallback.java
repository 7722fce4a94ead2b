/*
 * Syncs two settings switches from the server. On Status 1 the IsBuy and IsPush flags are saved
 * through PrefsUtils under "Hotboom" and "msg", then applied as the selected state of
 * hotBoomSwitch and msgSwitch.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.PrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SettingInfoCallback implements ResultCallback {
    SettingActivity activity;
    SettingInfoCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            int status = json.getInt("Status");
            if (status == 1) {
                // Both flags are read before anything is written, so if either key is missing
                // nothing is saved or shown.
                boolean isBuy = json.getBoolean("IsBuy");
                boolean isPush = json.getBoolean("IsPush");

                PrefsUtils.putBoolean("Hotboom", isBuy);
                PrefsUtils.putBoolean("msg", isPush);

                activity.hotBoomSwitch.setSelected(isBuy);
                activity.msgSwitch.setSelected(isPush);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {

    }
}
