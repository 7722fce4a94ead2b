/*
 * Drives the send-code button of ModifyPwdStep3Activity during a countdown. Each tick greys the
 * button and shows whole seconds left by integer division, so 59500 ms shows 59s. onFinish clears
 * countingDown, restores white text with a fixed label and unselects the button.
 */
package com.tordetra.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

class ModifyPwdCountDownTimer extends CountDownTimer {

    final ModifyPwdStep3Activity activity;

    ModifyPwdCountDownTimer(ModifyPwdStep3Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setTextColor(Color.GRAY);
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.countingDown = false;
        activity.sendCodeButton.setText("重发");
        activity.sendCodeButton.setTextColor(Color.WHITE);
        activity.sendCodeButton.setSelected(false);
    }
}
