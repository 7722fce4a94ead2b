/*
 * Second step of the password change: validates the length of the new password and hands it to the
 * verification-code step.
 */
package com.tordetra.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import com.tordetra.R;
import com.tordetra.utils.ToastUtils;

public class ModifyPwdStep2Activity extends BaseActivity
{
	private EditText passwordInput;

	private void submitNewPassword()
	{
		String pwd = passwordInput.getText().toString().trim();
		// The trimmed length must be 6 to 20; for example, 'abc' (3) is rejected with a toast and
		// 'secret12' (8) passes.
		if(TextUtils.isEmpty(pwd) || (pwd.length() < 6) || (pwd.length() > 20))
		{
			ToastUtils.showToast("请输入6-20个字符的密码");
			return;
		}

		Intent intent = new Intent(this, ModifyPwdStep3Activity.class);
		// ModifyPwdStep3Activity reads this extra in initData under the same key.
		intent.putExtra("password", pwd);
		startActivity(intent);
		// This step is finished so that back does not return to it.
		finish();
	}

	@Override
	protected void initLayout()
	{
		setContentView(R.layout.activity_modify_pwd_step2);
	}

	@Override
	protected String getTitleText()
	{
		return "修改密码";
	}

	@Override
	protected void findViews()
	{
		passwordInput = (EditText)findViewById(R.id.modify_pwd_new_input);
		findViewById(R.id.action_bar_btn_complete).setOnClickListener(this);
	}

	@Override
	protected void initData()
	{

	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.action_bar_btn_complete:
			submitNewPassword();
			break;
		}
	}
}
