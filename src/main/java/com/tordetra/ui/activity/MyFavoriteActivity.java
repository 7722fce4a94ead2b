/*
 * Opens the collection web page in the shared web screen, with the stored Token read once when
 * this activity is constructed.
 */
package com.tordetra.ui.activity;

import com.tordetra.utils.PrefsUtils;

public class MyFavoriteActivity extends WebViewActivity 
{
	private String url = "http://203.0.113.10/HTXWebApplication/MobilePage/usercollect.html?Token=" 
						+ PrefsUtils.getString("Token", "");

	@Override
	protected String getUrl()
	{
		return url;
	}
	
	@Override
	protected String getPageTitle()
	{
		return "我的收藏";
	}
}
