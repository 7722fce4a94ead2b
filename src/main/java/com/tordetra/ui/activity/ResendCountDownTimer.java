/*
 * Counts down on BindMobileStep2Activity's resend button. Each tick greys it and shows whole
 * seconds left, so 4999 ms shows 4s. onFinish clears codeSent, restores white text with a fixed
 * label and unselects the button.
 */
package com.tordetra.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

class ResendCountDownTimer extends CountDownTimer {

    final BindMobileStep2Activity activity;

    ResendCountDownTimer(BindMobileStep2Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.resendButton.setTextColor(Color.GRAY);
        activity.resendButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.codeSent = false;
        activity.resendButton.setText("重发");
        activity.resendButton.setTextColor(Color.WHITE);
        activity.resendButton.setSelected(false);
    }
}
