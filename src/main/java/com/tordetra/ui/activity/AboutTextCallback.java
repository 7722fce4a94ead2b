/*
 * Shows the about text returned by the server: the reply is parsed as JSON, and when Status is 1
 * the AboutText field is rendered as HTML into the activity's aboutText view; any other status
 * shows the server's Msg field in a toast.
 */
package com.tordetra.ui.activity;

import android.text.Html;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AboutTextCallback implements ResultCallback {
	final AboutActivity activity;

	AboutTextCallback(AboutActivity activity) {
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
				this.activity.aboutText.setText(Html
						.fromHtml(json.getString("AboutText")));
			else
				ToastUtils.showToast(json.getString("Msg"));
		} catch (JSONException e) {
			// A malformed reply or a missing field only prints the stack trace, and aboutText
			// keeps whatever it showed before.
			e.printStackTrace();
		}
	}
}
