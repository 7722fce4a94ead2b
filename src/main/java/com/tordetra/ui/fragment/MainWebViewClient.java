/*
 * Routes navigation inside the home tab's WebView. Each link is checked in order: the login page
 * opens LoginActivity for request 3, a user index page opens NoTitleWebViewActivity, and any URL
 * other than homeUrl opens TitleWebViewActivity. Those branches return true, so the WebView stays
 * on its page. When a page finishes, a script hides its footer and pins the content to the edges.
 */
package com.tordetra.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordetra.ui.activity.LoginActivity;
import com.tordetra.ui.activity.NoTitleWebViewActivity;
import com.tordetra.ui.activity.TitleWebViewActivity;

class MainWebViewClient extends WebViewClient {
	MainWebViewClient(MainFragment fragment) {
		this.mainFragment = fragment;
	}

	final MainFragment mainFragment;

	@Override
	public void onPageFinished(WebView view, String url) {
		String hideScript = "javascript:"
				+ "document.getElementById('webcontent').style.top='0px';"
				+ "document.getElementById('footernvabar').style.display='none';"
				+ "document.getElementById('wrapper').style.bottom='0px';";
		view.loadUrl(hideScript);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Starts as true so each branch that launches an activity cancels the WebView's own load;
		// only the homeUrl case falls back to the default.
		boolean result = true;
		// 日志中隐藏Token
		Log.e(mainFragment.TAG, "url = " + String.valueOf(url).replaceAll("Token=[^&]*", "Token=***"));
		if (url.contains(mainFragment.loginUrl)) {
			Intent toLoginIntent = new Intent(mainFragment.getActivity(),
					LoginActivity.class);
			mainFragment.startActivityForResult(toLoginIntent, 3);
		} else if (url
				.contains("http://203.0.113.10/WebApplication/MobilePage/userindex.html")) {
			Intent toWebIntent = new Intent(mainFragment.getActivity(),
					NoTitleWebViewActivity.class);
			toWebIntent.putExtra("current_url", mainFragment.homeUrl);
			toWebIntent.putExtra("user_web", url);
			mainFragment.startActivityForResult(toWebIntent, 20016);
		} else if (!TextUtils.equals(mainFragment.homeUrl, url)) {
			Intent intent = new Intent(mainFragment.getActivity(),
					TitleWebViewActivity.class);
			intent.putExtra("current_url", url);
			mainFragment.startActivityForResult(intent, 20016);
		} else {
			result = super.shouldOverrideUrlLoading(view, url);
		}
		return result;
	}
}
