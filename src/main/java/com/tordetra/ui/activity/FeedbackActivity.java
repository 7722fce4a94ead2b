/*
 * Collects user feedback. The bottom button runs submitFeedback, which trims both fields and sends
 * them through FeedbackSubmitter with a FeedbackCallback for this activity.
 */
package com.tordetra.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tordetra.R;
import com.tordetra.network.FeedbackSubmitter;
import com.tordetra.utils.ToastUtils;

public class FeedbackActivity extends BaseActivity {
	private EditText contentInput;
	private EditText contactInput;

	private void submitFeedback() {
		String content = contentInput.getText().toString().trim();
		String contact = contactInput.getText().toString().trim();

		// Only the content is required; blank content stops with a toast, while an empty contact
		// is sent as an empty string.
		if (TextUtils.isEmpty(content)) {
			ToastUtils.showToast("请给几句您宝贵的意见!");
		} else {
			new FeedbackSubmitter().submitFeedback(this, content, contact, new FeedbackCallback(this));
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_feedback);
	}

	@Override
	protected String getTitleText() {
		return "意见反馈";
	}

	@Override
	protected void findViews() {
		contentInput = (EditText) findViewById(R.id.input_content);
		contactInput = (EditText) findViewById(R.id.input_contact);
	}

	@Override
	protected void initData() {
		// findViews only looks up the two inputs; the submit button's listener is attached here.
		findViewById(R.id.bottom_btn_2).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bottom_btn_2:
				submitFeedback();
				break;
		}
	}
}
