/*
 * First step of binding a phone. A BindMobileWatcher follows the input, and the next button runs
 * requestCode, which checks the trimmed number's format. An invalid number puts a message in
 * errorText; a valid one goes to MobileBindChecker with a BindPhoneStep1Callback carrying the
 * number.
 */
package com.tordetra.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.network.MobileBindChecker;
import com.tordetra.utils.PhoneUtils;

public class BindMobileStep1Activity extends BaseActivity implements
		View.OnClickListener {
	private EditText phoneInput;
	private TextView nextButton;
	TextView errorText;

	private void watchPhoneInput() {
		phoneInput.addTextChangedListener(new BindMobileWatcher(this));
	}

	private void requestCode() {
		String phone = phoneInput.getText().toString().trim();
		if (!PhoneUtils.isPhoneNumber(phone)) {
			// When the format check fails, nothing is sent and the user stays on this step to
			// correct the number.
			errorText.setText("手机号码错误,请输入正确的手机号码");
		} else {
			MobileBindChecker mobileBindChecker = new MobileBindChecker();
			mobileBindChecker.checkMobileBind(this, phone, new BindPhoneStep1Callback(this, phone));
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_bind_mobile_step1);
	}

	@Override
	protected String getTitleText() {
		return "绑定手机";
	}

	@Override
	protected void findViews() {
		phoneInput = (EditText) findViewById(R.id.input_phone);
		nextButton = (TextView) findViewById(R.id.btn_next);
		errorText = (TextView) findViewById(R.id.error_text);

		// The listener is attached in findViews, and initData attaches the text watcher
		// afterwards.
		nextButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		watchPhoneInput();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_next:
				requestCode();
				break;
		}
	}
}
