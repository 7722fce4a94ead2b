/*
 * Web page screen with an empty title, whose URL comes from the current_url extra with the stored
 * token added.
 */
package com.tordetra.ui.activity;

import com.tordetra.utils.PrefsUtils;

public class TitleWebViewActivity extends WebViewActivity {

	/**
	 * With "a.html?x=1" and token T this gives "a.html?x=1&Token=T". For "a.html#p", everything
	 * from the first "html" onward is dropped, which gives "a.html?Token=T".
	 */
	String appendToken(String url) {
		String currentUrl = "";
		if (url.contains("html?")) {
			currentUrl = url + "&Token=" + PrefsUtils.getString("Token", "");
		} else {
			currentUrl = url.split("html")[0] + "html?Token="
					+ PrefsUtils.getString("Token", "");
		}
		return currentUrl;
	}

	@Override
	protected String getUrl() {
		String url = getIntent().getStringExtra("current_url");
		return appendToken(url);
	}

	@Override
	protected String getPageTitle() {
		return "";
	}

}
