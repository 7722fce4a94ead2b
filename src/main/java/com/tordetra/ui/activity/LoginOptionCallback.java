/*
 * Handles the two buttons of a login options dialog. The left button opens ResetPwdStep1Activity
 * plainly; the right one opens VCodeLoginStep1Activity for a result.
 */
package com.tordetra.ui.activity;

import android.content.Intent;

import com.tordetra.dialog.TwoButtonListener;

class LoginOptionCallback implements TwoButtonListener {

    final LoginActivity activity;

    LoginOptionCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.startActivity(new Intent(activity, ResetPwdStep1Activity.class));
    }

    @Override
    public void onRightClick() {
        // Request code 4 returns with that screen's result to LoginActivity.
        activity.startActivityForResult(new Intent(activity, VCodeLoginStep1Activity.class), 4);
    }
}
