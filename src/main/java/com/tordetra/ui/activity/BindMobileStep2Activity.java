/*
 * Second step of phone binding. It reads the phone number from the intent, tells the user a code
 * was sent, and starts a resend countdown at once. The resend button calls MobileBindChecker again
 * only when codeSent is false. The bottom button checks the code and password and sends them, with
 * the phone number, to MobileBindSubmitter.
 */
package com.tordetra.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.network.MobileBindChecker;
import com.tordetra.network.MobileBindSubmitter;
import com.tordetra.utils.ToastUtils;

public class BindMobileStep2Activity extends BaseActivity {
	String phoneNumber;
	private TextView hintText;
	private EditText codeInput;
	private EditText passwordInput;
	Button resendButton;
	/**
	 * startCountdown sets this to true; while it is true, taps on resend do nothing.
	 */
	boolean codeSent = false;

	final void startCountdown() {
		codeSent = true;
		resendButton.setSelected(true);
		// 60000 ms in total with 1000 ms ticks, so the timer ticks about 60 times before it
		// finishes.
		ResendCountDownTimer resendCountDownTimer = new ResendCountDownTimer(this, 60000L, 1000);
		resendCountDownTimer.start();
	}

	private void resendCode() {
		new MobileBindChecker().checkMobileBind(this, phoneNumber, new BindPhoneStep2Callback(this));
	}

	private void submitBind() {
		String code = codeInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		// The code must be non-empty, and the trimmed password must be 6 to 20 characters long;
		// for example, 5 or 21 characters show the password toast.
		if (TextUtils.isEmpty(code)) {
			ToastUtils.showToast("请输入验证码");
		} else if (TextUtils.isEmpty(password) || password.length() > 20 || password.length() < 6) {
			ToastUtils.showToast("请正确设置6-20个字符的登录密码");
		} else {
			new MobileBindSubmitter().bindMobile(this, code, phoneNumber, password, new BindPasswordCallback(this, password));
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_bind_mobile_step2);
	}

	@Override
	protected String getTitleText() {
		return getIntent().getStringExtra("title");
	}

	@Override
	protected void findViews() {
		hintText = (TextView) findViewById(R.id.error_text);
		codeInput = (EditText) findViewById(R.id.input_code);
		passwordInput = (EditText) findViewById(R.id.input_password);
		resendButton = (Button) findViewById(R.id.btn_resend);
		resendButton.setOnClickListener(this);
		findViewById(R.id.bottom_btn_2).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		phoneNumber = getIntent().getStringExtra("phone_number");
		hintText.setText("验证码已发送至" + phoneNumber + ",请注意查收");
		startCountdown();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_resend:
				if (!codeSent) {
					resendCode();
				}
				break;

			case R.id.bottom_btn_2:
				submitBind();
				break;
		}
	}
}
