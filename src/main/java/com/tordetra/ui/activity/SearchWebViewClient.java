/*
 * Intercepts every link tapped in SearchActivity's WebView and opens it in a new activity instead
 * of navigating in place. The saved Token is added to the URL first, and then the target screen is
 * chosen from the page path.
 */
package com.tordetra.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordetra.utils.PrefsUtils;

class SearchWebViewClient extends WebViewClient {
	final SearchActivity activity;

	SearchWebViewClient(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 日志中隐藏Token
		Log.e("SearchActivity", "url = " + String.valueOf(url).replaceAll("Token=[^&]*", "Token=***"));
		// Token placement: if the URL already has a query after "html", the Token is appended with
		// "&". Otherwise everything from the first "html" on is cut off and "html?Token=" is
		// added, so a/b.html#x becomes a/b.html?Token=T.
		String loadUrl = url.contains("html?") ? url + "&Token=" + PrefsUtils.getString("Token", "")
				: url.split("html")[0] + "html?Token=" + PrefsUtils.getString("Token", "");
		Intent intent;
		// The login page opens LoginActivity natively with request code 1000. Returning true stops
		// the WebView from loading the URL itself.
		if (loadUrl.contains("MobilePage/login.html")) {
			intent = new Intent(activity, LoginActivity.class);
			activity.startActivityForResult(intent, 1000);
			return true;
		} else if (loadUrl.contains("MobilePage/userindex.html")) {
			// The user index page receives both the page currently shown and the target URL with
			// its Token.
			intent = new Intent(activity, NoTitleWebViewActivity.class);
			intent.putExtra("current_url", view.getUrl());
			intent.putExtra("user_web", loadUrl);
		} else {
			intent = new Intent(activity, TitleWebViewActivity.class);
			intent.putExtra("current_url", loadUrl);
		}
		activity.startActivityForResult(intent, 20016);
		return true;
	}
}
