/*
 * Drives the two registration screens under Robolectric: a full sign-up started from the login
 * screen, the phone and password checks on the first screen, and refusals on the second screen for
 * a registered phone, a taken or short nickname, and a missing or wrong code. Each test uses its
 * own phone number, so accounts made by one test do not collide with another's. Codes are read
 * back with ApiServer.lastCode rather than typed as fixed values.
 */
package com.tordetra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tordetra.AppTest;
import com.tordetra.R;
import com.tordetra.ui.activity.LoginActivity;
import com.tordetra.ui.activity.RegisterActivity;
import com.tordetra.ui.activity.RegisterCompleteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Register from LoginActivity: phone and password, then code and nickname. */
public class RegisterTest extends AppTest {

    /**
     * Polls until the view shows exactly text; contentEquals compares against whatever
     * CharSequence the TextView holds, so a non-String buffer still matches.
     */
    private static void waitForText(RegisterCompleteActivity a, int id, String text) {
        TextView view = a.findViewById(id);
        waitUntil(() -> text.contentEquals(view.getText()));
    }

    /**
     * Opens the second step directly with the extras it expects, skipping RegisterActivity; the
     * password is always secret1.
     */
    private static RegisterCompleteActivity complete(String phone) {
        return Robolectric.buildActivity(RegisterCompleteActivity.class,
                new Intent().putExtra("Phone", phone).putExtra("Password", "secret1")).setup().get();
    }

    @Test
    public void registerFromLoginScreen() throws Exception {
        String phone = "13710050001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.et_phone, phone);
        type(reg, R.id.et_password, "secret1");
        click(reg, R.id.tv_next);
        RegisterCompleteActivity done = next(reg, RegisterCompleteActivity.class);
        // Waiting for the sent-code hint lets the code request finish before lastCode is read
        // below.
        waitForText(done, R.id.tv_hint, "验证码已发送至" + phone + ",请注意查收");
        type(done, R.id.et_nickname, "注册acct5");
        // Submits only after tv_countdown reports the typed nickname as available.
        waitForText(done, R.id.tv_countdown, "昵称可用");
        type(done, R.id.et_code, ApiServer.lastCode(phone));
        click(done, R.id.tv_submit);
        waitForToast("注册成功");
        assertTrue(done.isFinishing());
        // Status 1 from a direct Login call shows that the server created the account with the
        // typed password, not only that the screen said so.
        assertEquals(1, post("Login", "", "LoginName", phone, "Pwd", "secret1").getInt("Status"));
    }

    @Test
    public void phoneAndPasswordRules() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_phone, "12345678901");
        // The phone rule fires on typing alone, and 12345678901 is refused even though it has 11
        // digits.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Clears the typing toast, so the next assertion sees only the toast raised by the click.
        ShadowToast.reset();
        click(reg, R.id.tv_next);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone, "13710050002");
        click(reg, R.id.tv_next);
        assertEquals("请设置登录密码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_password, "12345");
        click(reg, R.id.tv_next);
        assertEquals("密码长度应在6到20个字符之间", ShadowToast.getTextOfLatestToast());
        // No rule passed, so no next screen was started.
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void codeAndNicknameRefusals() throws Exception {
        // Creates both the registered phone and the nickname that the later checks need to find
        // taken.
        register("13710050003", "secret3", "acct&Taken5");
        RegisterCompleteActivity taken = complete("13710050003");
        // For an already registered phone, the screen's own code request on open is refused, and
        // the message lands both in a toast and in tv_hint.
        waitForToast("该手机号已注册");
        assertEquals("该手机号已注册", ((TextView) taken.findViewById(R.id.tv_hint)).getText().toString());
        ShadowToast.reset();
        click(taken, R.id.btn_resend);
        waitForToast("该手机号已注册");

        String phone = "13710050004";
        RegisterCompleteActivity done = complete(phone);
        // Waits for the code the screen asked for on open, so lastCode below is not null.
        waitUntil(() -> ApiServer.lastCode(phone) != null);
        type(done, R.id.et_nickname, "acct&Taken5");
        waitForText(done, R.id.tv_countdown, "昵称不可用");
        click(done, R.id.tv_submit);
        // With the nickname unavailable and the code empty, the toast reports the missing code.
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(done, R.id.et_code, ApiServer.lastCode(phone));
        type(done, R.id.et_nickname, "abc");
        // abc has 3 characters, below the 4 to 20 range, and the message appears without any wait.
        assertEquals("请输入4-20个字符的昵称", ((TextView) done.findViewById(R.id.tv_countdown)).getText().toString());
        click(done, R.id.tv_submit);
        assertEquals("请输入4-20个字符的昵称", ShadowToast.getTextOfLatestToast());
        type(done, R.id.et_nickname, "acctFree5");
        // Appending 9 gives a code one digit longer than the one sent, so the server refuses it.
        type(done, R.id.et_code, ApiServer.lastCode(phone) + "9");
        click(done, R.id.tv_submit);
        waitForToast("验证码错误或已失效");
    }
}
