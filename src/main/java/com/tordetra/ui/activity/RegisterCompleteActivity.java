/*
 * Second registration step: takes the phone and password passed in from the first step, requests
 * an SMS code for them (type 1), and registers the account with that code and a nickname. Server
 * replies are JSON with Status and Msg, where Status 1 means success. A successful code request
 * starts a 60-second countdown, and canResend gates whether the resend button asks for another
 * code. A successful registration closes the screen.
 */
package com.tordetra.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.network.NicknameChecker;
import com.tordetra.network.RegisterApi;
import com.tordetra.network.VerificationCodeApi;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterCompleteActivity extends BaseActivity {

	private TextView tvHint;
	Button btnResend;
	private EditText etCode, etNickname;
	TextView tvNicknameHint;
	
	private String phone, password;
	/**
	 * Read by the resend button; a click requests a new code only while this is false.
	 */
	boolean canResend = true;

	final void onSmsSent(String apiResult) {
		try {
			JSONObject json = new JSONObject(apiResult);
			if (json.getInt("Status") == 1) {
				startCountdown();
				tvHint.setText("验证码已发送至" + phone + ",请注意查收");
			} else {
				// A failed send clears the flag, so the next resend click asks again; the server
				// message is shown both in the hint and as a toast.
				canResend = false;
				tvHint.setText(json.getString("Msg"));
				ToastUtils.showToast(json.getString("Msg"));
			}
		} catch (JSONException e) {
			// A reply that isn't valid JSON is only logged, and the user sees nothing.
			e.printStackTrace();
		}
	}

	final void onRegisterResult(String apiResult) {
		try {
			JSONObject json = new JSONObject(apiResult);
			if (json.getInt("Status") == 1) {
				ToastUtils.showToast("注册成功");
				this.finish();
			} else {
				ToastUtils.showToast(json.getString("Msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	final void checkNickname(String nickname) {
		new NicknameChecker().checkNickname(this, nickname, new NicknameCheckCallback(this));
	}

	/**
	 * 开始倒计时
	 */
	private void startCountdown() {
		this.canResend = true;
		btnResend.setSelected(true);
		// Counts down 60000 ms in 1000 ms steps, which is 60 ticks.
		new RegisterCompleteCountdown(this, 60000L, 1000L).start();
	}

	/**
	 * 添加用户昵称输入监听
	 */
	private void addNicknameWatcher() {
		etNickname.addTextChangedListener(new NicknameWatcher(this));
	}

	/**
	 * 请求发送短信验证码
	 */
	private void requestSmsCode() {
		new VerificationCodeApi().requestVerificationCode(this, 
				this.phone, 
				1, 
				new RegisterCompleteMessageCallback(this));
	}

	/**
	 * 提交注册请求
	 */
	private void submitRegister() {
		String code = etCode.getText().toString().trim(), 
				nickname = etNickname.getText().toString().trim();
		if (TextUtils.isEmpty(code)) {
			ToastUtils.showToast("请输入短信验证码");
		} else if (TextUtils.isEmpty(nickname) || nickname.length() < 4 || nickname.length() > 20) {
			ToastUtils.showToast("请输入4-20个字符的昵称");
		} else {
			new RegisterApi().registerPhone(this, this.phone, this.password,
					code, nickname, new RegisterCompleteResultCallback(this));
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_register_complete);
	}

	@Override
	protected String getTitleText() {
		return "注册";
	}

	@Override
	protected void findViews() {
		tvHint = (TextView) findViewById(R.id.tv_hint);
		btnResend = (Button) findViewById(R.id.btn_resend);
		etCode = (EditText) findViewById(R.id.et_code);
		etNickname = (EditText) findViewById(R.id.et_nickname);
		tvNicknameHint = (TextView) findViewById(R.id.tv_countdown);
		
		btnResend.setOnClickListener(this);
		// performClick runs onClick right away, so whether a code is requested here depends on
		// canResend at that moment.
		btnResend.performClick();
		findViewById(R.id.tv_submit).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		this.phone = getIntent().getStringExtra("Phone");
		this.password = getIntent().getStringExtra("Password");
		// No code is requested when the Phone extra is missing or empty.
		if (!TextUtils.isEmpty(this.phone)) {
			requestSmsCode();
		}
		addNicknameWatcher();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_resend:
			if (this.canResend) {
				// do nothing
			} else {
				requestSmsCode();
			}
			break;
		case R.id.tv_submit:
			submitRegister();
			break;
		default:
			break;
		}
	}

}
