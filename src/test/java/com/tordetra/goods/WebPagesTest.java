/*
 * Checks the app's web screens: the page each one loads with the stored Token added, how that
 * query is built, and where each screen's WebViewClient sends a link. A link may go to
 * LoginActivity, to NoTitleWebViewActivity, to TitleWebViewActivity, close the screen, or stay in
 * the WebView. The WebView is found by walking the window's view tree, and its client is called
 * directly, as the WebView would call it. Tests set Token in PrefsUtils and compare whole URLs.
 */
package com.tordetra.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordetra.AppTest;
import com.tordetra.R;
import com.tordetra.ui.activity.FAQActivity;
import com.tordetra.ui.activity.LoginActivity;
import com.tordetra.ui.activity.MainActivity;
import com.tordetra.ui.activity.MyCouponActivity;
import com.tordetra.ui.activity.MyFansActivity;
import com.tordetra.ui.activity.MyFavoriteActivity;
import com.tordetra.ui.activity.MyFocusActivity;
import com.tordetra.ui.activity.MyPointActivity;
import com.tordetra.ui.activity.MyShowOrderActivity;
import com.tordetra.ui.activity.NoTitleWebViewActivity;
import com.tordetra.ui.activity.RankingListActivity;
import com.tordetra.ui.activity.SearchActivity;
import com.tordetra.ui.activity.TitleWebViewActivity;
import com.tordetra.ui.activity.WebViewActivity;
import com.tordetra.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The web screens: their pages with the Token, and where their web view clients send links. */
public class WebPagesTest extends AppTest {
    private static final String HOST = "http://203.0.113.10/", PAGES = HOST + "HTXWebApplication/MobilePage/",
            HOME = HOST + "WebApplication/MobilePage/";

