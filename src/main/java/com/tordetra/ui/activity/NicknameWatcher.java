/*
 * Watches the nickname field and, at 4 or more characters, asks RegisterCompleteActivity to check
 * the trimmed nickname; shorter input gets a length hint.
 */
package com.tordetra.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class NicknameWatcher implements TextWatcher {
    RegisterCompleteActivity activity;

    NicknameWatcher(RegisterCompleteActivity activity) {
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
        // Length is measured before trimming, so "  ab" passes the check and "ab" is what gets
        // sent.
        if (s.length() >= 4) {
            activity.checkNickname(s.toString().trim());
        } else {
            activity.tvNicknameHint.setText("请输入4-20个字符的昵称");
        }

        // This runs after the branch above, so an empty field ends up with the default hint
        // instead of the length hint.
        if (s.length() == 0) {
            activity.tvNicknameHint.setText("注册成功后，昵称无法修改");
        }
    }
}
