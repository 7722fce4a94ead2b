/*
 * Lets the user choose one of two options, coded 0 and 1, and save the choice. genderType holds
 * the current choice, and updateGenderIcons shows it on the two icons. Saving calls
 * MemberSexSubmitter only when the choice differs from the value passed in the intent. Otherwise
 * it shows the success toast and closes at once.
 */
package com.tordetra.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.network.MemberSexSubmitter;
import com.tordetra.utils.ToastUtils;

public class GenderActivity extends BaseActivity {
	private LinearLayout option0Layout;
	private LinearLayout option1Layout;
	private ImageView option0Icon;
	private ImageView option1Icon;
	private TextView submitButton;
	private int originalGender;

	int genderType;

	private void updateGenderIcons() {
		switch (genderType) {
			case 0:
				option0Icon.setSelected(true);
				option1Icon.setSelected(false);
				break;

			case 1:
				option0Icon.setSelected(false);
				option1Icon.setSelected(true);
				break;

			// Any value other than 0 or 1 shows option 0 as selected, while genderType keeps the
			// value it had.
			default:
				option0Icon.setSelected(true);
				option1Icon.setSelected(false);
				break;
		}
	}

	private void saveGender() {
		// An unchanged choice needs no request; for example, intent value 1 with option 1 still
		// chosen closes with the success toast.
		if (originalGender == genderType) {
			ToastUtils.showToast("设置成功");
			finish();
		} else {
			new MemberSexSubmitter().submitMemberSex(this, genderType,
					new GenderCallback(this));
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_gender);
	}

	@Override
	protected String getTitleText() {
		return "性别设置";
	}

	@Override
	protected void findViews() {
		option0Layout = (LinearLayout) findViewById(R.id.option_0);
		option0Icon = (ImageView) findViewById(R.id.icon_on_0);
		option1Layout = (LinearLayout) findViewById(R.id.option_1);
		option1Icon = (ImageView) findViewById(R.id.icon_on_1);
		submitButton = (TextView) findViewById(R.id.bottom_btn_2);

		option0Layout.setOnClickListener(this);
		option1Layout.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// Through onClick this sets genderType to 0 and updates the icons; initData then replaces
		// it with the intent value.
		option0Layout.performClick();
	}

	@Override
	protected void initData() {
		genderType = getIntent().getIntExtra("gender_type", 0);
		originalGender = genderType;
		updateGenderIcons();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.option_0:
				genderType = 0;
				updateGenderIcons();
				break;

			case R.id.option_1:
				genderType = 1;
				updateGenderIcons();
				break;

			case R.id.bottom_btn_2:
				saveGender();
				break;
		}
	}
}
