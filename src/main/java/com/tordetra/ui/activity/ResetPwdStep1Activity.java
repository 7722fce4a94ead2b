/*
 * First reset-password step: validates the typed phone number and requests an SMS code for it with
 * type 2. The callback is given the phone along with this activity.
 */
package com.tordetra.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.tordetra.R;
import com.tordetra.network.VerificationCodeApi;
import com.tordetra.utils.PhoneUtils;
import com.tordetra.utils.ToastUtils;

public class ResetPwdStep1Activity extends BaseActivity {

	private EditText etPhone;

	/**
	 * 请求验证码
	 * 
	 * @param phone
	 */
	private void requestSmsCode(String phone) {
		new VerificationCodeApi().requestVerificationCode(this, phone,
				2,
				new ResetPwdStep1Callback(this, phone));
	}

	/**
	 * 提交手机号码
	 */
	private void submitPhone() {
		String phone = etPhone.getText().toString().trim();
		// An invalid number only shows a toast, and no request is sent.
		if (PhoneUtils.isPhoneNumber(phone)) {
			requestSmsCode(phone);
		} else {
			ToastUtils.showToast("请输入正确的手机号码");
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_reset_pwd_step1);
	}

	@Override
	protected String getTitleText() {
		return "重置密码";
	}

	@Override
	protected void findViews() {
		etPhone = (EditText) findViewById(R.id.et_mobile);

		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			submitPhone();
			break;
		default:
			break;
		}
	}

}
