/*
 * Back-button handler for WebViewActivity. If the current "login" preference differs from
 * wasLoggedIn, it sets result code 20016 before finishing.
 */
package com.tordetra.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tordetra.utils.PrefsUtils;

class WebViewBackClickListener implements View.OnClickListener {
    WebViewActivity activity;
    WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isLoggedIn = PrefsUtils.getBoolean("login", false);
        if (activity.wasLoggedIn != isLoggedIn) {
            activity.setResult(20016, new Intent());
        }
        activity.finish();
    }
}
