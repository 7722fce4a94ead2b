/*
 * Walks the screens reached from the Mine tab: settings with its two switches, cache size and
 * logout, then feedback, then the about page. The last test checks the toasts shown for empty
 * feedback, for a token the server does not know and for a refused connection. At the end it
 * points HTTP back at the test server through ApiServer.useAsProxy.
 */
package com.tordetra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.tordetra.AppTest;
import com.tordetra.R;
import com.tordetra.cache.AppPaths;
import com.tordetra.ui.activity.AboutActivity;
import com.tordetra.ui.activity.FeedbackActivity;
import com.tordetra.ui.activity.MainActivity;
import com.tordetra.ui.activity.PersonalDataActivity;
import com.tordetra.ui.activity.SettingActivity;
import com.tordetra.utils.PrefsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ApiServer;

/** Settings, feedback and about, entered from the Mine tab; error replies. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends AppTest {

    /**
     * Builds a new MainActivity with the Mine tab selected, so each test starts from a fresh
     * activity.
     */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.bottom_tab_mine);
        return main;
    }

    @Test
    public void settingsSwitchesCacheVersionAndLogout() throws Exception {
        String token = loggedIn("13966103001", "secret1");
        // Turns ButtonType 1 on at the server before the screen opens, so the hot switch must
        // start selected and the message switch not; the later IsBuy check shows that type 1 is
        // the hot switch.
        post("ManageSettingButtons", token, "ButtonType", "1", "Flag", "true");
        new File(AppPaths.imageDir).mkdirs();
        // A 2048-byte file in the image directory makes the shown cache size non-zero.
        try (FileOutputStream out = new FileOutputStream(new File(AppPaths.imageDir, "cached.jpg"))) {
            out.write(new byte[2048]);
        }
        MainActivity main = mineTab();
        click(main, R.id.mine_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        View hot = settings.findViewById(R.id.setting_hot_switch), msg = settings.findViewById(R.id.setting_msg_switch);
        waitUntil(hot::isSelected);
        assertFalse(msg.isSelected());
        assertEquals("V1.0.0", text(settings, R.id.setting_version_detail));
        assertNotEquals("0B", text(settings, R.id.setting_cache_detail));

        // Each tap flips its switch on screen at once, while the server is polled until IsPush is
        // true and IsBuy is false.
        click(settings, R.id.setting_msg_switch_area);
        click(settings, R.id.setting_hot_switch_area);
        assertTrue(msg.isSelected());
        assertFalse(hot.isSelected());
        waitUntil(() -> {
            try {
                JSONObject s = post("GetSettingButtonsValue", token);
                return s.getBoolean("IsPush") && !s.getBoolean("IsBuy");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // Clearing the cache deletes the file, and the label drops to 0B.
        click(settings, R.id.setting_clear_cache_area);
        waitUntil(() -> text(settings, R.id.setting_cache_detail).equals("0B"));
        assertFalse(new File(AppPaths.imageDir, "cached.jpg").exists());

        click(settings, R.id.setting_logout_text);
        assertTrue(settings.isFinishing());
        // The defaults true and x make these asserts fail if the keys were only missing: logout
        // must store false and an empty token.
        assertFalse(PrefsUtils.getBoolean("login", true));
        assertEquals("", PrefsUtils.getString("Token", "x"));
        // The result is handed to MainActivity by hand, with the settings intent as the request,
        // so the Mine tab redraws logged out with an empty order count.
        shadowOf(main).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_loginprompt_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_login_info).getVisibility());
        assertEquals("", text(main, R.id.mine_order_num));
    }

    @Test
    public void feedbackIsSent() {
        MainActivity main = mineTab();
        click(main, R.id.mine_feedback);
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        type(feedback, R.id.input_content, "扫码很好用");
        type(feedback, R.id.input_contact, "13966103011");
        click(feedback, R.id.bottom_btn_2);
        waitForToast("感谢您的宝贵意见！");
    }

    @Test
    public void aboutShowsServerText() {
        MainActivity main = mineTab();
        click(main, R.id.mine_about);
        AboutActivity about = next(main, AboutActivity.class);
        // The about text arrives as HTML; the screen must render it, so the paragraph text shows
        // without its tags.
        waitUntil(() -> text(about, R.id.text_about).contains("海外购物晒单分享平台"));
        assertFalse(text(about, R.id.text_about).contains("<p>"));
    }

    @Test
    public void emptyFeedbackAndErrorRepliesAreToasted() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Content made only of spaces counts as empty and is refused with a toast.
        type(feedback, R.id.input_content, "  ");
        click(feedback, R.id.bottom_btn_2);
        waitForToast("请给几句您宝贵的意见!");

        // A login flag paired with a token the server does not know makes the profile request
        // fail, and the server's message is toasted.
        PrefsUtils.putBoolean("login", true);
        PrefsUtils.putString("Token", "not-a-token");
        Robolectric.buildActivity(PersonalDataActivity.class).setup();
        waitForToast("Token无效，请重新登录");

        int deadPort;
        // Port 0 lets the OS pick a free port; closing the socket at once leaves that port with no
        // listener, so requests through it are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            deadPort = s.getLocalPort();
        }
        // Only the proxy port is replaced, so the app's HTTP calls go to the dead port and end in
        // the failure toast.
        System.setProperty("http.proxyPort", String.valueOf(deadPort));
        try {
            Robolectric.buildActivity(AboutActivity.class).setup();
            waitForToast("请求失败，请稍后重试（0）");
        } finally {
            // The finally block points the proxy back at the running server, so later tests reach
            // it even if the wait above fails.
            ApiServer.useAsProxy();
        }
    }
}
