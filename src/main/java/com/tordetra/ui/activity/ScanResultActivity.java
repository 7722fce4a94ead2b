/*
 * Lets the user fill in or correct a product's name, price, country and shop and submit them,
 * starting from a scanned barcode. With a barcode in the scan_result extra it loads the product's
 * details; without one it loads the country and shop lists directly. Country and shop are picked
 * from those lists in a NumberPickerDialog. Its one shared listener uses selectType to tell which
 * field is being set.
 */
package com.tordetra.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tordetra.R;
import com.tordetra.bean.Selector;
import com.tordetra.network.CountryFetcher;
import com.tordetra.network.GoodInfoFetcher;
import com.tordetra.network.GoodInfoSubmitter;
import com.tordetra.network.ShopFetcher;
import com.tordetra.dialog.NumberPickerDialog;
import com.tordetra.dialog.OnSelectListener;
import com.tordetra.utils.CommonUtils;
import com.tordetra.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描结果界面
 * 
 */
public class ScanResultActivity extends BaseActivity {

	EditText etName, etPrice, etCountry, etShop;
	
	private String scanResult = "";
	/**
	 * Ids of the chosen country and of the loaded product; both start empty.
	 */
	String countryId = "", goodId = "";
	/**
	 * Starts null; submit refuses to send until a shop id has been set.
	 */
	String shopId;
	double priceValue;
	List<Selector> countries, shops;

	// 当前修改的是哪个 0-国家 1-商家
	int selectType = 0;

	/**
	 * 加载扫描结果详情
	 */
	private void loadScanDetail(String barCode) {
		new GoodInfoFetcher().fetchGoodInfo(this, barCode, new GoodsInfoCallback(this));
	}

	/**
	 * 提交商品信息
	 */
	private void submitProduct() {
		String name = etName.getText().toString().trim(), 
				price = etPrice.getText().toString().trim(),
				country = etCountry.getText().toString(), 
				shop = etShop.getText().toString();
		if (TextUtils.isEmpty(name)) {
			ToastUtils.showToast("请输入商品名称");
		} else if (TextUtils.isEmpty(price)) {
			ToastUtils.showToast("请输入商品价格");
		} else if (TextUtils.isEmpty(country)) {
			ToastUtils.showToast("请选择国家");
		} else if (TextUtils.isEmpty(shop) || TextUtils.isEmpty(this.shopId)) {
			ToastUtils.showToast("请选择商家");
		} else {
			new GoodInfoSubmitter().submitGoodInfo(this, this.goodId,
					this.scanResult, name, price, country, this.shopId,
					CommonUtils.getLocalIpAddress(this),
					new ScanResultSubmitCallback(this));
		}
	}

	/**
	 * Shops are requested for the current countryId and countries for the current shopId, so each
	 * list depends on the other field's choice.
	 */
	final void loadShops() {
		new ShopFetcher().fetchShop(this, this.countryId, new ScanResultShopListCallback(this));
	}

	final void loadCountries() {
		new CountryFetcher().fetchCountry(this, this.shopId, new ScanResultCountryListCallback(this));
	}

	OnSelectListener pickerListener = new ScanResultSelectionListener(this);

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_scan_result);
	}

	@Override
	protected String getTitleText() {
		return "商品信息";
	}

	@Override
	protected void findViews() {
		etName = (EditText) findViewById(R.id.et_name);
		etPrice = (EditText) findViewById(R.id.et_price);
		etCountry = (EditText) findViewById(R.id.et_country);
		etShop = (EditText) findViewById(R.id.et_shop);
		
		findViewById(R.id.ll_country).setOnClickListener(this);
		findViewById(R.id.ll_shop).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		this.scanResult = getIntent().getStringExtra("scan_result");
		countries = new ArrayList<>();
		shops = new ArrayList<>();
		if (TextUtils.isEmpty(this.scanResult)) {
			loadCountries();
			loadShops();
		} else {
			loadScanDetail(this.scanResult);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_country:
			selectType = 0;
			// An empty list shows a toast instead of the picker; selectType is set in either case.
			if (countries.size() == 0) {
				ToastUtils.showToast("抱歉，可选国家列表为空，请更换其他商家");
			} else {
				new NumberPickerDialog(this, countries, pickerListener)
						.show();
			}
			break;
		case R.id.ll_shop:
			selectType = 1;
			if (shops.size() == 0) {
				ToastUtils.showToast("抱歉，可选商家列表为空，请更换其他国家");
			} else {
				new NumberPickerDialog(this, shops, pickerListener)
						.show();
			}
			break;
		case R.id.btn_submit:
			submitProduct();
			break;
		default:
			break;
		}
	}

}
