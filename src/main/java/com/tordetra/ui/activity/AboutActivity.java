/*
 * Shows an about page: the shared activity setup inflates the layout and finds the text view, then
 * initData asks AboutFetcher for the text and passes an AboutTextCallback that holds this
 * activity.
 */
package com.tordetra.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.network.AboutFetcher;

public class AboutActivity extends BaseActivity {
	TextView aboutText;

	private void requestAboutInfo() {
		// 获取关于信息
		new AboutFetcher().fetchAbout(this, new AboutTextCallback(this));
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_about);
	}

	@Override
	protected String getTitleText() {
		return "关于";
	}

	@Override
	protected void findViews() {
		aboutText = (TextView) findViewById(R.id.text_about);
	}

	@Override
	protected void initData() {
		requestAboutInfo();
	}

	@Override
	public void onClick(View v) {
	}
}
