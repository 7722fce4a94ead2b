/*
 * Second reset-password step: the user enters the SMS code and a new password, and both are sent
 * with the phone from the Phone extra. The countdown starts when the screen loads, and the hint
 * names the phone. The resend button asks for another type 2 code, gated by canResend.
 */
package com.tordetra.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.network.ResetPasswordApi;
import com.tordetra.network.VerificationCodeApi;
import com.tordetra.utils.ToastUtils;

public class ResetPwdStep2Activity extends BaseActivity {

	private TextView tvHint;
	private EditText etCode;
	Button btnResend;
	private EditText etNewPassword;

	private String phone;
	boolean canResend = true;

	/**
	 * 重置密码
	 * 
	 * @param newPwd
	 */
	private void resetPassword(String smsCode, String newPwd) {
		// The arguments go in the order phone, new password, code, which differs from this
		// method's own parameter order.
		new ResetPasswordApi().resetPassword(this, phone, newPwd, smsCode,
				new ResetPwdSubmitCallback(this));
	}

	/**
	 * 重新发送验证码
	 */
	private void resendCode() {
		new VerificationCodeApi().requestVerificationCode(this, phone,
				2,
				new ResetPwdStep2Callback(this));
	}

	/**
	 * 开启倒计时
	 */
	final void startCountdown() {
		this.canResend = true;
		btnResend.setSelected(true);
		new ResetPwdStep2Countdown(this, 60000L, 1000L).start();
	}

	/**
	 * 提交
	 */
	private void submit() {
		String code = etCode.getText().toString().trim(), newPwd = etNewPassword
				.getText().toString().trim();
		if (TextUtils.isEmpty(code)) {
			ToastUtils.showToast("请输入短信验证码");
		} else {
			// The password is trimmed and must then be 6 to 20 characters; e.g. 5 characters is
			// rejected.
			if (TextUtils.isEmpty(newPwd) || newPwd.length() > 20
					|| newPwd.length() < 6) {
				ToastUtils.showToast("请正确输入6-20个字符的密码");
			} else {
				resetPassword(code, newPwd);
			}
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_reset_pwd_step2);
	}

	@Override
	protected String getTitleText() {
		return "重置密码";
	}

	@Override
	protected void findViews() {
		tvHint = (TextView) findViewById(R.id.tv_hint);
		etCode = (EditText) findViewById(R.id.et_code);
		btnResend = (Button) findViewById(R.id.btn_get_code);
		btnResend.setOnClickListener(this);
		etNewPassword = (EditText) findViewById(R.id.et_password);

		findViewById(R.id.btn_confirm).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		startCountdown();

		// 此处显示手机号
		this.phone = getIntent().getStringExtra("Phone");
		// If the Phone extra is absent, string concatenation puts the text null in place of the
		// number.
		tvHint.setText("验证码已发送至" + phone + ",请注意查收");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			submit();
			break;
		case R.id.btn_get_code:
			// A click requests a new code only while canResend is false.
			if (this.canResend) {
				// do nothing
			} else {
				resendCode();
			}
			break;
		default:
			break;
		}
	}

}
