/*
 * Lets the user bind an email address. The bottom button runs submitEmail, which trims the input
 * and checks its format. A valid address goes to BindEmailApi with a BindEmailCallback carrying
 * it; an invalid one only shows a format toast.
 */
package com.tordetra.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.tordetra.R;
import com.tordetra.network.BindEmailApi;
import com.tordetra.utils.CommonUtils;
import com.tordetra.utils.ToastUtils;

public class BindEmailActivity extends BaseActivity {
	private EditText emailInput;

	private void submitEmail() {
		String email = emailInput.getText().toString().trim();
		if (CommonUtils.isEmail(email)) {
			new BindEmailApi().bindEmail(this, email, new BindEmailCallback(this, email));
		} else {
			ToastUtils.showToast("请输入正确格式的邮箱地址");
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_bind_email);
	}

	@Override
	protected String getTitleText() {
		return "绑定邮箱";
	}

	@Override
	protected void findViews() {
		emailInput = (EditText) findViewById(R.id.input_email);
	}

	@Override
	protected void initData() {
		// The button's listener is attached here, not in findViews; onClick reacts only to this
		// button.
		findViewById(R.id.bottom_btn_2).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bottom_btn_2:
				submitEmail();
				break;
		}
	}
}
