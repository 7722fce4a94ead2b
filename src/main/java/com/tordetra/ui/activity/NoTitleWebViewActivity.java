/*
 * Shows the page named by the user_web extra in a WebView with no title bar and adds the stored
 * Token as a query parameter. The back key walks the web history. The back area closes the screen
 * and returns result 20016 when the login flag changed while the screen was open. A result of
 * 20016 arriving here reloads the page, and request 1000 returning OK reloads it with a freshly
 * read Token.
 */
package com.tordetra.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import com.tordetra.R;
import com.tordetra.utils.ContextHolder;
import com.tordetra.utils.PrefsUtils;

public class NoTitleWebViewActivity extends Activity implements View.OnClickListener
{
	RelativeLayout backArea;
	private WebView webView;
	public String returnUrl;
	public String currentUrl;
	public boolean needsReload = false;
	private String userWebUrl;
	private boolean loggedIn;
	public String loginUrl = "http://203.0.113.10/HTXWebApplication/MobilePage/login.html";
	
	/**
	 * If the URL already has a query after html, the Token is added with &; otherwise everything
	 * after the first 'html' is dropped, so 'a/p.html#top' becomes 'a/p.html?Token=T'.
	 */
	final String appendToken(String url)
	{
		if(url.contains("html?"))
			url = url + "&Token=" + PrefsUtils.getString("Token", "");
		else
			url = url.split("html")[0] + "html?Token=" + PrefsUtils.getString("Token", "");
		return url;
	}
	
	Handler uiHandler = new NoTitleWebViewHandler(this);
	
	final void scheduleReload()
	{
		// This posts on backArea, so initViews must have run first; the runnable fires after 300
		// ms.
		backArea.postDelayed(new ShowWebViewRunnable(this), 300L);
	}
	
	public void initViews()
	{
		// A snapshot of the login flag, compared with the current value when the back area is
		// clicked.
		loggedIn     = PrefsUtils.getBoolean("login", false);
		webView 	 = (WebView)findViewById(R.id.no_title_web_view);
		backArea 	 = (RelativeLayout)findViewById(R.id.no_title_web_view_back);
		backArea.setOnClickListener(this);
	}
	
	public void loadPage()
	{
		configWebView();
		currentUrl  = getIntent().getStringExtra("current_url");
		userWebUrl  = getIntent().getStringExtra("user_web");
		
		String url;
		// The user_web extra must be present; unlike appendToken, nothing is cut from the URL, so
		// 'p.html' becomes 'p.html?Token=T'.
		if(userWebUrl.contains("html?"))
			url = userWebUrl + "&Token=" + PrefsUtils.getString("Token", "");
		else
			url = userWebUrl + "?Token=" + PrefsUtils.getString("Token", "");
		
		System.out.println("------Url = " + userWebUrl);
		webView.loadUrl(url);
	}
	
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" }) 
	public void configWebView()
	{
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.requestFocus();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// No cache is used, so each load goes to the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  
		webView.addJavascriptInterface(new ContextHolder(this), "android");
        webView.setWebViewClient(new NoTitleWebViewClient(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		if((resultCode == RESULT_OK) && (requestCode == 1000))
        {
           needsReload = false;
           
           // 登录返回后，带上新的 Token 重新加载页面
           String url = appendToken(userWebUrl);
           webView.loadUrl(url);
        }
		else if(resultCode == 20016)
		{
			loadPage();
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.no_title_web_view_back:
			// A changed login state is reported as result 20016, which onActivityResult in this
			// class answers by reloading.
			if(loggedIn != PrefsUtils.getBoolean("login", false))
				setResult(20016, new Intent());
			finish();
			break;
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_web_no_title);
		
		View statusBar = findViewById(R.id.status_bar);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
           getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
           statusBar.setVisibility(View.VISIBLE);
        }
        else
        	statusBar.setVisibility(View.GONE);
		
		initViews();
		loadPage();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{  
	       // Only the first press of back, not auto-repeats, steps back through the page history;
	       // with no history the default handling runs.
	       if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
	       {
	    	   webView.goBack();
	    	   return true;
	       }
	       return super.onKeyUp(keyCode, event);
	}
}
