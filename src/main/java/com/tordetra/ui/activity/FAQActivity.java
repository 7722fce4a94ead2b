/*
 * Opens the FAQ page in WebViewActivity and adds the stored Token preference, or an empty string,
 * as a query parameter.
 */
package com.tordetra.ui.activity;

import com.tordetra.utils.PrefsUtils;

public class FAQActivity extends WebViewActivity {

	@Override
	protected String getUrl() {
		return "http://203.0.113.10/HTXWebApplication/MobilePage/commonproblem.html?Token=" +
				PrefsUtils.getString("Token", "");
	}

	@Override
	protected String getPageTitle() {
		return "常见问题";
	}
}
