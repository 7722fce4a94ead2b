/*
 * Home tab that shows one WebView page whose address carries the stored Token. onCreateView
 * inflates the layout, builds the WebView in code inside the content container and loads homeUrl.
 * MainWebViewClient then sends link taps for login, user or other pages to separate activities,
 * most of them started for a result. onActivityResult answers a successful login (request 3), or
 * any result code of 20016, by calling reload. reload swaps in a fresh WebView and rebuilds
 * homeUrl from the current Token, and the client compares links against that shared field.
 */
package com.tordetra.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.tordetra.R;
import com.tordetra.ui.activity.RankingListActivity;
import com.tordetra.ui.activity.SearchActivity;
import com.tordetra.utils.ContextHolder;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.zxing.activity.CaptureActivity;

/**
 * 主Tab
 * 
 */
public class MainFragment extends Fragment implements OnClickListener {

	private View rootView;// 缓存Fragment view
	private LinearLayout contentLayout;
	private WebView webView;

	String TAG = "MainFragment";

	/**
	 * Built once when the fragment object is created, so it keeps the Token stored at that moment
	 * until reload replaces it.
	 */
	String homeUrl = "http://203.0.113.10/WebApplication/MobilePage/index.html?Token="
			+ PrefsUtils.getString("Token", "");

	/**
	 * MainWebViewClient looks for this string inside link URLs and opens the native login screen
	 * instead.
	 */
	public String loginUrl = "http://203.0.113.10/WebApplication/MobilePage/login.html";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.main, container, false);
		initViews();
		loadHome();
		return rootView;
	}

	private void initViews() {
		contentLayout = (LinearLayout) rootView.findViewById(R.id.content);
		// Created in code rather than taken from the layout, so reload can drop it and add a new
		// one to the same container.
		webView = new WebView(getActivity());
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(params);
		this.contentLayout.addView(webView);
		rootView.findViewById(R.id.main_title_notifications)
				.setOnClickListener(this);
		rootView.findViewById(R.id.main_title_barcode).setOnClickListener(this);
		rootView.findViewById(R.id.main_title_search).setOnClickListener(this);
	}

	private void loadHome() {
		setupWebView();
		// 日志中隐藏Token
		Log.e(TAG, "URL = "+homeUrl.replaceAll("Token=[^&]*", "Token=***"));
		webView.loadUrl(homeUrl);
	}

	/**
	 * 设置webview
	 */
	public void setupWebView() {
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.requestFocus();
		// JavaScript must stay enabled, because MainWebViewClient.onPageFinished hides the page
		// footer with an injected javascript: URL.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// Every load goes to the network, so a reload after login fetches the page for the new
		// Token.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new MainWebViewClient(this));
		// Page scripts can reach a ContextHolder for the current activity under the name android.
		webView.addJavascriptInterface(new ContextHolder(getActivity()),
				"android");
	}

	public void reload() {
		// Clearing the container first leaves only the new WebView in it.
		this.contentLayout.removeAllViews();
		webView = new WebView(getActivity());
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(params);
		this.contentLayout.addView(webView);
		setupWebView();
		String url = "http://203.0.113.10/WebApplication/MobilePage/index.html?Token="
				+ PrefsUtils.getString("Token", "");
		// Updating homeUrl keeps MainWebViewClient's equality check and the current_url extra it
		// sends in step with the new Token.
		homeUrl = url;
		webView.loadUrl(url);
		// 日志中隐藏Token
		Log.e("----main_refreshhtml---", "url="+url.replaceAll("Token=[^&]*", "Token=***"));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads after a successful return from the login screen opened by MainWebViewClient
		// (request 3), or whenever a child returns result code 20016, whatever its request code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 3:
				reload();
				break;
			}
		} else if (resultCode == 20016) {
			reload();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_title_notifications:// 排行榜
			// The ranking, search and web-page activities all use 20016 as their request code, but
			// only the result code decides whether onActivityResult reloads.
			startActivityForResult(new Intent(getActivity(),
					RankingListActivity.class), 20016);
			break;
		case R.id.main_title_barcode:
			// The scanner is started without a result, so returning from it never reloads the
			// page.
			startActivity(new Intent(getActivity(), CaptureActivity.class));
			break;
		case R.id.main_title_search:
			startActivityForResult(new Intent(getActivity(),
					SearchActivity.class), 20016);
			break;
		default:
			break;
		}
	}
}
