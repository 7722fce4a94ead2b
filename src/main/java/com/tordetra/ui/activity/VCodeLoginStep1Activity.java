/*
 * First step of SMS-code login. It checks the typed phone number and asks the server to send a
 * code with type 2. VCodeLoginStep1Callback receives the reply together with the phone number.
 */
package com.tordetra.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.tordetra.R;
import com.tordetra.network.VerificationCodeApi;
import com.tordetra.utils.PhoneUtils;
import com.tordetra.utils.ToastUtils;

public class VCodeLoginStep1Activity extends BaseActivity {
    private EditText phoneInput;

    private void requestVerifyCode(String phone) {
        // Type 2 is the same code type that step 2 uses when it resends.
        new VerificationCodeApi().requestVerificationCode(this, phone, 2, new VCodeLoginStep1Callback(this, phone));
    }

    private void submitPhone() {
        String phone = phoneInput.getText().toString().trim();
        // An invalid number only shows a toast, and no request is sent.
        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }
        requestVerifyCode(phone);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_set_first);
    }

    @Override
    protected String getTitleText() {
        return "手机验证码登录";
    }

    @Override
    protected void findViews() {
        this.phoneInput = (EditText) findViewById(R.id.login_phone_input);
        findViewById(R.id.test_confirm_btn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.test_confirm_btn:
                submitPhone();
                return;
        }
    }
}
