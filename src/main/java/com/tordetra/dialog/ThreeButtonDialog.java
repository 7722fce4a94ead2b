/*
 * Shows a full-width dialog at the bottom of the screen with three buttons. On any press it calls
 * the matching ThreeButtonListener method and then closes. Touching outside closes it without any
 * callback, and the button captions come only from the layout.
 */
package com.tordetra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.tordetra.R;
import com.tordetra.utils.ApplicationUtils;

public class ThreeButtonDialog extends Dialog implements View.OnClickListener {

	private ThreeButtonListener listener;
	private Button firstButton, secondButton, thirdButton;

	public ThreeButtonDialog(Context context, ThreeButtonListener listener) {
		super(context, R.style.CustomDialog);
		this.listener = listener;
	}

	private void bindViews() {
		firstButton = (Button) findViewById(R.id.first_button);
		secondButton = (Button) findViewById(R.id.second_button);
		thirdButton = (Button) findViewById(R.id.third_button);
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
	}

	private void setupWindow() {
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		lp.width = ApplicationUtils.getInstance().getScreenWidth();
		window.setAttributes(lp);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.first_button:
			listener.onFirstClick();
			break;
		case R.id.second_button:
			listener.onSecondClick();
			break;
		case R.id.third_button:
			listener.onThirdClick();
			break;
		}
		// Runs after the listener method, so the callback fires while the dialog is still showing.
		dismiss();
		cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_three_button);
		setCanceledOnTouchOutside(true);
		// The layout must be set first, because bindViews looks up the three buttons in it.
		setupWindow();
		bindViews();
	}
}
