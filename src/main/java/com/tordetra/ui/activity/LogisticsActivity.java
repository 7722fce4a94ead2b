/*
 * Collects logistics details for the item whose bbs_id comes in the intent. Two options switch the
 * noLogistics flag and show or hide the company and tracking sections. The company list is fetched
 * at start into companies and offered in a NumberPickerDialog; LogisticsInfoBinder handles the
 * pick. submitLogistics sends type 1 with empty company and tracking fields, or type 2 with the
 * chosen company and tracking number, plus the remark, to LogisticsSubmitter.
 */
package com.tordetra.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.bean.Selector;
import com.tordetra.dialog.NumberPickerDialog;
import com.tordetra.dialog.OnSelectListener;
import com.tordetra.network.LogisticCompanyFetcher;
import com.tordetra.network.LogisticsSubmitter;
import com.tordetra.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity {
	private LinearLayout noLogisticsOption;
	private LinearLayout companyOption;
	private LinearLayout companySection;
	private LinearLayout companySelector;
	LinearLayout trackingSection;
	private ImageView noLogisticsCheck;
	private ImageView companyCheck;
	TextView companyNameText;
	TextView trackingNumberLabel;
	private EditText trackingNumberInput;
	private EditText remarkInput;

	List<Selector> companies;
	/**
	 * Starts false so that the first performClick on the no-logistics option passes its guard and
	 * applies that state.
	 */
	private boolean noLogistics = false;

	String bbsId = "";

	private void loadCompanies() {
		LogisticCompanyFetcher logisticCompanyFetcher =
				new LogisticCompanyFetcher();
		logisticCompanyFetcher.fetchLogisticCompany(this, new CompanyListCallback(this));
	}

	private void submitLogistics() {
		// 1 without a transfer company, 2 with one
		int type = 1;
		String companyName = "";
		String remark = remarkInput.getText().toString().trim();
		String trackingNumber = "";
		if (!noLogistics) {
			type = 2;
			companyName = companyNameText.getText().toString();
			trackingNumber = trackingNumberInput.getText().toString().trim();
			// Type 2 requires only a company; an empty tracking number is still sent.
			if (TextUtils.isEmpty(companyName)) {
				ToastUtils.showToast("请选择转运公司");
				return;
			}
		}
		new LogisticsSubmitter().submitLogistics(this, bbsId, type, companyName, remark, trackingNumber, new LogisticsSubmitCallback(this));
	}

	OnSelectListener pickerListener = new LogisticsInfoBinder(this);

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_logistics);
	}

	@Override
	protected String getTitleText() {
		return "物流信息";
	}

	@Override
	protected void findViews() {
		noLogisticsOption = (LinearLayout) findViewById(R.id.logistics_option_0);
		companyOption = (LinearLayout) findViewById(R.id.logistics_option_1);
		companySection = (LinearLayout) findViewById(R.id.company_section);
		companySelector = (LinearLayout) findViewById(R.id.input_company);
		trackingSection = (LinearLayout) findViewById(R.id.tracking_number_section);
		noLogisticsCheck = (ImageView) findViewById(R.id.logistics_icon_on_0);
		companyCheck = (ImageView) findViewById(R.id.logistics_icon_on_1);
		companyNameText = (TextView) findViewById(R.id.text_company_name);
		trackingNumberLabel = (TextView) findViewById(R.id.tracking_number_label);
		trackingNumberInput = (EditText) findViewById(R.id.input_code);
		remarkInput = (EditText) findViewById(R.id.input_remark);

		noLogisticsOption.setOnClickListener(this);
		companyOption.setOnClickListener(this);
		companySelector.setOnClickListener(this);
		findViewById(R.id.bottom_btn_2).setOnClickListener(this);

		// With companyCheck preselected and noLogistics false, the click below switches the screen
		// to the no-logistics state: option 0 checked and the company and tracking sections
		// hidden.
		companyCheck.setSelected(true);
		noLogisticsOption.performClick();
	}

	@Override
	protected void initData() {
		// Replaces the empty default; getStringExtra returns null when the extra is absent.
		bbsId = getIntent().getStringExtra("bbs_id");
		// Created before the fetch, so onClick's size check has a list to test before any result
		// arrives.
		companies = new ArrayList<>();
		loadCompanies();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.logistics_option_0:
				// Each branch acts only on a real change, so a tap on the option already chosen
				// does nothing.
				if (!noLogistics) {
					noLogistics = true;
					noLogisticsCheck.setSelected(true);
					companyCheck.setSelected(false);
					companySection.setVisibility(View.GONE);
					trackingNumberLabel.setVisibility(View.GONE);
					trackingSection.setVisibility(View.GONE);
				}
				break;

			case R.id.logistics_option_1:
				if (noLogistics) {
					noLogistics = false;
					noLogisticsCheck.setSelected(false);
					companyCheck.setSelected(true);
					companySection.setVisibility(View.VISIBLE);
					// The tracking fields reappear only if a company was already picked; switching
					// back before any pick shows just the company section.
					if (!TextUtils.isEmpty(companyNameText.getText().toString())) {
						trackingNumberLabel.setVisibility(View.VISIBLE);
						trackingSection.setVisibility(View.VISIBLE);
					}
				}
				break;

			case R.id.input_company:
				// An empty list, including one checked before the fetch returns, shows a toast
				// instead of the picker.
				if (companies.size() == 0) {
					ToastUtils.showToast("抱歉，没有相关转运公司");
				} else {
					NumberPickerDialog selectDialog = new NumberPickerDialog(this, companies, pickerListener);
					selectDialog.show();
				}

				break;

			case R.id.bottom_btn_2:
				// This is the last case, so no break is needed.
				submitLogistics();
		}
	}
}
