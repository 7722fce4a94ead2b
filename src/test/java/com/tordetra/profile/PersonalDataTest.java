/*
 * Exercises PersonalDataActivity and the screens it starts for a result: avatar capture and crop,
 * gender, e-mail and mobile binding, and their refusal of bad input. Each child screen is built by
 * hand from the intent the parent requested, and its result is handed back to the parent with
 * returnTo. Robolectric does not carry results between activities by itself, which is why this is
 * done by hand. Server-side effects are checked by posting to the API again, and verification
 * codes are read from ApiServer.lastCode.
 */
package com.tordetra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.tordetra.AppTest;
import com.tordetra.R;
import com.tordetra.cache.AppPaths;
import com.tordetra.ui.activity.BindEmailActivity;
import com.tordetra.ui.activity.BindMobileStep1Activity;
import com.tordetra.ui.activity.BindMobileStep2Activity;
import com.tordetra.ui.activity.GenderActivity;
import com.tordetra.ui.activity.MainActivity;
import com.tordetra.ui.activity.PersonalDataActivity;
import com.tordetra.utils.PrefsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Personal data, avatar, gender, e-mail and mobile binding. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalDataTest extends AppTest {

    /**
     * Pops the intent of the latest startActivityForResult made by the activity. When nothing was
     * started, getNextStartedActivityForResult gives null and this throws a NullPointerException.
     */
    private static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /**
     * Checks that the intent targets the expected class before building that activity with it, so
     * the extras the parent put in the intent reach the child's onCreate.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until the child has called finish, then delivers its result code and data to the
     * parent under the original request, whose request code routes it in the parent's
     * onActivityResult.
     */
    private static void returnTo(Activity parent, Intent request, Activity child) {
        waitUntil(child::isFinishing);
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Builds a fresh screen and waits until the mobile row shows the given phone, which means the
     * profile reply has been applied.
     */
    private static PersonalDataActivity personalData(String phone) {
        PersonalDataActivity pd = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        waitUntil(() -> text(pd, R.id.personal_data_mobile_text).equals(phone));
        return pd;
    }

    @Test
    public void avatarFromCameraIsCroppedSavedAndUploaded() throws Exception {
        String token = loggedIn("13966102001", "secret1");
        // External storage is marked mounted before the camera is chosen; the saved image is
        // looked for later under AppPaths.imageDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.bottom_tab_mine);
        click(main, R.id.mine_login_info);
        PersonalDataActivity pd = next(main, PersonalDataActivity.class);
        waitUntil(() -> text(pd, R.id.personal_data_avatar_text).equals("u13966102001"));
        assertEquals("13966102001", text(pd, R.id.personal_data_mobile_text));
        // The server starts each user at Sex 2, and the screen shows that as empty text.
        assertEquals("", text(pd, R.id.personal_data_gender_text));

        click(pd, R.id.personal_data_avatar_custom);
        // In the chooser dialog, first_button is the choice that leads to an IMAGE_CAPTURE
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_button).performClick();
        Intent camera = started(pd);
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The output extra names the file the app expects the photo in; the test plays the camera
        // by writing a 300 by 300 JPEG there.
        Uri output = camera.getParcelableExtra("output");
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data, so the app has to read the photo from its own output
        // Uri and pass that same Uri to the crop request.
        shadowOf(pd).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = started(pd);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(output, crop.getData());
        // The crop returns a 200 by 200 bitmap in the data extra, smaller than the 300 wide photo,
        // so the width of 200 checked at the end proves that the cropped bitmap was the one saved
        // and uploaded.
        shadowOf(pd).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        waitForToast("头像上传成功");
        // Only files named by 14 digits followed by .jpg count; list gives null if the directory
        // is missing, which would fail with an exception rather than an assertion.
        String[] saved = new File(AppPaths.imageDir).list((d, n) -> n.matches("\\d{14}\\.jpg"));
        assertTrue(saved.length > 0);

        // The server must now hold an absolute avatar URL, and a new personal data screen must
        // load it back.
        assertTrue(post("GetEditInfo", token).getString("Avatar").startsWith("http://"));
        ImageView avatar = personalData("13966102001").findViewById(R.id.personal_data_avatar);
        waitUntil(() -> avatar.getDrawable() != null);
        assertEquals(200, avatar.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void genderAndEmailReturnToPersonalData() throws Exception {
        String token = loggedIn("13966102011", "secret1");
        PersonalDataActivity pd = personalData("13966102011");
        click(pd, R.id.personal_data_row_gender);
        Intent request = started(pd);
        GenderActivity gender = open(GenderActivity.class, request);
        // Tapping option 1 and then option 0 leaves option 0 chosen, so the last tap wins; the
        // label and the server's Sex of 0 both follow it.
        click(gender, R.id.option_1);
        click(gender, R.id.option_0);
        click(gender, R.id.bottom_btn_2);
        // The toast and the new label only appear once returnTo hands the result to the parent.
        returnTo(pd, request, gender);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("帅哥", text(pd, R.id.personal_data_gender_text));
        // The profile is read back from the server with the same token, which proves the change
        // was saved and not only shown.
        assertEquals(0, post("GetEditInfo", token).getInt("Sex"));

        click(pd, R.id.personal_data_row_email);
        request = started(pd);
        BindEmailActivity email = open(BindEmailActivity.class, request);
        type(email, R.id.input_email, "me.2011@example.com");
        click(email, R.id.bottom_btn_2);
        returnTo(pd, request, email);
        assertEquals("邮箱绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("me.2011@example.com", text(pd, R.id.personal_data_email_text));
        assertEquals("me.2011@example.com", post("GetEditInfo", token).getString("Email"));
    }

    @Test
    public void bindMobileWithResentCode() throws Exception {
        loggedIn("13966102021", "secret1");
        PersonalDataActivity pd = personalData("13966102021");
        click(pd, R.id.personal_data_row_mobile);
        Intent request = started(pd);
        BindMobileStep1Activity step1 = open(BindMobileStep1Activity.class, request);
        type(step1, R.id.input_phone, "13966102022");
        click(step1, R.id.btn_next);
        BindMobileStep2Activity step2 = next(step1, BindMobileStep2Activity.class);
        // Step 1 opens step 2 with FLAG_ACTIVITY_FORWARD_RESULT, so step 2's result goes straight
        // to PersonalDataActivity under the original request; that is why returnTo later takes
        // step2 as the child.
        assertTrue((step2.getIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // This is the code sent when step 1 checked the number.
        String first = ApiServer.lastCode("13966102022");
        // This tap falls inside the countdown; after the main looper is idled for 61 seconds, the
        // button shows its resend label again and the stored code is still the first one, so the
        // tap sent nothing.
        click(step2, R.id.btn_resend);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重发", text(step2, R.id.btn_resend));
        assertEquals(first, ApiServer.lastCode("13966102022"));
        click(step2, R.id.btn_resend);
        // A tap after the countdown sends a fresh code; the wait also needs the button to turn
        // selected again.
        waitUntil(() -> !first.equals(ApiServer.lastCode("13966102022")) && step2.findViewById(R.id.btn_resend).isSelected());

        // The latest code is read just before typing, because a resend replaces the earlier code
        // for that phone.
        type(step2, R.id.input_code, ApiServer.lastCode("13966102022"));
        type(step2, R.id.input_password, "newpass1");
        click(step2, R.id.bottom_btn_2);
        returnTo(pd, request, step2);
        assertEquals("手机绑定成功", ShadowToast.getTextOfLatestToast());
        // Binding the number also replaces the login_user preference. The server then accepts a
        // login with the new number and password, and Status 1 is its success reply.
        assertEquals("13966102022", PrefsUtils.getString("login_user", ""));
        assertEquals("13966102022", text(pd, R.id.personal_data_mobile_text));
        assertEquals(1, post("Login", "", "LoginName", "13966102022", "Pwd", "newpass1").getInt("Status"));
    }

    @Test
    public void screensRefuseBadInput() throws Exception {
        loggedIn("13966102031", "secret1");
        PersonalDataActivity pd = personalData("13966102031");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With cacheimage.jpg deleted, the camera result arrives with no photo on disk, which is
        // the no-photo case.
        new File(AppPaths.imageDir, "cacheimage.jpg").delete();
        click(pd, R.id.personal_data_avatar_custom);
        ShadowDialog.getLatestDialog().findViewById(R.id.first_button).performClick();
        shadowOf(pd).receiveResult(started(pd), Activity.RESULT_OK, null);
        waitForToast("没有拍照");
        click(pd, R.id.personal_data_avatar_custom);
        // second_button picks from the gallery. The picked Uri resolves through a RoboCursor whose
        // _data column names a file that does not exist.
        ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        RoboCursor picked = new RoboCursor();
        picked.setColumnNames(Arrays.asList("_data"));
        picked.setResults(new Object[][] {{"/gone.jpg"}});
        Uri image = Uri.parse("content://gallery.test/images/9");
        shadowOf(pd.getContentResolver()).setCursor(image, picked);
        shadowOf(pd).receiveResult(started(pd), Activity.RESULT_OK, new Intent().setData(image));
        waitForToast("没有找到浓缩图的原图路径");
        // After that failure, no crop request may have been started.
        assertEquals(null, shadowOf(pd).getNextStartedActivityForResult());
        // Resetting the toasts keeps the next wait from matching the identical earlier message.
        ShadowToast.reset();
        click(pd, R.id.personal_data_avatar_custom);
        ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        // A null _data value must fail the same way as a missing file.
        picked.setResults(new Object[][] {{null}});
        shadowOf(pd.getContentResolver()).setCursor(image, picked);
        shadowOf(pd).receiveResult(started(pd), Activity.RESULT_OK, new Intent().setData(image));
        waitForToast("没有找到浓缩图的原图路径");

        // Built without an intent, so the screen is tested on its own; me@example is refused and
        // the screen stays open.
        BindEmailActivity email = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        type(email, R.id.input_email, "me@example");
        click(email, R.id.bottom_btn_2);
        waitForToast("请输入正确格式的邮箱地址");
        assertFalse(email.isFinishing());

        BindMobileStep1Activity step1 = Robolectric.buildActivity(BindMobileStep1Activity.class).setup().get();
        type(step1, R.id.input_phone, "12966102032");
        // The error text differs before and after the tap: a short hint while typing, then the
        // full message once next is tapped.
        assertEquals("手机号码错误", text(step1, R.id.error_text));
        click(step1, R.id.btn_next);
        assertEquals("手机号码错误,请输入正确的手机号码", text(step1, R.id.error_text));
        // Another account now owns this number, so the server's bind check refuses it and step 1
        // stays open.
        register("13966102033", "secret1", "n13966102033");
        type(step1, R.id.input_phone, "13966102033");
        click(step1, R.id.btn_next);
        waitForToast("该手机号已被绑定");
        assertFalse(step1.isFinishing());

        type(step1, R.id.input_phone, "13966102034");
        click(step1, R.id.btn_next);
        BindMobileStep2Activity step2 = next(step1, BindMobileStep2Activity.class);
        click(step2, R.id.bottom_btn_2);
        waitForToast("请输入验证码");
        // Picks a code that cannot match: if the sent code is 000000 it types 111111, and
        // otherwise 000000, so the wrong-code reply is certain.
        type(step2, R.id.input_code, "000000".equals(ApiServer.lastCode("13966102034")) ? "111111" : "000000");
        // The password short has five characters, below the 6 to 20 the toast asks for; secret2
        // has seven and passes that rule, so the server's wrong-code reply is what comes back.
        type(step2, R.id.input_password, "short");
        click(step2, R.id.bottom_btn_2);
        waitForToast("请正确设置6-20个字符的登录密码");
        type(step2, R.id.input_password, "secret2");
        click(step2, R.id.bottom_btn_2);
        waitForToast("验证码错误或已失效");
        assertFalse(step2.isFinishing());
        // The phone stored on the server must be unchanged after the rejected bind.
        JSONObject info = post("GetEditInfo", PrefsUtils.getString("Token", ""));
        assertNotEquals("13966102034", info.getString("Phone"));
    }
}
