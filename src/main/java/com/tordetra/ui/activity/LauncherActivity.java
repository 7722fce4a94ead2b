/*
 * Startup screen that chooses between auto-login and the login flow. checkLogin starts ShareSDK,
 * then, when the network is available, reads the saved login type, user and password. A non-zero
 * type with a non-empty user starts LauncherRedirectRunnable on a new thread. Any other case
 * clears the login flag and starts LauncherSplashRunnable. The package-private login methods send
 * saved credentials to the server; logout clears them and opens MainActivity.
 */
package com.tordetra.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.tordetra.R;
import com.tordetra.network.LoginApi;
import com.tordetra.network.ThirdPartyLoginRequester;
import com.tordetra.utils.NetworkUtils;
import com.tordetra.utils.PrefsUtils;

public class LauncherActivity extends Activity {
	int loginType;
	String loginUser;
	String loginPassword;
	Handler handler = new LauncherHandler(this);

	private void initUi() {
	}

	void thirdPartyLogin(final int loginType, final String userName) {
		new ThirdPartyLoginRequester().thirdPartyLogin(this, userName, loginType,
				new LauncherLoginCallback(this, loginType, userName));
	}

	void passwordLogin(final String userName, final String password) {
		new LoginApi().login(this, userName, password, new LauncherPasswordLoginCallback(this, userName, password));
	}

	private void checkLogin() {
		ShareSDK.initSDK(this);
		// Without a network the saved credentials are not read, and the login flag keeps its
		// stored value.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			goToLogin();
		} else {
			loginType = PrefsUtils.getInt("login_type", 0);
			loginUser = PrefsUtils.getString("login_user", "");
			loginPassword = PrefsUtils
					.getString("login_password", "");
			if (loginType != 0 && !TextUtils.isEmpty(loginUser)) {
				autoLogin();
			} else {
				PrefsUtils.putBoolean("login", false);
				goToLogin();
			}
		}
	}

	private void goToLogin() {
		new Thread(new LauncherSplashRunnable(this)).start();
	}

	private void autoLogin() {
		new Thread(new LauncherRedirectRunnable(this)).start();
	}

	/**
	 * Resets every saved login preference before it leaves for MainActivity.
	 */
	final void logout() {
		PrefsUtils.putBoolean("login", false);
		PrefsUtils.putInt("login_type", 0);
		PrefsUtils.putString("Token", "");
		PrefsUtils.putString("login_user", "");
		PrefsUtils.putString("login_password", "");
		Intent goToMainIntent = new Intent(this, MainActivity.class);
		startActivity(goToMainIntent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launcher);
		initUi();
		checkLogin();
	}
}
