/*
 * Dialog listener for MessageFragment: the left button does nothing, and the right one opens the
 * login screen with request code 2, which MessageFragment.onActivityResult answers by notifying
 * the host activity.
 */
package com.tordetra.ui.fragment;

import android.content.Intent;

import com.tordetra.dialog.MessageDialogListener;
import com.tordetra.ui.activity.LoginActivity;

class LoginRequiredListener implements MessageDialogListener {

	final MessageFragment fragment;

	LoginRequiredListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLeftClick() {
		// do nothing...
	}

	@Override
	public void onRightClick() {
		Intent toLoginIntent = new Intent(fragment.getActivity(),
				LoginActivity.class);
		fragment.startActivityForResult(toLoginIntent, 2);
	}
}
