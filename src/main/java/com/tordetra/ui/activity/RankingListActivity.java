/*
 * Supplies the ranking page title and its URL, with the stored token appended, to the
 * WebViewActivity base.
 */
package com.tordetra.ui.activity;

import com.tordetra.utils.PrefsUtils;

public class RankingListActivity extends WebViewActivity {
    @Override
    protected String getPageTitle() {
        return "排行榜";
    }

    @Override
    protected String getUrl() {
        return "http://203.0.113.10/HTXWebApplication/MobilePage/talentlist.html?Token=" +
                PrefsUtils.getString("Token", "");
    }
}
