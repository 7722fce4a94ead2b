/*
 * Finishes the last step of a password change. On a Status 1 reply it shows a success toast, saves
 * the activity's new password under login_password and closes the activity. Any other status shows
 * the server's Msg and keeps the screen open.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyPwdStep3Callback implements ResultCallback {
	final ModifyPwdStep3Activity activity;

	ModifyPwdStep3Callback(ModifyPwdStep3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("Status") == 1) {
				ToastUtils.showToast("密码修改成功");
				// The password is stored before finish(), so the saved login_password matches the
				// password the server has just accepted.
				PrefsUtils.putString("login_password", this.activity.password);
				this.activity.finish();
			} else {
				ToastUtils.showToast(json.getString("Msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
