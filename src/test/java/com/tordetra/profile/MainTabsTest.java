/*
 * Drives MainActivity under Robolectric through its Mine and Messages tabs, once with a logged-in
 * user and once logged out. The logged-in case first uploads a small generated JPEG as the avatar
 * through AvatarUploader, then checks the Mine tab's profile fields and that the Messages web view
 * loads the notice pages with the session token appended. The logged-out case checks the login
 * prompts, the toasts, the LoginActivity and SettingActivity launches, and which fragment stays
 * visible after the activity is recreated.
 */
package com.tordetra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordetra.AppTest;
import com.tordetra.R;
import com.tordetra.network.AvatarUploader;
import com.tordetra.network.ResultCallback;
import com.tordetra.ui.activity.LoginActivity;
import com.tordetra.ui.activity.MainActivity;
import com.tordetra.ui.activity.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The Mine and Messages tabs of MainActivity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest extends AppTest {

    @Test
    public void mineAndMessageTabsShowTheLoggedInUser() throws Exception {
        // The token returned here is checked later as the Token query parameter of both message
        // pages.
        String token = loggedIn("13966101001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File jpg = new File(main.getCacheDir(), "a.jpg");
        // A 24 by 24 bitmap is written as a JPEG into the cache directory, so the avatar drawable
        // checked later must be 24 wide if it is this uploaded image.
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A one-element array lets the anonymous callback hand its result back to the test;
        // onFailure leaves it null, so a failed upload never satisfies the wait below.
        String[] reply = new String[1];
        new AvatarUploader().uploadAvatar(main, jpg.getPath(), new ResultCallback() {
            public void onSuccess(String result) { reply[0] = result; }
            public void onFailure() { }
        });
        // Waits for the upload reply before the Mine tab is opened, so the profile the tab loads
        // already carries the new avatar.
        waitUntil(() -> reply[0] != null);

        click(main, R.id.bottom_tab_mine);
        TextView nickname = main.findViewById(R.id.mine_user_nickname);
        ImageView avatar = main.findViewById(R.id.mine_user_icon);
        // Nickname and avatar arrive asynchronously, so both are polled before the other fields
        // are asserted; the expected nickname is the login phone prefixed with u.
        waitUntil(() -> nickname.getText().toString().equals("u13966101001") && avatar.getDrawable() != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_login_info).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_loginprompt_layout).getVisibility());
        // A fresh account shows VIP 1 and zero in both counters.
        assertEquals("VIP 1", ((TextView) main.findViewById(R.id.mine_vip)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.mine_order_num)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.mine_integral_num)).getText().toString());
        assertEquals(24, avatar.getDrawable().getIntrinsicWidth());

        // With a session, the Messages tab hides its login prompt and loads the first notice page
        // straight away.
        click(main, R.id.bottom_tab_message);
        WebView web = main.findViewById(R.id.message_webview);
        assertEquals(View.GONE, main.findViewById(R.id.message_login_promot).getVisibility());
        assertEquals("http://203.0.113.10/WebApplication/MobilePage/noticeup.html?Token=" + token, shadowOf(web).getLastLoadedUrl());
        // Each sub-tab tap reloads the web view, so the last loaded URL follows the selection: the
        // second tab gives notice.html, and the first goes back to noticeup.html.
        click(main, R.id.message_tab_second);
        assertEquals("http://203.0.113.10/WebApplication/MobilePage/notice.html?Token=" + token, shadowOf(web).getLastLoadedUrl());
        click(main, R.id.message_tab_first);
        assertEquals("http://203.0.113.10/WebApplication/MobilePage/noticeup.html?Token=" + token, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void loggedOutScreensAskForLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a stored session, the Mine tab shows the login prompt instead of the user block.
        click(main, R.id.bottom_tab_mine);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_loginprompt_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_login_info).getVisibility());
        // The orders row only toasts while logged out; tapping the prompt row then starts
        // LoginActivity, which is read here as the next started activity.
        click(main, R.id.mine_order);
        waitForToast("请先登录");
        click(main, R.id.mine_loginprompt_layout);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Settings stay reachable while logged out, but the logout line is hidden and the message
        // switch does not turn on; it toasts instead.
        click(main, R.id.mine_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.setting_logout_text).getVisibility());
        click(settings, R.id.setting_msg_switch_area);
        waitForToast("此功能需先登录");
        assertFalse(settings.findViewById(R.id.setting_msg_switch).isSelected());

        // Logged out, the Messages tab loads no page at all, so the shadow reports no URL, and
        // asking for the second sub-tab starts LoginActivity.
        click(main, R.id.bottom_tab_message);
        WebView web = main.findViewById(R.id.message_webview);
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_login_promot).getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());
        click(main, R.id.message_tab_second);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A second activity selects the Mine tab and is then recreated, as on rotation. The tags
        // of the fragments that are not hidden must then be exactly [MainFragment], so a restored
        // tab fragment left visible beside it fails the test.
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
        click(rotated.get(), R.id.bottom_tab_mine);
        rotated.recreate();
        assertEquals("[MainFragment]", rotated.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> !f.isHidden()).map(Fragment::getTag).collect(Collectors.toList()).toString());
    }
}
