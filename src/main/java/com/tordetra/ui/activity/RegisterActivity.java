/*
 * First registration step: checks the phone number and password, then hands both to
 * RegisterCompleteActivity through the Phone and Password extras and closes itself. The login link
 * simply closes this screen.
 */
package com.tordetra.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.utils.PhoneUtils;
import com.tordetra.utils.ToastUtils;

public class RegisterActivity extends BaseActivity {

	TextView tvLogin, tvNext;
	private EditText etPhone, etPassword;

	/**
	 * 开启注册第2步
	 * 
	 * @param phone
	 * @param password
	 */
	private void goToComplete(String phone, String password) {
		// Checks run in the order phone format, non-empty password, then length 6 to 20, and only
		// the first failing check is reported.
		if (PhoneUtils.isPhoneNumber(phone)) {
			if (!TextUtils.isEmpty(password)) {
				if (password.length() >= 6 && password.length() <= 20) {
					Intent intent = new Intent(this, RegisterCompleteActivity.class);
					intent.putExtra("Phone", phone);
					intent.putExtra("Password", password);
					startActivity(intent);
					finish();
				} else {
					ToastUtils.showToast("密码长度应在6到20个字符之间");
				}
			} else {
				ToastUtils.showToast("请设置登录密码");
			}
		} else {
			ToastUtils.showToast("请输入正确的手机号码");
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_register);
	}

	@Override
	protected String getTitleText() {
		return "注册";
	}

	@Override
	protected void findViews() {
		tvLogin = (TextView) findViewById(R.id.tv_login);
		tvNext = (TextView) findViewById(R.id.tv_next);
		etPhone = (EditText) findViewById(R.id.et_phone);
		etPassword = (EditText) findViewById(R.id.et_password);
		
		tvLogin.setOnClickListener(this);
		tvNext.setOnClickListener(this);
		
		etPhone.addTextChangedListener(new RegisterPhoneWatcher(this));
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_login:
			this.finish();
			break;
		case R.id.tv_next:
			// Both values are trimmed, so surrounding spaces neither count toward the password
			// length nor reach the next step.
			goToComplete(etPhone.getText().toString().trim(), 
					etPassword.getText().toString().trim());
			break;
		default:
			break;
		}
	}

}
