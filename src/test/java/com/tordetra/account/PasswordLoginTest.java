/*
 * Covers password login on LoginActivity. Starting from MainActivity's Mine tab, a registered
 * phone and password must finish the screen with RESULT_OK. They must also save the login
 * preferences, with type 3, and a Token the server accepts. A missing password and a wrong
 * password must each show their refusal and keep the user logged out.
 */
package com.tordetra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tordetra.AppTest;
import com.tordetra.R;
import com.tordetra.ui.activity.LoginActivity;
import com.tordetra.ui.activity.MainActivity;
import com.tordetra.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Password login on LoginActivity, entered from the Mine tab. */
public class PasswordLoginTest extends AppTest {

    @Test
    public void passwordLoginFromMineTab() throws Exception {
        // The account is only registered on the server here. Nothing is saved locally, so the app
        // starts logged out.
        register("13710020001", "secret1", "acctPwd1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.bottom_tab_mine);
        // The login prompt exists inside the Mine tab, so that tab is selected first.
        click(main, R.id.mine_loginprompt_layout);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.input_account, "13710020001");
        type(login, R.id.input_password, "secret1");
        click(login, R.id.tv_login);
        // The login request is asynchronous, so the test waits for the activity to finish before
        // checking results.
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(PrefsUtils.getBoolean("login", false));
        // Login type 3 marks a phone-and-password login, matching what loggedIn in the test base
        // saves.
        assertEquals(3, PrefsUtils.getInt("login_type", 0));
        assertEquals("13710020001", PrefsUtils.getString("login_user", ""));
        assertEquals("secret1", PrefsUtils.getString("login_password", ""));
        // The saved Token must work on the server, not merely be present.
        assertEquals(1, post("GetSelfBaseInfo", PrefsUtils.getString("Token", "")).getInt("Status"));
    }

    @Test
    public void refusedPasswordLoginShowsReason() throws Exception {
        register("13710020002", "secret2", "acctPwd2");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_account, "13710020002");
        click(login, R.id.tv_login);
        // With no password typed, the toast "please enter the login password" is asserted right
        // after the click, without waiting.
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_password, "wrong2");
        click(login, R.id.tv_login);
        // A wrong password needs a server round trip, so the test waits for the toast "wrong
        // username or password".
        waitForToast("用户名或密码错误");
        // A refused login keeps the screen open and leaves the login flag false.
        assertFalse(login.isFinishing());
        assertFalse(PrefsUtils.getBoolean("login", false));
    }
}
