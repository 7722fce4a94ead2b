/*
 * Turns launcher messages into navigation. What 1 opens MainActivity and closes the launcher. What
 * 2 repeats the saved login: loginType 1 or 2 takes the third-party path, and 3 takes the password
 * path.
 */
package com.tordetra.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LauncherHandler extends Handler {

    final LauncherActivity activity;

    LauncherHandler(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 2:
                // Any other loginType, or any other what, does nothing, so the launcher stays on
                // screen.
                switch (activity.loginType) {
                    case 1:
                    case 2:
                        activity.thirdPartyLogin(activity.loginType, activity.loginUser);
                        break;
                    case 3:
                        activity.passwordLogin(activity.loginUser, activity.loginPassword);
                        break;
                }
                break;
        }
    }
}
