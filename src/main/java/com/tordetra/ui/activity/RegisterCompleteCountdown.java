/*
 * Countdown for the SMS resend button on RegisterCompleteActivity. Each tick shows the remaining
 * whole seconds in grey. On finish the resend label comes back in white, the button is deselected
 * and canResend is set to false.
 */
package com.tordetra.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

class RegisterCompleteCountdown extends CountDownTimer {
    RegisterCompleteActivity activity;
    RegisterCompleteCountdown(RegisterCompleteActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        activity.btnResend.setTextColor(Color.GRAY);
        // Integer division truncates, so 59,400 ms shows as "59s".
        activity.btnResend.setText("" + millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.canResend = false;
        activity.btnResend.setText("重发");
        activity.btnResend.setTextColor(Color.WHITE);
        activity.btnResend.setSelected(false);
    }
}
