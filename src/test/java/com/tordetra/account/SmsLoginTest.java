/*
 * Tests login with an SMS code, reached from the login screen's forgot-password dialog: a full
 * login that asks for a second code after the countdown and then checks the stored login state,
 * plus refusals for a short or unregistered phone, an empty code and a wrong code. The second step
 * can also be opened directly by Intent once a code has been requested through post.
 */
package com.tordetra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tordetra.AppTest;
import com.tordetra.R;
import com.tordetra.ui.activity.LoginActivity;
import com.tordetra.ui.activity.VCodeLoginStep1Activity;
import com.tordetra.ui.activity.VCodeLoginStep2Activity;
import com.tordetra.utils.PrefsUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** SMS-code login from LoginActivity's "短信验证码登录" option, with a resent code. */
public class SmsLoginTest extends AppTest {

    @Test
    public void smsCodeLoginWithResentCode() throws Exception {
        String phone = "13710040001";
        register(phone, "secret1", "acctSms1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forgot_password);
        // second_option of the same dialog that ResetPasswordTest opens with first_option.
        ShadowDialog.getLatestDialog().findViewById(R.id.second_option).performClick();
        VCodeLoginStep1Activity step1 = next(login, VCodeLoginStep1Activity.class);
        type(step1, R.id.login_phone_input, phone);
        click(step1, R.id.test_confirm_btn);
        VCodeLoginStep2Activity step2 = next(step1, VCodeLoginStep2Activity.class);
        // This is the first code; the resend must replace it.
        String first = ApiServer.lastCode(phone);
        // Advances the main looper past the resend countdown so send_code_button accepts the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(step2, R.id.send_code_button);
        waitUntil(() -> !first.equals(ApiServer.lastCode(phone)));
        type(step2, R.id.register_two_code_input, ApiServer.lastCode(phone));
        click(step2, R.id.register_two_confirm_btn);
        // A successful login finishes step2 with RESULT_OK and writes the login flag, user and
        // Token into PrefsUtils.
        waitUntil(step2::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
        assertTrue(PrefsUtils.getBoolean("login", false));
        assertEquals(phone, PrefsUtils.getString("login_user", ""));
        // The stored Token is accepted by GetSelfBaseInfo, so it is a live session and not a
        // placeholder.
        assertEquals(1, post("GetSelfBaseInfo", PrefsUtils.getString("Token", "")).getInt("Status"));
    }

    @Test
    public void smsLoginRefusals() throws Exception {
        VCodeLoginStep1Activity step1 = Robolectric.buildActivity(VCodeLoginStep1Activity.class).setup().get();
        // Ten digits is rejected locally with no request.
        type(step1, R.id.login_phone_input, "1371004000");
        click(step1, R.id.test_confirm_btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.login_phone_input, "13710040002");
        click(step1, R.id.test_confirm_btn);
        // This phone is well formed but was never registered.
        waitForToast("该手机号尚未注册");

        String phone = "13710040003";
        register(phone, "secret3", "acctSms3");
        // Requests a code directly with VerificationCodeType 2, the same call ResetPasswordTest
        // makes, so step2 can open without step1.
        post("GetVerificationCode", "", "Phone", phone, "VerificationCodeType", "2");
        VCodeLoginStep2Activity step2 = Robolectric.buildActivity(VCodeLoginStep2Activity.class,
                new Intent().putExtra("Phone", phone)).setup().get();
        click(step2, R.id.register_two_confirm_btn);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // Appending 9 makes a code that cannot match the one sent.
        type(step2, R.id.register_two_code_input, ApiServer.lastCode(phone) + "9");
        click(step2, R.id.register_two_confirm_btn);
        waitForToast("验证码错误或已失效");
        // After the refusal the screen stays open for another try.
        assertFalse(step2.isFinishing());
    }
}
