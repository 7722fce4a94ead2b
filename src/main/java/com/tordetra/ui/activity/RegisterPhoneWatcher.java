/*
 * Checks the registration phone field as it changes. When an 11-character entry fails
 * PhoneUtils.isPhoneNumber, a toast asks for a correct number.
 */
package com.tordetra.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.tordetra.utils.ToastUtils;
import com.tordetra.utils.PhoneUtils;

class RegisterPhoneWatcher implements TextWatcher {
    RegisterActivity activity;
    RegisterPhoneWatcher(RegisterActivity activity) {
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
        // Shorter or longer input gives no message, and an empty field shows nothing either.
        if (s.length() == 11) {
            if (!PhoneUtils.isPhoneNumber(s.toString())) {
                ToastUtils.showToast("请输入正确的手机号码");
            }
        }
    }
}
