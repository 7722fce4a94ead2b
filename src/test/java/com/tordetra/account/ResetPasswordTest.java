/*
 * Covers the two reset-password screens: a full reset reached through the login screen's
 * forgot-password dialog, with a second code requested after the countdown, and refusals for a
 * short or unregistered phone, a missing code, a short password and a wrong code. The outcome is
 * confirmed on the server by calling Login directly with the old and the new password.
 */
package com.tordetra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tordetra.AppTest;
import com.tordetra.R;
import com.tordetra.ui.activity.LoginActivity;
import com.tordetra.ui.activity.ResetPwdStep1Activity;
import com.tordetra.ui.activity.ResetPwdStep2Activity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Reset password from LoginActivity's "重置密码" option, with a resent code. */
public class ResetPasswordTest extends AppTest {

    @Test
    public void resetPasswordFromLoginScreen() throws Exception {
        String phone = "13710060001";
        register(phone, "secret1", "acctReset1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forgot_password);
        // first_option of the dialog opened by tv_forgot_password leads to the reset flow;
        // SmsLoginTest takes second_option of the same dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_option).performClick();
        ResetPwdStep1Activity step1 = next(login, ResetPwdStep1Activity.class);
        type(step1, R.id.et_mobile, phone);
        click(step1, R.id.btn_submit);
        ResetPwdStep2Activity step2 = next(step1, ResetPwdStep2Activity.class);
        // This is the code sent when step1 submitted; the resend must replace it.
        String first = ApiServer.lastCode(phone);
        // Advances the main looper 61 seconds, past the resend countdown, so btn_get_code accepts
        // the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(step2, R.id.btn_get_code);
        // Polls until the server holds a code different from the first, showing that the resend
        // reached it.
        waitUntil(() -> !first.equals(ApiServer.lastCode(phone)));
        type(step2, R.id.et_code, ApiServer.lastCode(phone));
        type(step2, R.id.et_password, "newpass1");
        click(step2, R.id.btn_confirm);
        waitForToast("重置密码成功");
        assertTrue(step2.isFinishing());
        // Status 0 for the old password and 1 for the new one show the reset took effect on the
        // server.
        assertEquals(0, post("Login", "", "LoginName", phone, "Pwd", "secret1").getInt("Status"));
        assertEquals(1, post("Login", "", "LoginName", phone, "Pwd", "newpass1").getInt("Status"));
    }

    @Test
    public void resetPasswordRefusals() throws Exception {
        ResetPwdStep1Activity step1 = Robolectric.buildActivity(ResetPwdStep1Activity.class).setup().get();
        // Ten digits, one short of the eleven used everywhere else, is rejected before any
        // request.
        type(step1, R.id.et_mobile, "1371006000");
        click(step1, R.id.btn_submit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.et_mobile, "13710060002");
        click(step1, R.id.btn_submit);
        // This number is well formed but was never registered, so the server refuses it.
        waitForToast("该手机号尚未注册");

        String phone = "13710060003";
        register(phone, "secret3", "acctReset3");
        // Requests the code directly, so step2 can be opened by Intent without going through
        // step1.
        post("GetVerificationCode", "", "Phone", phone, "VerificationCodeType", "2");
        ResetPwdStep2Activity step2 = Robolectric.buildActivity(ResetPwdStep2Activity.class,
                new Intent().putExtra("Phone", phone)).setup().get();
        click(step2, R.id.btn_confirm);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.et_code, ApiServer.lastCode(phone) + "9");
        type(step2, R.id.et_password, "12345");
        click(step2, R.id.btn_confirm);
        // Five characters is below the 6 to 20 range, and this is reported before the wrong code
        // goes anywhere.
        assertEquals("请正确输入6-20个字符的密码", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.et_password, "newpass3");
        click(step2, R.id.btn_confirm);
        waitForToast("验证码错误或已失效");
        // The refused attempt leaves the original password working.
        assertEquals(1, post("Login", "", "LoginName", phone, "Pwd", "secret3").getInt("Status"));
    }
}
