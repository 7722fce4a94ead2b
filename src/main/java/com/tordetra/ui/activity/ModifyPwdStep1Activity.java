/*
 * First step of the password change: checks the typed old password against the one stored in
 * preferences before moving on to the new-password step.
 */
package com.tordetra.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import com.tordetra.R;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;

public class ModifyPwdStep1Activity extends BaseActivity
{
	private EditText passwordInput; // 原密码输入框

	private void checkOldPassword()
	{
		// The input is trimmed before the comparison, so leading and trailing spaces are ignored.
		String inputPwd = passwordInput.getText().toString().trim();
		String oldPwd = PrefsUtils.getString("login_password", "");
		if(!TextUtils.equals(inputPwd, oldPwd))
		{
			ToastUtils.showToast("原密码错误");
			return;
		}
		startActivity(new Intent(this, ModifyPwdStep2Activity.class));
		// Finishing here removes this step from the back stack once the check has passed.
		finish();
	}
	
	@Override
	protected void initLayout()
	{
		setContentView(R.layout.activity_modify_pwd_step1);
	}

	@Override
	protected String getTitleText()
	{
		return "修改密码";
	}

	@Override
	protected void findViews()
	{
		passwordInput = (EditText)findViewById(R.id.modify_pwd_origin_input);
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
			checkOldPassword();
			break;
		}
	}
}
