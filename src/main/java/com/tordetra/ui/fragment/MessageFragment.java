/*
 * Message tab with two sub-tabs, each loading a Token-bearing notice page into a WebView from the
 * layout; while the login preference is false it shows a login prompt. tabIndex picks the page: 0
 * loads noticeUpUrl and 1 loads noticeUrl, and pageLoaded stops initState and onHiddenChanged from
 * loading it twice. Any click while logged out opens LoginActivity for request 2, and a successful
 * result is passed on to the host through OnUserLoginListener. MessageWebViewClient reads
 * tabIndex, urlOpened and currentUrl to decide what to hide and where links go.
 */
package com.tordetra.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.cache.OnUserLoginListener;
import com.tordetra.dialog.MessageDialogListener;
import com.tordetra.ui.activity.LoginActivity;
import com.tordetra.utils.PrefsUtils;

/**
 * 消息Tab
 * 
 */
public class MessageFragment extends Fragment implements OnClickListener {
	private View rootView;

	private LinearLayout loginLayout;// 登录提示

	private TextView firstTab;
	private TextView secondTab;
	private WebView webView;

	private Button loginButton;
	private OnUserLoginListener loginListener;

	/**
	 * Both URLs are built when the fragment object is created; only refreshUrls brings in a newer
	 * Token.
	 */
	private String noticeUrl = "http://203.0.113.10/WebApplication/MobilePage/notice.html?Token="
			+ PrefsUtils.getString("Token", "");
	private String noticeUpUrl = "http://203.0.113.10/WebApplication/MobilePage/noticeup.html?Token="
			+ PrefsUtils.getString("Token", "");
	int tabIndex = 0;
	/**
	 * Set only by loadCurrentPage once logged in, so show and hide cycles reuse the loaded page,
	 * while refreshUrls and clicks load again regardless.
	 */
	private boolean pageLoaded = false;

	/**
	 * Set by MessageWebViewClient when a link is handed to another activity; while it is true,
	 * finished pages no longer overwrite currentUrl.
	 */
	boolean urlOpened = false;
	/**
	 * Sent as current_url when a user index link opens NoTitleWebViewActivity.
	 */
	String currentUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.message, container, false);
		initViews();
		initState();
		return rootView;
	}

	private void initViews() {
		loginLayout = (LinearLayout) rootView
				.findViewById(R.id.message_login_promot);
		loginButton = (Button) rootView.findViewById(R.id.button_login);
		firstTab = (TextView) rootView.findViewById(R.id.message_tab_first);
		secondTab = (TextView) rootView.findViewById(R.id.message_tab_second);
		webView = (WebView) rootView.findViewById(R.id.message_webview);
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		loginLayout.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	private void initState() {
		updateTabs();
		setupWebView();
		if (PrefsUtils.getBoolean("login", false)) {
			loginLayout.setVisibility(View.GONE);
			if (!pageLoaded) {
				loadCurrentPage();
			}
		} else {
			loginLayout.setVisibility(View.VISIBLE);
		}
	}

	private void updateTabs() {
		// Tab 0 marks secondTab as selected and gives firstTab orange text; tab 1 does the
		// reverse, and any other index changes nothing.
		switch (tabIndex) {
		case 0:
			firstTab.setSelected(false);
			secondTab.setSelected(true);
			firstTab.setTextColor(getResources().getColor(R.color.orange));
			secondTab.setTextColor(getResources().getColor(R.color.white));
			break;
		case 1:
			secondTab.setSelected(false);
			firstTab.setSelected(true);
			secondTab.setTextColor(getResources().getColor(R.color.orange));
			firstTab.setTextColor(getResources().getColor(R.color.white));
			break;
		default:
			break;
		}
	}

	private void loadCurrentPage() {
		// Checks the login flag again because refreshUrls calls this method without checking it.
		if (!PrefsUtils.getBoolean("login", false)) {
			loginLayout.setVisibility(View.VISIBLE);
		} else {
			loginLayout.setVisibility(View.GONE);
			pageLoaded = true;
			// Example: tabIndex 1 loads noticeUrl, while an index outside 0 and 1 sets pageLoaded
			// but loads nothing.
			switch (tabIndex) {
			case 0:
				webView.loadUrl(noticeUpUrl);
				break;
			case 1:
				webView.loadUrl(noticeUrl);
				break;
			default:
				break;
			}
		}
	}

	public void setupWebView() {
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.requestFocus();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// The client keeps this fragment so it can read tabIndex and write urlOpened and
		// currentUrl.
		webView.setWebViewClient(new MessageWebViewClient(this));
	}

	/**
	 * Call this after the stored Token changes; until then both URL fields keep the Token read at
	 * construction.
	 */
	public void refreshUrls() {
		noticeUrl = "http://203.0.113.10/WebApplication/MobilePage/notice.html?Token="
				+ PrefsUtils.getString("Token", "");
		noticeUpUrl = "http://203.0.113.10/WebApplication/MobilePage/noticeup.html?Token="
				+ PrefsUtils.getString("Token", "");
		loadCurrentPage();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 2:
				// Request 2 comes from onClick or LoginRequiredListener; this fragment only
				// forwards the login to the host activity.
				loginListener.onUserLogin();
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Activity activity) {
		try {
			// The host activity must implement OnUserLoginListener, or attaching fails with a
			// ClassCastException naming the activity.
			this.loginListener = (OnUserLoginListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnUserLoginListener");
		}
		super.onAttach(activity);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Repeats the initState check whenever the tab becomes visible, and loads only if nothing
		// has been loaded yet.
		if (!hidden) {
			if (PrefsUtils.getBoolean("login", false)) {
				loginLayout.setVisibility(View.GONE);
				if (!pageLoaded) {
					loadCurrentPage();
				}
			} else {
				loginLayout.setVisibility(View.VISIBLE);
			}
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only toggles the prompt; loading is left to initState, onHiddenChanged, clicks and
		// refreshUrls.
		if (PrefsUtils.getBoolean("login", false)) {
			loginLayout.setVisibility(View.GONE);
		} else {
			loginLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Its right button starts login with request 2, just as onClick does.
	 */
	MessageDialogListener dialogListener = new LoginRequiredListener(this);

	@Override
	public void onClick(View v) {
		// While logged out, every registered view, the tabs included, leads to login instead of
		// its own action.
		if (!PrefsUtils.getBoolean("login", false)) {
			Intent toLoginIntent = new Intent(getActivity(), LoginActivity.class);
			startActivityForResult(toLoginIntent, 2);
		} else {
			switch (v.getId()) {
			case R.id.message_tab_first:
				tabIndex = 0;
				updateTabs();
				break;
			case R.id.message_tab_second:
				tabIndex = 1;
				updateTabs();
				// Switching to the second tab applies the WebView settings again and installs a
				// new MessageWebViewClient before the load below.
				setupWebView();
				break;
			}
			// Runs on every click while logged in, so tapping the current tab or the login views
			// reloads the current page.
			loadCurrentPage();
		}
	}
}
