/*
 * Opens the points web page in the shared web screen, rebuilding the URL with the current Token on
 * each call.
 */
package com.tordetra.ui.activity;

import com.tordetra.utils.PrefsUtils;

public class MyPointActivity extends WebViewActivity 
{
	@Override
	protected String getUrl()
	{
		return "http://203.0.113.10/HTXWebApplication/MobilePage/userintegral.html?Token="
				+ PrefsUtils.getString("Token", "");
	}
	
	@Override
	protected String getPageTitle()
	{
		return "我的积分";
	}
}
