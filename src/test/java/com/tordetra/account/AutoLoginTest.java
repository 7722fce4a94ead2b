/*
 * Checks LauncherActivity's automatic login against the stub API server. A saved phone and
 * password must produce a fresh Token. A saved third-party account, with no password stored, must
 * also log in. A refused login, whether from a wrong saved password or an unknown third-party user
 * with a stale Token, must leave every login preference cleared.
 */
package com.tordetra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.tordetra.AppTest;
import com.tordetra.ui.activity.LauncherActivity;
import com.tordetra.ui.activity.MainActivity;
import com.tordetra.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Start screen logs in again with the saved account, or logs out when the server refuses it. */
public class AutoLoginTest extends AppTest {

    private static void start() {
        // Builds the launcher and blocks until it starts MainActivity, so any login it does at
        // start has finished or been refused.
        next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), MainActivity.class);
    }

    private static void assertLoggedIn(int type, String user) throws Exception {
        assertTrue(PrefsUtils.getBoolean("login", false));
        assertEquals(type, PrefsUtils.getInt("login_type", 0));
        assertEquals(user, PrefsUtils.getString("login_user", ""));
        // Beyond the saved preferences, the saved Token must be accepted by the server's
        // GetSelfBaseInfo, which returns Status 1.
        assertEquals(1, post("GetSelfBaseInfo", PrefsUtils.getString("Token", "")).getInt("Status"));
    }

    @Test
    public void savedPasswordLogsInAtStart() throws Exception {
        String old = loggedIn("13710010001", "secret1");
        start();
        assertLoggedIn(3, "13710010001");
        // A different Token proves that start performed a new login instead of keeping the Token
        // saved by loggedIn.
        assertNotEquals(old, PrefsUtils.getString("Token", ""));
    }

    @Test
    public void savedThirdPartyAccountLogsInAtStart() throws Exception {
        // The third-party account is created on the server first. After that, only the login type
        // 2 and the user id are saved locally.
        post("ThirdPartyFinish", "", "UID", "acct-qq-auto", "LoginType", "2", "Nickname", "acctAutoQQ");
        PrefsUtils.putInt("login_type", 2);
        PrefsUtils.putString("login_user", "acct-qq-auto");
        start();
        assertLoggedIn(2, "acct-qq-auto");
    }

    @Test
    public void refusedSavedLoginLogsOut() throws Exception {
        loggedIn("13710010002", "secret2");
        // The saved password no longer matches the account, so the server should refuse the login
        // at start.
        PrefsUtils.putString("login_password", "wrong2");
        start();
        assertLoggedOut();
        // Second refusal case: a login type 1 user the server does not know, together with a stale
        // Token.
        PrefsUtils.putBoolean("login", true);
        PrefsUtils.putInt("login_type", 1);
        PrefsUtils.putString("login_user", "acct-wx-unknown");
        PrefsUtils.putString("Token", "stale");
        start();
        assertLoggedOut();
    }

    private static void assertLoggedOut() {
        // The defaults (true, -1, null) differ from the expected values, so a key that is missing
        // instead of rewritten makes the check fail.
        assertFalse(PrefsUtils.getBoolean("login", true));
        assertEquals(0, PrefsUtils.getInt("login_type", -1));
        assertEquals("", PrefsUtils.getString("Token", null));
        assertEquals("", PrefsUtils.getString("login_user", null));
        assertEquals("", PrefsUtils.getString("login_password", null));
    }
}
