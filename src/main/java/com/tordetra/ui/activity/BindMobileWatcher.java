/*
 * Checks the phone-number field as the user types. An 11-character entry that fails
 * PhoneUtils.isPhoneNumber puts an error message into the activity's errorText, and a valid or
 * empty field clears it.
 */
package com.tordetra.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.tordetra.utils.PhoneUtils;

class BindMobileWatcher implements TextWatcher {

    BindMobileStep1Activity activity;

    BindMobileWatcher(BindMobileStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only exactly 11 characters are checked, so input of 1 to 10 or 12 or more characters
        // leaves the previous message in place.
        if (s.length() == 11) {
            if (!PhoneUtils.isPhoneNumber(s.toString())) {
                activity.errorText.setText("手机号码错误");
            } else {
                activity.errorText.setText("");
            }
        }
        if (s.length() == 0) {
            activity.errorText.setText("");
        }
    }
}
