/*
 * Final step of the password change: as soon as data is initialized it requests a verification
 * code for the stored login user, then submits the user, the new password and the typed code to
 * the reset API. The resend button is guarded by the countingDown flag, which startCountdown sets
 * while a 60-second timer runs.
 */
package com.tordetra.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import com.tordetra.R;
import com.tordetra.network.ResetPasswordApi;
import com.tordetra.network.VerificationCodeApi;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;

public class ModifyPwdStep3Activity extends BaseActivity 
{
	private EditText codeInput;
	Button sendCodeButton;
	
	final void startCountdown()
	{
		countingDown = true;
		sendCodeButton.setSelected(true); // 按钮切换为选中状态
		// 60000 ms in total with a 1000 ms tick, which gives 60 ticks.
		new ModifyPwdCountDownTimer(this, 60000L, 1000L).start();
	}
	
	String password;
	/**
	 * Starts out true, so resend clicks are ignored until other code clears the flag.
	 */
	boolean countingDown = true;
	
	private void sendVerificationCode()
	{
		new VerificationCodeApi().requestVerificationCode(this, PrefsUtils.getString("login_user", ""), 2, new ModifyPwdCodeCallback(this));
	}
	
	private void verifyCode()
	{
		String code = codeInput.getText().toString().trim();
		if(TextUtils.isEmpty(code))
		{
			ToastUtils.showToast("请输入验证码");
			return;
		}
		// Blank codes never reach the server; the password is the one passed as an extra by step
		// 2.
		new ResetPasswordApi().resetPassword(this, PrefsUtils.getString("login_user", ""), password, code, new ModifyPwdStep3Callback(this));
	}

	@Override
	protected void initLayout()
	{
		setContentView(R.layout.activity_modify_pwd_step3);
	}

	@Override
	protected String getTitleText()
	{
		return "修改密码";
	}

	@Override
	protected void findViews()
	{
		codeInput			= (EditText)findViewById(R.id.modify_pwd_code_verify_input);
		sendCodeButton		= (Button)findViewById(R.id.modify_pwd_code_verify_resend);
		sendCodeButton.setOnClickListener(this);
		findViewById(R.id.modify_pwd_code_verify_submit).setOnClickListener(this);
	}

	@Override
	protected void initData()
	{
		password = getIntent().getStringExtra("password");
		sendVerificationCode();
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.modify_pwd_code_verify_resend:
			if(!countingDown)
			{
				sendVerificationCode();
			}
			break;
		
		case R.id.modify_pwd_code_verify_submit:
			verifyCode();
			break;
		}
	}
}
