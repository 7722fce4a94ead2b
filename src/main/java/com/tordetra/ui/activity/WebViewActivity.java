/*
 * Base class for screens that show a single web page. Subclasses supply the URL and the title.
 * findViews builds the WebView in code inside webContainer, and initData applies the settings and
 * loads getUrl(). A successful login (request 1000) rebuilds the view and reloads the current
 * page's base with the new token. The back button and back key step through web history first.
 * When the screen closes, it returns result 20016 if the login state differs from what initLayout
 * recorded.
 */
package com.tordetra.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.tordetra.R;
import com.tordetra.utils.ContextHolder;
import com.tordetra.utils.PrefsUtils;

public abstract class WebViewActivity extends BaseActivity {
    public String currentUrl = "";

    public String loginUrl = "http://203.0.113.10/WebApp/MobilePage/login.html";

    public WebView webView;

    public LinearLayout webContainer;

    /**
     * Captured in initLayout and compared with the current login flag when the page is closed from
     * the back button.
     */
    public boolean wasLoggedIn;

    public String userIndexUrl = "http://203.0.113.10/WebApp/MobilePage/userindex.html";

    public boolean redirected = false;

    /**
     * With "a.html?x=1" and token T this gives "a.html?x=1&Token=T". "a.html" becomes
     * "a.html?Token=T", since only the text before the first "html" is kept.
     */
    String appendToken(String url) {
        if (url.contains("html?"))
            return url + "&Token=" + PrefsUtils.getString("Token", "");
        return url.split("html")[0] + "html?Token=" + PrefsUtils.getString("Token", "");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_webview);
        wasLoggedIn = PrefsUtils.getBoolean("login", false);
    }

    @Override
    protected String getTitleText() {
        return getPageTitle();
    }

    protected abstract String getPageTitle();

    @Override
    protected void findViews() {
        this.webContainer = (LinearLayout) findViewById(R.id.web_view_container);
        // The view is built in code rather than inflated; onActivityResult replaces it the same
        // way.
        this.webView = new WebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.webView.setLayoutParams(layoutParams);
        this.webContainer.addView(this.webView);
    }

    protected abstract String getUrl();

    @Override
    protected void initData() {
        initWebSettings();
        this.webView.loadUrl(getUrl());
    }

    @Override
    protected void bindBackButton() {
        super.bindBackButton();
        findViewById(R.id.common_back_area).setOnClickListener(new WebViewBackClickListener(this));
    }

    /**
     * Runs from initData and again on every onResume, so the settings, the "android" JavaScript
     * interface backed by ContextHolder, and WebViewNavigationClient are applied again to
     * whichever view is current.
     */
    public void initWebSettings() {
        WebSettings settings = this.webView.getSettings();
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        this.webView.requestFocus();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.addJavascriptInterface(new ContextHolder(this), "android");
        this.webView.setWebViewClient(new WebViewNavigationClient(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == RESULT_OK) && (requestCode == 1000)) {
            this.redirected = false;
            // When currentUrl contains no "html", there is nothing to rebuild, and the old view
            // stays as it is.
            if (!this.currentUrl.contains("html"))
                return;
            // After login, rebuild the web view and reload the page with the new token
            String url = this.currentUrl.split("html")[0] + "html?Token=" + PrefsUtils.getString("Token", "");
            // initWebSettings is not called here. The onResume that follows the result applies the
            // settings and the client to the new view.
            this.webContainer.removeAllViews();
            this.webView = new WebView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            this.webView.setLayoutParams(layoutParams);
            this.webContainer.addView(this.webView);
            this.webView.loadUrl(url);
        } else if (resultCode == 20016) {
            initData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            // As in the handler, default returns at once, and the back button case falls out of
            // the switch to the code below.
            case R.id.common_back_btn:
        }
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            // Tell the caller when the login state changed while browsing
            if (this.wasLoggedIn != PrefsUtils.getBoolean("login", false)) {
                // Code 20016 is the result that onActivityResult treats as a reason to reload, so
                // a WebViewActivity caller refreshes its page.
                setResult(20016, new Intent());
            }
            finish();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the first key-up of the back key goes back in history. Repeats, or a view with no
        // history, go to the default handling.
        if (this.webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initWebSettings();
    }
}
