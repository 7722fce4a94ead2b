package com.tordetra;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tordetra.utils.PrefsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Runs the app under Robolectric against the server stand-in, reached through the JVM proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // each Robolectric sandbox (e.g. per graphics mode) loads its own server class: point the proxy at this one
        if (server == null) {
            server = ApiServer.start(0);
        }
        ApiServer.useAsProxy();
    }

    /** Idles the main looper until done holds, while the app's requests run on their threads. */
    protected static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the activity that from starts next and creates it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            fail("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view; activities started before the click are dropped, so next() sees what the click starts. */
    protected static void click(Activity activity, int id) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into target/screenshots/NAME.png and returns the file. */
    protected static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Posts a form to the server stand-in's endpoint (through the proxy setting) and returns its JSON reply. */
    protected static JSONObject post(String endpoint, String token, String... fields) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10/HTXWebApi/api/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Token", token);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Registers phone with password and nickname on the server stand-in, as RegisterCompleteActivity does. */
    protected static void register(String phone, String password, String nickname) throws Exception {
        post("GetVerificationCode", "", "Phone", phone, "VerificationCodeType", "1");
        post("RegisterPhone", "", "Phone", phone, "Password", password, "VerificationCode", ApiServer.lastCode(phone),
                "NickName", nickname);
    }

    /** Registers and logs in as the password login screen does, saving the same preferences; returns the Token. */
    protected static String loggedIn(String phone, String password) throws Exception {
        register(phone, password, "u" + phone);
        String token = post("Login", "", "LoginName", phone, "Pwd", password).getString("Token");
        PrefsUtils.putString("Token", token);
        PrefsUtils.putBoolean("login", true);
        PrefsUtils.putInt("login_type", 3);
        PrefsUtils.putString("login_user", phone);
        PrefsUtils.putString("login_password", password);
        return token;
    }
}