    /**
     * Depth-first search for the first WebView under v; returns null when there is none.
     */
    private static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        // Testing instanceof in the loop condition ends the loop at leaf views before any cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    private static WebView web(Activity a) {
        return web(a.getWindow().getDecorView());
    }

    private static String url(Activity a) {
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    /** Lets the client of a's web view see a link to url, as the WebView would; tells what opened. */
    private static String open(Activity a, String url) {
        WebView w = web(a);
        // The client's return value only matters when no activity was started and the screen did
        // not finish.
        boolean handled = shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, url);
        Intent i = shadowOf(a).getNextStartedActivity();
        // The result is the started screen's class name with its user_web extra, or current_url
        // when user_web is absent; otherwise finish, handled or loads, in that order. The regex
        // keeps only the text after the last dot.
        return i != null ? i.getComponent().getShortClassName().replaceAll(".*\\.", "") + " "
                + (i.hasExtra("user_web") ? i.getStringExtra("user_web") : i.getStringExtra("current_url"))
                : a.isFinishing() ? "finish" : handled ? "handled" : "loads";
    }

    /** On type's page, a link to the login page opens LoginActivity; after login the page reloads with the new Token. */
    private static Activity login(Class<? extends Activity> type, Intent intent, String loginUrl, String page) {
        // Seeds an old Token so the first load can be told apart from the reload.
        PrefsUtils.putString("Token", "old");
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        assertEquals(page + "?Token=old", url(a));
        WebView w = web(a);
        WebViewClient client = shadowOf(w).getWebViewClient();
        // Completes the first page load before the login link is followed.
        client.onPageFinished(w, url(a));
        client.shouldOverrideUrlLoading(w, loginUrl);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tordetra.ui.activity.LoginActivity", login.getComponent().getClassName());
        // The Token changes while LoginActivity is open, and the RESULT_OK reply must reload the
        // page with the new value.
        PrefsUtils.putString("Token", "new");
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals(page + "?Token=new", url(a));
        return a;
    }

    /**
     * userWeb may be null, as in the TitleWebViewActivity cases.
     */
    private static <T extends Activity> T start(Class<T> type, String currentUrl, String userWeb) {
        return Robolectric.buildActivity(type, new Intent().putExtra("current_url", currentUrl).putExtra("user_web", userWeb)).setup().get();
    }

    @Test
    public void pagesLoadWithToken() throws Exception {
        String t = loggedIn("13977000011", "pw1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HOME + "index.html?Token=" + t, url(main));
        click(main, R.id.main_title_notifications);
        assertEquals(PAGES + "talentlist.html?Token=" + t, url(next(main, RankingListActivity.class)));
        click(main, R.id.main_title_search);
        SearchActivity search = next(main, SearchActivity.class);
        assertEquals(HOST + "HTXWebApplication/Pages/search.html?Token=" + t, url(search));
        type(search, R.id.et_keyword, " 面霜 ");
        click(search, R.id.btn_search);
        assertEquals(PAGES + "searchresult2.html?Token=" + t + "&Keywords=\\u9762\\u971c", url(search));
        click(main, R.id.bottom_tab_mine);
        // rows, pages and screens are parallel arrays: each mine row must open its screen on the
        // matching page.
        int[] rows = {R.id.mine_faq, R.id.mine_order, R.id.mine_focus, R.id.mine_fans, R.id.mine_favorite, R.id.mine_coupons, R.id.mine_integral};
        String[] pages = {"commonproblem", "usersunsingle", "userattention", "userfans", "usercollect", "usercoupon", "userintegral"};
        Class<?>[] screens = {FAQActivity.class, MyShowOrderActivity.class, MyFocusActivity.class, MyFansActivity.class,
                MyFavoriteActivity.class, MyCouponActivity.class, MyPointActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(PAGES + pages[i] + ".html?Token=" + t, url(next(main, screens[i].asSubclass(Activity.class))));
        }
        click(main, R.id.mine_vip_layout);
        assertEquals(HOME + "viplevel.html?Token=" + t, url(next(main, NoTitleWebViewActivity.class)));
    }

    @Test
    public void tokenAppending() {
        PrefsUtils.putString("Token", "t");
        // The Token follows an existing query with an ampersand and starts a query otherwise, and
        // a trailing fragment is dropped.
        assertEquals(PAGES + "goods.html?id=3&Token=t", url(start(TitleWebViewActivity.class, PAGES + "goods.html?id=3", null)));
        assertEquals(PAGES + "goods.html?Token=t", url(start(TitleWebViewActivity.class, PAGES + "goods.html#top", null)));
        // NoTitleWebViewActivity loads user_web, not current_url.
        assertEquals(HOME + "userindex.html?UserId=5&Token=t", url(start(NoTitleWebViewActivity.class, HOME, HOME + "userindex.html?UserId=5")));
    }

    @Test
    public void loginPageOpensLoginThenReloads() {
        // After the reload, a link to the index carrying the new Token stays in the WebView.
        assertEquals("loads", open(login(MainActivity.class, null, HOME + "login.html", HOME + "index.html"), HOME + "index.html?Token=new"));
        // The ranking screen also treats a login page under the WebApp folder as a login link.
        login(RankingListActivity.class, null, HOST + "WebApp/MobilePage/login.html", PAGES + "talentlist.html");
        login(NoTitleWebViewActivity.class, new Intent().putExtra("current_url", HOME + "viplevel.html")
                .putExtra("user_web", HOME + "viplevel.html"), PAGES + "login.html", HOME + "viplevel.html");
        NoTitleWebViewActivity early = start(NoTitleWebViewActivity.class, HOME + "viplevel.html", HOME + "viplevel.html");
        // Without onPageFinished the link still opens LoginActivity, which carries neither
        // user_web nor current_url, hence null.
        assertEquals("LoginActivity null", open(early, PAGES + "login.html"));
        shadowOf(early).receiveResult(new Intent(early, LoginActivity.class), Activity.RESULT_OK, null);
        // The reply reloads with new, the Token left stored by the login call above.
        assertEquals(HOME + "viplevel.html?Token=new", url(early));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("LoginActivity null", open(search, PAGES + "login.html"));
    }

    @Test
    public void linksOpenUserIndexOrTitledPage() {
        PrefsUtils.putString("Token", "t");
        String user = HOME + "userindex.html?UserId=5", goods = HOME + "goods.html?id=3";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("NoTitleWebViewActivity " + user, open(main, user));
        assertEquals("TitleWebViewActivity " + goods, open(main, goods));
        assertEquals("loads", open(main, HOME + "index.html?Token=t"));
        WebViewActivity ranking = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        // The ranking screen adds the Token to its userIndexUrl before opening it.
        assertEquals("NoTitleWebViewActivity " + ranking.userIndexUrl + "?Token=t", open(ranking, ranking.userIndexUrl));
        assertEquals("TitleWebViewActivity " + PAGES + "photoview.html?Token=t", open(ranking, PAGES + "photoview.html"));
        // From the ranking screen a goods link stays in the WebView, while from the index it opens
        // TitleWebViewActivity.
        assertEquals("loads", open(ranking, PAGES + "goods.html"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // SearchActivity adds the Token to forwarded links; MainActivity passes them unchanged.
        assertEquals("NoTitleWebViewActivity " + user + "&Token=t", open(search, user));
        assertEquals("TitleWebViewActivity " + goods + "&Token=t", open(search, goods));
        NoTitleWebViewActivity vip = start(NoTitleWebViewActivity.class, HOME + "viplevel.html", HOME + "viplevel.html");
        assertEquals("TitleWebViewActivity " + goods + "&Token=t", open(vip, goods));
        assertEquals("loads", open(vip, HOST + "WebApp/MobilePage/userindex.html"));
        // On the VIP page, a userindex link under WebApp loads in place, while viplevel with
        // another query closes the screen.
        assertEquals("finish", open(vip, HOME + "viplevel.html?level=2"));
    }
}
