/*
 * Checks WeChat and QQ login from the login screen. The first login with an unknown platform
 * account goes through ThirdNicknameActivity to choose a nickname, and a later login with the same
 * account finishes LoginActivity directly with a fresh Token. Results are checked in PrefsUtils
 * and through GetEditInfo on the server.
 */
package com.tordetra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.tordetra.AppTest;
import com.tordetra.R;
import com.tordetra.ui.activity.LoginActivity;
import com.tordetra.ui.activity.ThirdNicknameActivity;
import com.tordetra.utils.PrefsUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** WeChat / QQ login: first time through ThirdNicknameActivity, later straight through. */
public class ThirdPartyLoginTest extends AppTest {

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void qqLoginAsksNicknameOnceThenGoesStraightThrough() throws Exception {
        // Sets the account the QQ platform reports; the asserts below show the first value comes
        // back as login_user and the second as OutNickName.
        ShareSDK.getPlatform(QQ.NAME).setAccount("acct-qq-1", "QQ网名", "");
        LoginActivity first = login();
        click(first, R.id.btn_yktx);
        // With no account yet for this QQ id, the login asks for a nickname.
        ThirdNicknameActivity nick = next(first, ThirdNicknameActivity.class);
        type(nick, R.id.another_nickname_input, "acct企鹅一号");
        click(nick, R.id.another_nickname_confirm_btn);
        waitUntil(nick::isFinishing);
        // login_type 2 marks this QQ login; the WeChat flow carries 1.
        assertEquals(2, PrefsUtils.getInt("login_type", 0));
        assertEquals("acct-qq-1", PrefsUtils.getString("login_user", ""));
        String token = PrefsUtils.getString("Token", "");
        JSONObject info = post("GetEditInfo", token);
        assertEquals("acct企鹅一号", info.getString("Nickname"));
        // The server keeps the chosen nickname and the platform's own nickname separately.
        assertEquals("QQ网名", info.getString("OutNickName"));

        // Clears the login flag so the second run has to log in again.
        PrefsUtils.putBoolean("login", false);
        LoginActivity later = login();
        click(later, R.id.btn_yktx);
        waitUntil(later::isFinishing);
        // No nickname screen this time: LoginActivity itself finishes with RESULT_OK.
        assertNull(shadowOf(later).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(later).getResultCode());
        assertTrue(PrefsUtils.getBoolean("login", false));
        // A new Token is issued, but it maps to the same account, whose nickname is unchanged.
        assertNotEquals(token, PrefsUtils.getString("Token", ""));
        assertEquals("acct企鹅一号", post("GetEditInfo", PrefsUtils.getString("Token", "")).getString("Nickname"));
    }

    @Test
    public void wechatNicknameMustBeGivenAndFree() throws Exception {
        // Registers acctTaken3 so the nickname check below finds it in use.
        register("13710030001", "secret1", "acctTaken3");
        ShareSDK.getPlatform(Wechat.NAME).setAccount("acct-wx-1", "微信网名", "");
        LoginActivity login = login();
        click(login, R.id.btn_wdc);
        ThirdNicknameActivity nick = next(login, ThirdNicknameActivity.class);
        assertEquals(1, nick.getIntent().getIntExtra("login_type", 0));
        click(nick, R.id.another_nickname_confirm_btn);
        // An empty nickname is refused locally, with no wait.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.another_nickname_input, "acctTaken3");
        click(nick, R.id.another_nickname_confirm_btn);
        waitForToast("昵称已被使用");
        assertFalse(nick.isFinishing());
        // After a refused nickname the screen stays open and nothing is marked logged in.
        assertFalse(PrefsUtils.getBoolean("login", false));
    }
}
