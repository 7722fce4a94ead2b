/*
 * Second step of SMS-code login. It shows where the code was sent, starts a 60-second countdown
 * and submits the typed code through VerificationCodeLoginRequester, with the reply going to
 * VCodeLoginTokenCallback. Resending reuses code type 2 through VCodeLoginStep2Callback. phone,
 * canResend and resendButton are package-private and shared with those helpers.
 */
package com.tordetra.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.network.VerificationCodeApi;
import com.tordetra.network.VerificationCodeLoginRequester;
import com.tordetra.utils.ToastUtils;

public class VCodeLoginStep2Activity extends BaseActivity {

    Button resendButton;
    private EditText codeInput;
    String phone;
    private TextView tipText;
    /**
     * onClick calls resendCode only while this is false, and startCountdown sets it to true.
     */
    boolean canResend = true;

    private void requestLogin(String code) {
        new VerificationCodeLoginRequester().requestVerificationCodeLogin(this, this.phone, code, new VCodeLoginTokenCallback(this));
    }

    private void resendCode() {
        new VerificationCodeApi().requestVerificationCode(this, this.phone, 2, new VCodeLoginStep2Callback(this));
    }

    final void startCountdown() {
        this.canResend = true;
        this.resendButton.setSelected(true);
        // 60000 ms with a 1000 ms interval gives 60 ticks.
        new VCodeLoginCountdown(this, 60000L, 1000L).start();
    }

    private void submitCode() {
        String code = this.codeInput.getText().toString().trim();
        // An empty code only shows a toast, and no login request is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入短信验证码");
        } else {
            requestLogin(code);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_register_two);
    }

    @Override
    protected String getTitleText() {
        return "手机验证码登录";
    }

    @Override
    protected void findViews() {
        this.tipText = (TextView) findViewById(R.id.register_two_tip_text);
        this.codeInput = (EditText) findViewById(R.id.register_two_code_input);
        this.resendButton = (Button) findViewById(R.id.send_code_button);
        this.resendButton.setOnClickListener(this);
        findViewById(R.id.register_two_confirm_btn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The countdown starts as the screen opens, because step 1 has already requested a code.
        startCountdown();
        this.phone = getIntent().getStringExtra("Phone");
        // The phone number comes from the "Phone" extra, and a missing extra shows as "null".
        this.tipText.setText("验证码已发送至" + this.phone + ",请注意查收");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code_button:
                if (!this.canResend)
                    resendCode();
                return;
            case R.id.register_two_confirm_btn:
                submitCode();
                return;
        }
    }
}
