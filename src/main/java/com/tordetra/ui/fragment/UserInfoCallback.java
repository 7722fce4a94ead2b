package com.tordetra.ui.fragment;

import com.tordetra.network.ResultCallback;

/**
 * Passes a successful user-info response string unchanged to MineFragment.showUserInfo; a failure
 * does nothing.
 */
class UserInfoCallback implements ResultCallback {
	final MineFragment fragment;

	UserInfoCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String result) {
		fragment.showUserInfo(result);
	}

	@Override
	public void onFailure() {
	}
}
