/*
 * Routes navigation inside WebViewActivity. Each requested URL is passed through appendToken.
 * Login and user-index URLs open other screens and set redirected, photo URLs open a titled
 * viewer, and anything else loads in place. Finished pages update currentUrl and the title.
 */
package com.tordetra.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewNavigationClient extends WebViewClient {

    WebViewActivity activity;

    WebViewNavigationClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // After a redirect, currentUrl keeps the page the user came from, which is the value the
        // user-index branch passes as "current_url".
        if (!activity.redirected) {
            activity.currentUrl = url;
        }
        // Photo-viewer pages keep the existing title.
        if (!url.contains("photoview")) {
            activity.showTitle(view.getTitle());
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("shouldOverrideUrlLoading", "url = " + url);
        String loadUrl = activity.appendToken(url);
        // The checks run in order, so a URL containing both the login and user-index fragments
        // goes to LoginActivity.
        if (loadUrl.contains(activity.loginUrl)) {
            activity.redirected = true;
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivityForResult(intent, 1000);
        } else if (loadUrl.contains(activity.userIndexUrl)) {
            activity.redirected = true;
            Intent intent = new Intent(activity, NoTitleWebViewActivity.class);
            intent.putExtra("current_url", activity.currentUrl);
            intent.putExtra("user_web", loadUrl);
            activity.startActivityForResult(intent, 20016);
        } else if (loadUrl.contains("photoview")) {
            Intent intent = new Intent(activity, TitleWebViewActivity.class);
            intent.putExtra("current_url", loadUrl);
            activity.startActivityForResult(intent, 20016);
        } else {
            return super.shouldOverrideUrlLoading(view, loadUrl);
        }
        // Returning true tells the WebView not to load the URL itself, because another screen
        // handles it.
        return true;
    }
}
