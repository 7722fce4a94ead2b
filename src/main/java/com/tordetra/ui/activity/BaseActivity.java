/*
 * Base for the app's screens. onCreate sets up the window, then calls the subclass hooks in a
 * fixed order: layout, optional prepare step, view lookup and data loading. After those it wires
 * the back button and sets the title. It records whether the translucent status bar is in use, so
 * onStart can hide the layout's status bar view when it is not. It registers itself as the current
 * activity on both create and start.
 */
package com.tordetra.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.utils.ApplicationUtils;

public abstract class BaseActivity extends FragmentActivity implements
		View.OnClickListener {
	private boolean translucentStatusBar;

	protected abstract void initLayout();

	protected abstract String getTitleText();

	protected abstract void findViews();

	protected abstract void initData();

	protected void onPrepare(Bundle savedInstanceState) {
	}

	public void showTitle(String title) {
		((TextView) findViewById(R.id.title_name)).setText(title);
	}

	protected void applyTitle() {
		TextView title = (TextView) findViewById(R.id.title_name);
		String titleText = getTitleText();
		if (title != null) {
			title.setText(titleText);
		}
	}

	protected void bindBackButton() {
		RelativeLayout back = (RelativeLayout) findViewById(R.id.title_back_layout);
		back.setOnClickListener(new BaseActivityCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			translucentStatusBar = true;
		} else {
			translucentStatusBar = false;
		}

		ApplicationUtils.setCurrentActivity(this);
		// This must run before initLayout, because a window feature has to be requested before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		initLayout();
		onPrepare(savedInstanceState);
		findViews();
		initData();
		// Every subclass layout must contain title_back_layout; a null lookup here would throw,
		// unlike applyTitle, which tolerates a missing title view.
		bindBackButton();

		applyTitle();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Below KitKat the status bar is not translucent, so the layout's status bar view is
		// removed.
		if (!translucentStatusBar){
			View statusBar = findViewById(R.id.statusbar);
			if (statusBar != null) {
				statusBar.setVisibility(View.GONE);
			}
		}

		ApplicationUtils.setCurrentActivity(this);
	}
}
