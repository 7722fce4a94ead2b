/*
 * Steers page navigation inside NoTitleWebViewActivity. onPageFinished records each finished URL
 * as returnUrl while no reload is pending, and schedules a reload whenever the user index page
 * finishes. shouldOverrideUrlLoading adds the token first. It sends login URLs to LoginActivity
 * (request 1000, setting needsReload), closes the activity when the URL shares the current page's
 * base, and opens any other page except the user index in TitleWebViewActivity (request 20016).
 */
package com.tordetra.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NoTitleWebViewClient extends WebViewClient {
	final NoTitleWebViewActivity activity;

	NoTitleWebViewClient(NoTitleWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (!this.activity.needsReload) {
			this.activity.returnUrl = url;
		}
		if (url
				.contains("http://203.0.113.10/WebApp/MobilePage/userindex.html")) {
			this.activity.scheduleReload();
		}
	}

	@Override
	public void onPageStarted(WebView view, String url,
			Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		// This starts as true, which tells the WebView not to load the URL itself. It is replaced
		// by the default WebViewClient answer only when the code reaches the end and no reload is
		// pending.
		boolean handled = true;
		Log.e("shouldOverrideUrlLoading", "url = " + url);
		// All matching below runs against the URL after the token is added, and that same URL is
		// what is passed to the next activity.
		url = this.activity.appendToken(url);
		if (url.contains(this.activity.loginUrl)) {
			this.activity.needsReload = true;
			this.activity.startActivityForResult(new Intent(this.activity,
					LoginActivity.class), 1000);
		} else if (url
				.contains(this.activity.currentUrl.split("html")[0]))
			this.activity.finish();
		else if (!url
				.contains("http://203.0.113.10/WebApp/MobilePage/userindex.html")) {
			// Any other page opens in a titled web view
			Intent intent = new Intent(this.activity,
					TitleWebViewActivity.class);
			intent.putExtra("current_url", url);
			this.activity.startActivityForResult(intent, 20016);
			return handled;
		}
		// Only the login, same-base and user-index cases reach this point. For the login case
		// needsReload has just been set, so it stays handled and the page does not load here.
		if (!this.activity.needsReload) {
			handled = super.shouldOverrideUrlLoading(view, url);
		}
		return handled;
	}
}
