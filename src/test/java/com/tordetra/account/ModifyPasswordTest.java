/*
 * Covers the three-step password change. The full path starts at PersonalDataActivity and goes
 * through the old password, the new password and an SMS code, including a resend. It ends with the
 * saved and the server-side password both updated. A second test opens each step directly to check
 * its refusals: wrong old password, a too-short new password, an empty or wrong code, and an
 * unregistered phone.
 */
package com.tordetra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tordetra.AppTest;
import com.tordetra.R;
import com.tordetra.ui.activity.ModifyPwdStep1Activity;
import com.tordetra.ui.activity.ModifyPwdStep2Activity;
import com.tordetra.ui.activity.ModifyPwdStep3Activity;
import com.tordetra.ui.activity.PersonalDataActivity;
import com.tordetra.utils.PrefsUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Change password from PersonalDataActivity's password row: old password, new password, SMS code. */
public class ModifyPasswordTest extends AppTest {

    @Test
    public void changePasswordFromPersonalData() throws Exception {
        String phone = "13710070001";
        loggedIn(phone, "secret1");
        // The registration code is kept so later waits can tell when a new code has been sent.
        String regCode = ApiServer.lastCode(phone);
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        TextView mobile = data.findViewById(R.id.personal_data_mobile_text);
        // The phone row fills in only after the profile request returns, so the test waits before
        // clicking.
        waitUntil(() -> phone.contentEquals(mobile.getText()));
        click(data, R.id.personal_data_row_password);
        ModifyPwdStep1Activity step1 = next(data, ModifyPwdStep1Activity.class);
        type(step1, R.id.modify_pwd_origin_input, "secret1");
        click(step1, R.id.action_bar_btn_complete);
        ModifyPwdStep2Activity step2 = next(step1, ModifyPwdStep2Activity.class);
        type(step2, R.id.modify_pwd_new_input, "newpass1");
        click(step2, R.id.action_bar_btn_complete);
        ModifyPwdStep3Activity step3 = next(step2, ModifyPwdStep3Activity.class);
        // Opening step 3 requests a code by itself. The wait ends when the server's last code for
        // the phone differs from the registration code.
        waitUntil(() -> !regCode.equals(ApiServer.lastCode(phone)));
        String first = ApiServer.lastCode(phone);
        // Advances the main looper by 61 seconds before resending, so delayed main-thread tasks
        // posted within that span, such as a resend countdown, have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(step3, R.id.modify_pwd_code_verify_resend);
        waitUntil(() -> !first.equals(ApiServer.lastCode(phone)));
        // Uses the code from the resend, not the first one.
        type(step3, R.id.modify_pwd_code_verify_input, ApiServer.lastCode(phone));
        click(step3, R.id.modify_pwd_code_verify_submit);
        waitForToast("密码修改成功");
        // Success must finish step 3, store the new password in login_password and let the server
        // accept a login with it.
        assertTrue(step3.isFinishing());
        assertEquals("newpass1", PrefsUtils.getString("login_password", ""));
        assertEquals(1, post("Login", "", "LoginName", phone, "Pwd", "newpass1").getInt("Status"));
    }

    @Test
    public void changePasswordRefusals() throws Exception {
        String phone = "13710070002";
        loggedIn(phone, "secret2");
        String regCode = ApiServer.lastCode(phone);
        // Built without an Intent or a preceding screen, so this refusal is checked on its own.
        ModifyPwdStep1Activity step1 = Robolectric.buildActivity(ModifyPwdStep1Activity.class).setup().get();
        type(step1, R.id.modify_pwd_origin_input, "secret9");
        click(step1, R.id.action_bar_btn_complete);
        // Asserted right after click, with no wait, so the refusal toast "wrong original password"
        // has to appear while the click idles the main looper.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step1).getNextStartedActivity());
        ModifyPwdStep2Activity step2 = Robolectric.buildActivity(ModifyPwdStep2Activity.class).setup().get();
        // Five characters, one fewer than the 6 to 20 asked for by the toast.
        type(step2, R.id.modify_pwd_new_input, "12345");
        click(step2, R.id.action_bar_btn_complete);
        assertEquals("请输入6-20个字符的密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step2).getNextStartedActivity());

        ModifyPwdStep3Activity step3 = Robolectric.buildActivity(ModifyPwdStep3Activity.class,
                new Intent().putExtra("password", "newpass2")).setup().get();
        waitUntil(() -> !regCode.equals(ApiServer.lastCode(phone)));
        // With the code field empty, the toast "please enter the verification code" appears at
        // once.
        click(step3, R.id.modify_pwd_code_verify_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Appending a 9 gives a wrong code. The server's refusal is toasted, and the saved
        // password stays secret2.
        type(step3, R.id.modify_pwd_code_verify_input, ApiServer.lastCode(phone) + "9");
        click(step3, R.id.modify_pwd_code_verify_submit);
        waitForToast("验证码错误或已失效");
        assertEquals("secret2", PrefsUtils.getString("login_password", ""));

        // login_user now names an unregistered number, so the code request made on opening is
        // refused with "this phone number is not registered".
        PrefsUtils.putString("login_user", "13710070009");
        ModifyPwdStep3Activity unknown = Robolectric.buildActivity(ModifyPwdStep3Activity.class).setup().get();
        waitForToast("该手机号尚未注册");
        // The toast is reset so that the next wait can only pass on a new toast caused by the
        // resend.
        ShadowToast.reset();
        click(unknown, R.id.modify_pwd_code_verify_resend);
        waitForToast("该手机号尚未注册");
    }
}
