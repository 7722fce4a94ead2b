/*
 * Hosts a search box over a web view. On start it loads the server's search page with the saved
 * token, and the search button loads the result page with the token and the keyword. The keyword
 * is trimmed and passed through CommonUtils.toUnicodeEscape before it goes into the URL.
 */
package com.tordetra.ui.activity;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.tordetra.R;
import com.tordetra.utils.CommonUtils;
import com.tordetra.utils.PrefsUtils;

public class SearchActivity extends BaseActivity {

	private EditText etKeyword;
	private WebView webView;
	private View statusBar;
	
	/**
	 * Built when the activity object is created, so it holds the token saved at that time.
	 */
	private String searchUrl = "http://203.0.113.10/HTXWebApplication/MobilePage/search.html?Token=" +
            PrefsUtils.getString("Token", "");

	/**
	 * 搜索
	 */
	private void search() {
		String keyword = etKeyword.getText().toString().trim();
		webView.loadUrl("http://203.0.113.10/HTXWebApplication/MobilePage/searchresult2.html?Token=" +
                PrefsUtils.getString("Token", "") + "&Keywords=" +
                CommonUtils.toUnicodeEscape(keyword));
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_search);
		statusBar = findViewById(R.id.statusBar);
		// From KitKat on, the status bar is made translucent and the statusBar view is shown; on
		// older versions that view is hidden.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			statusBar.setVisibility(View.VISIBLE);
		} else {
			statusBar.setVisibility(View.GONE);
		}
	}

	@Override
	protected String getTitleText() {
		return null;
	}

	@Override
	protected void findViews() {
		etKeyword = (EditText) findViewById(R.id.et_keyword);
		webView = (WebView) findViewById(R.id.webView);

		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_search).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		loadSearchPage();
	}

	/**
	 * 打开搜索界面
	 */
	public void loadSearchPage() {
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.requestFocus();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// The start page is loaded from the Pages path rather than the MobilePage path the field
		// holds.
		String tUrl = searchUrl.replace("MobilePage", "Pages");
		webView.loadUrl(tUrl);

		webView.setWebViewClient(new SearchWebViewClient(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.btn_search:
			search();
			break;
		default:
			break;
		}
	}

}
