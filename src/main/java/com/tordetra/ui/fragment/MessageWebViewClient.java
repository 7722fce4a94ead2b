/*
 * Controls the message tab's WebView. Notice pages load in place. Any other link sets the
 * fragment's urlOpened flag and opens in a new activity: NoTitleWebViewActivity for user index
 * pages, with the last recorded page as current_url, and TitleWebViewActivity for everything else.
 * When a page finishes, its URL is recorded while no link has been opened, and a script hides the
 * footer for the current tab.
 */
package com.tordetra.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordetra.ui.activity.NoTitleWebViewActivity;
import com.tordetra.ui.activity.TitleWebViewActivity;

class MessageWebViewClient extends WebViewClient {
	final MessageFragment fragment;

	MessageWebViewClient(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// 日志中隐藏Token
		Log.e("MessageFragment", String.valueOf(url).replaceAll("Token=[^&]*", "Token=***"));
		if (!fragment.urlOpened) {
			fragment.currentUrl = url;
		}
		String hideScript = "";
		// The footer id depends on the tab, noticeupfooter for 0 and noticefooter for 1; the
		// wrapper is then pinned to the bottom edge.
		switch (fragment.tabIndex) {
		case 0:
			hideScript = "javascript:"
					+ "document.getElementById('noticeupfooter').style.display='none';"
					+ "document.getElementById('wrapper').style.bottom='0px';";
			break;

		case 1:
			hideScript = "javascript:"
					+ "document.getElementById('noticefooter').style.display='none';"
					+ "document.getElementById('wrapper').style.bottom='0px';";
			break;
		default:
			break;
		}
		view.loadUrl(hideScript);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result;
		// notice.html matches only when followed by '?', while noticeup.html matches with or
		// without a query.
		if (url.contains("http://203.0.113.10/WebApplication/MobilePage/notice.html?")
				|| url.contains("http://203.0.113.10/WebApplication/MobilePage/noticeup.html")) {
			result = super.shouldOverrideUrlLoading(view, url);
		} else {
			fragment.urlOpened = true;
			Intent intent = null;
			if (url.contains("http://203.0.113.10/WebApplication/MobilePage/userindex.html")) {
				intent = new Intent(fragment.getActivity(),
						NoTitleWebViewActivity.class);
				intent.putExtra("current_url", fragment.currentUrl);
				intent.putExtra("user_web", url);
			} else {
				intent = new Intent(fragment.getActivity(),
						TitleWebViewActivity.class);
				intent.putExtra("current_url", url);
			}
			// Started without a result, so returning from these pages does not reload the message
			// tab.
			fragment.startActivity(intent);
			result = true;
		}
		return result;
	}
}
