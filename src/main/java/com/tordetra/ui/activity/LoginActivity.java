/*
 * Login screen that offers account-and-password login and WeChat or QQ login through ShareSDK. The
 * password path trims both inputs, requires a password and calls LoginApi. The third-party path
 * stores the chosen platform in loginType, shows the loading dialog and asks the ShareSDK platform
 * for the user without single sign-on. ShareAuthListener reports the result. loginWithPlatform
 * then checks the platform user id with ThirdPartyChecker, and loginWithUid finishes through
 * ThirdPartyLoginRequester. These steps share loginType, so it must match the authorized platform.
 */
package com.tordetra.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.tordetra.R;
import com.tordetra.dialog.ConfirmDialog;
import com.tordetra.dialog.LoadingDialog;
import com.tordetra.dialog.TwoButtonListener;
import com.tordetra.network.LoginApi;
import com.tordetra.network.ThirdPartyChecker;
import com.tordetra.network.ThirdPartyLoginRequester;
import com.tordetra.utils.ToastUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {
	EditText accountInput;
	EditText passwordInput;
	private TextView forgotPasswordText;
	private TextView loginButton;
	private TextView registerText;
	LoadingDialog loadingDialog;
	// 1 = WeChat, 2 = QQ
	int loginType = 1;

	PlatformActionListener shareListener = new ShareAuthListener(this);
	Handler handler = new LoginHandler(this);

	final void loginWithPlatform(String platform) {
		ThirdPartyChecker thirdPartyChecker = new ThirdPartyChecker();
		// Reads the user id that ShareSDK stored for the platform after authorization and sends it
		// with the current loginType.
		String userId = ShareSDK.getPlatform(platform).getDb().getUserId();
		thirdPartyChecker.checkThirdParty(this, userId, loginType, new ThirdPartyCheckCallback(this, platform));

	}

	final void loginWithUid(String uid) {
		System.out.println("uid===" + uid);
		new ThirdPartyLoginRequester().thirdPartyLogin(this, uid, loginType, new ThirdPartyLoginCallback(this, uid));
	}

	private void submitLogin() {
		String account = accountInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		// Only the password is checked here; an empty account is still passed to LoginApi.
		if (TextUtils.isEmpty(password)) {
			ToastUtils.showToast("请输入登录密码");
		} else {
			new LoginApi().login(this, account, password, new PasswordLoginCallback(this));

		}
	}

	TwoButtonListener dialogListener = new LoginOptionCallback(this);

	private void authorizeWithPlatform() {
		Platform platform = null;
		// onClick sets loginType to 1 or 2 before calling this, so one of the two cases picks a
		// platform.
		switch (loginType) {
			case 1:
				platform = ShareSDK.getPlatform(this, Wechat.NAME);
				break;

			case 2:
				platform = ShareSDK.getPlatform(this, QQ.NAME);
				break;
		}
		loadingDialog.show();
		platform.setPlatformActionListener(shareListener);
		platform.SSOSetting(false);
		// The outcome arrives later through shareListener, which holds this activity, not as a
		// return value here.
		platform.showUser(null);
	}

	final void dismissLoading() {
		// Does nothing when the dialog has not been created yet or is not showing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
	}

	/**
	 * Allows every platform and ignores the result map.
	 */
	public boolean allowPlatformLogin(String platform, HashMap<String, Object> res) {
		return true;
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_login);
	}

	@Override
	protected String getTitleText() {
		return "登录";
	}

	@Override
	protected void findViews() {
		accountInput = (EditText) findViewById(R.id.input_account);
		passwordInput = (EditText) findViewById(R.id.input_password);
		forgotPasswordText = (TextView) findViewById(R.id.tv_forgot_password);
		loginButton = (TextView) findViewById(R.id.tv_login);
		registerText = (TextView) findViewById(R.id.tv_register);

		loginButton.setOnClickListener(this);
		registerText.setOnClickListener(this);
		forgotPasswordText.setOnClickListener(this);
		findViewById(R.id.btn_wdc).setOnClickListener(this);
		findViewById(R.id.btn_yktx).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		loadingDialog = new LoadingDialog(this, "");
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Coming back to this screen closes any loading dialog still showing from a platform
		// login.
		dismissLoading();
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("get Result  resultCOde = " + resultCode + "   requestCode = " + requestCode);
		switch (requestCode) {
			// Request code 4 reports RESULT_OK to this screen's caller and closes it, whatever
			// resultCode the child screen returned.
			case 4:
				setResult(Activity.RESULT_OK);
				finish();
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_forgot_password:
				new ConfirmDialog(this, "重置密码", "短信验证码登录", dialogListener).show();
				break;
			case R.id.tv_login:
				submitLogin();
				break;
			case R.id.tv_register:
				Intent startRegister = new Intent(this, RegisterActivity.class);
				startActivity(startRegister);
				// This screen closes, so going back from registration does not return here.
				finish();
				break;

			case R.id.btn_wdc:
				loginType = 1;
				authorizeWithPlatform();
				break;

			case R.id.btn_yktx:
				loginType = 2;
				authorizeWithPlatform();
				break;
		}
	}
}
