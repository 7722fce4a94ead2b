/*
 * Walks the show-order flow for a good: a barcode read from fed camera frames opens
 * ScanResultActivity, country and shop are chosen in NumberPickerDialog, LogisticsActivity records
 * shipping, and PublishExperienceActivity posts text and photos from the camera or the gallery.
 * Each screen's input checks are tested along the way. Results are read from the server's bbs list
 * through reflection rather than through the API. GraphicsMode NATIVE gives real bitmap encoding
 * and decoding, so JPEG files and cropped bitmaps keep their true sizes.
 */
package com.tordetra.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.tordetra.AppTest;
import com.tordetra.R;
import com.tordetra.bean.Selector;
import com.tordetra.dialog.NumberPickerDialog;
import com.tordetra.ui.activity.LogisticsActivity;
import com.tordetra.ui.activity.MainActivity;
import com.tordetra.ui.activity.PublishExperienceActivity;
import com.tordetra.ui.activity.ScanResultActivity;
import com.tordetra.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Scan a barcode, fill the good, logistics, and publish the experience with photos. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowOrderTest extends AppTest {

    /**
     * Reads a private field by reflection; getDeclaredField finds only fields declared on o's own
     * class, not inherited ones.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The server stand-in's record of a show order. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> bbs(String id) throws Exception {
        // BBSId is 1-based against the list, so id 3 reads element 2.
        return ((List<Map<String, String>>) field(server, "bbs")).get(Integer.parseInt(id) - 1);
    }

    private static <T extends Activity> T open(Class<T> type, String phone) throws Exception {
        // Logs the phone in and submits a good at shop 1 to get a fresh BBSId, then opens type on
        // it through the bbs_id extra.
        String id = post("SubmitGoodInfo", loggedIn(phone, "pw1234"), "GoodName", "保湿洗面奶", "ShopId", "1").getString("BBSId");
        return Robolectric.buildActivity(type, new Intent().putExtra("bbs_id", id)).setup().get();
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the picker of row once its list holds name, scrolls to it as the user would and confirms. */
    private static void pick(Activity a, int row, String name) {
        // A one-element array lets the lambda hand back the picker it found.
        NumberPicker[] p = new NumberPicker[1];
        // The picker may open before its list has loaded, so each poll clicks the row again and
        // dismisses the dialog when name is not listed yet.
        waitUntil(() -> {
            click(a, row);
            Dialog d = ShadowDialog.getLatestDialog();
            if (!(d instanceof NumberPickerDialog) || !d.isShowing()) return false;
            p[0] = d.findViewById(R.id.picker);
            if (Arrays.asList(p[0].getDisplayedValues()).contains(name)) return true;
            d.dismiss();
            return false;
        });
        int i = Arrays.asList(p[0].getDisplayedValues()).indexOf(name);
        // setValue does not call the change listener, so the listener is called directly, with old
        // value 0 and the new index, as a user scroll would.
        p[0].setValue(i);
        shadowOf(p[0]).getOnValueChangeListener().onValueChange(p[0], 0, i);
        // right_button confirms the choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
    }

    /** A 640x480 NV21 camera frame, white, with the EAN-13 code drawn into its luminance. */
    private static byte[] frame(String ean) throws Exception {
        // NV21 is a full luminance plane followed by a half-size interleaved chroma plane: 307200
        // Y bytes plus 153600 chroma bytes, 460800 in all.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        // 128 is neutral chroma, so the frame has no color.
        Arrays.fill(nv21, 640 * 480, nv21.length, (byte) 128);
        // A null ean leaves a blank white frame with nothing to decode.
        if (ean != null) {
            BitMatrix m = new MultiFormatWriter().encode(ean, BarcodeFormat.EAN_13, 400, 160);
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++)
                    if (m.get(x, y)) nv21[(y + 160) * 640 + x + 120] = 0;
        }
        return nv21;
    }

    /** Taps the add entry, picks camera or gallery, answers that app with a real JPEG, then the crop. */
    private static void addPhoto(Activity a, boolean camera) throws Exception {
        GridView g = a.findViewById(R.id.grid_view);
        // The last grid cell is the add entry that opens the camera or gallery chooser.
        int last = g.getAdapter().getCount() - 1;
        g.performItemClick(g.getAdapter().getView(last, null, g), last, last);
        // first_button picks the camera, second_button the gallery.
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.first_button : R.id.second_button).performClick();
        // data stays null for the camera reply; only the gallery reply carries a uri.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent, data = null;
        File file;
        if (camera) {
            // The camera intent names its output file in the output extra, so the JPEG is written
            // there.
            file = new File(((Uri) asked.getParcelableExtra("output")).getPath());
        } else {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, "g.jpg");
            // For the gallery, a MediaStore row is inserted under the uri the app asked to browse,
            // and the DATA path read back is where the JPEG must exist, so its folders are
            // created.
            data = new Intent().setData(a.getContentResolver().insert(asked.getData(), row));
            Cursor c = a.getContentResolver().query(data.getData(), new String[] {MediaStore.Images.Media.DATA}, null, null, null);
            c.moveToFirst();
            file = new File(c.getString(0));
            file.getParentFile().mkdirs();
        }
        try (OutputStream o = new FileOutputStream(file)) {
            // A 40x40 JPEG; its width is checked again after the crop request to show the same
            // file reached the crop step.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, data);
        // Answering the pick makes the app start a crop whose data uri must point at the 40-pixel
        // JPEG.
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        byte[] photo = Files.readAllBytes(Paths.get(crop.getData().getPath()));
        assertEquals(40, BitmapFactory.decodeByteArray(photo, 0, photo.length).getWidth());
        // The crop reply is a 200x200 bitmap; publishWithPhotosAndShare expects the stored file to
        // be 200 wide.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    private static void removePhoto(Activity a, int position) {
        GridView g = a.findViewById(R.id.grid_view);
        g.getAdapter().getView(position, null, g).findViewById(R.id.item_grid_img_red).performClick();
        waitUntil(() -> true);
    }

    @Test
    public void scanFillsGoodAndSubmitsIt() throws Exception {
        loggedIn("13977000001", "pw1234");
        // Registers camera 0 so CaptureActivity has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_title_barcode);
        CaptureActivity capture = next(main, CaptureActivity.class);
        // Reaches the activity's private camera so preview frames can be fed by hand.
        ShadowCamera camera = Shadow.extract(field(capture, "camera"));
        camera.invokePreviewCallback(frame(null));
        // A blank frame starts nothing.
        assertNull(shadowOf(capture).getNextStartedActivity());
        camera.invokePreviewCallback(frame("6901234567892"));
        ScanResultActivity scan = next(capture, ScanResultActivity.class);
        // The name, price, country and shop arrive from the server after the screen opens.
        waitUntil(() -> text(scan, R.id.et_name).equals("保湿洗面奶"));
        assertEquals("68.00 日本 松本清", text(scan, R.id.et_price) + " " + text(scan, R.id.et_country) + " " + text(scan, R.id.et_shop));
        // Picks a shop, changes the country, then picks a shop again; the record keeps only the
        // final country and shop, ShopId 3.
        pick(scan, R.id.ll_shop, "乐天免税店");
        pick(scan, R.id.ll_country, "韩国");
        pick(scan, R.id.ll_shop, "新罗免税店");
        click(scan, R.id.btn_submit);
        // bbs_id passed on to LogisticsActivity points at the record the submit saved.
        Map<String, String> b = bbs(next(scan, LogisticsActivity.class).getIntent().getStringExtra("bbs_id"));
        assertEquals("6901234567892 保湿洗面奶 68.00 韩国 3", b.get("BarCode") + " " + b.get("GoodName") + " " + b.get("Price")
                + " " + b.get("Country") + " " + b.get("ShopId"));
    }

    @Test
    public void scanResultChecksInput() throws Exception {
        ScanResultActivity scan = Robolectric.buildActivity(ScanResultActivity.class,
                new Intent().putExtra("scan_result", "1234567890128")).setup().get();
        // The server does not know this code, so the form starts empty and each submit reports the
        // next missing field: name, then price, then country.
        waitForToast("未找到该商品信息");
        click(scan, R.id.btn_submit);
        assertToast("请输入商品名称");
        type(scan, R.id.et_name, "面霜");
        click(scan, R.id.btn_submit);
        assertToast("请输入商品价格");
        type(scan, R.id.et_price, "12");
        click(scan, R.id.btn_submit);
        assertToast("请选择国家");
    }

    @Test
    public void logisticsWithCompanyOpensPublish() throws Exception {
        LogisticsActivity a = open(LogisticsActivity.class, "13977000003");
        click(a, R.id.logistics_option_1);
        pick(a, R.id.input_company, "中通快递");
        type(a, R.id.input_code, "ZT2024");
        type(a, R.id.input_remark, "7");
        click(a, R.id.bottom_btn_2);
        String id = next(a, PublishExperienceActivity.class).getIntent().getStringExtra("bbs_id");
        Map<String, String> b = bbs(id);
        // logistics_option_1 is saved as Type 2 with the company and code, and input_remark
        // becomes DayNum.
        assertEquals("2 中通快递 ZT2024 7", b.get("Type") + " " + b.get("CompanyName") + " " + b.get("CustomerCode") + " " + b.get("DayNum"));
    }

    @Test
    public void logisticsNeedsCompanyUnlessNone() throws Exception {
        LogisticsActivity a = open(LogisticsActivity.class, "13977000004");
        click(a, R.id.logistics_option_1);
        click(a, R.id.bottom_btn_2);
        assertToast("请选择转运公司");
        click(a, R.id.logistics_option_0);
        click(a, R.id.bottom_btn_2);
        String id = next(a, PublishExperienceActivity.class).getIntent().getStringExtra("bbs_id");
        // logistics_option_0 is saved as Type 1 with an empty company, so no company is asked for.
        assertEquals("1 ", bbs(id).get("Type") + " " + bbs(id).get("CompanyName"));
    }

    @Test
    public void publishWithPhotosAndShare() throws Exception {
        // Both photo tests mount external storage before adding photos.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PublishExperienceActivity a = open(PublishExperienceActivity.class, "13977000005");
        addPhoto(a, true);
        Thread.sleep(1000); // the app names each cropped photo by the second
        addPhoto(a, false);
        @SuppressWarnings("unchecked")
        List<Selector> photos = (List<Selector>) field(a, "selectors");
        // selectors backs the grid; each photo's id stays empty until it is stored on the server,
        // so this waits for both.
        waitUntil(() -> photos.get(0).getId().length() > 0 && photos.get(1).getId().length() > 0);
        String kept = photos.get(1).getId();
        // Removing the first photo leaves only the second, whose id must be the sole PicId
        // submitted.
        removePhoto(a, 0);
        type(a, R.id.et_content, "很好用，推荐");
        // tv_count shows 6, the content's length counting the comma.
        assertEquals("6", text(a, R.id.tv_count));
        click(a, R.id.ll_anonymous);
        click(a, R.id.iv_submit);
        waitForToast("分享完成");
        assertTrue(a.isFinishing());
        Map<String, String> b = bbs(a.getIntent().getStringExtra("bbs_id"));
        assertEquals(kept + " 很好用，推荐", b.get("PicId") + " " + b.get("Content"));
        Bitmap stored = BitmapFactory.decodeStream(new URL("http://203.0.113.10/HTXWebApi/files/" + kept).openStream());
        // The stored file is the 200-pixel crop result, not the 40-pixel source.
        assertEquals(200, stored.getWidth());
    }

    @Test
    public void atMostNinePhotos() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PublishExperienceActivity a = open(PublishExperienceActivity.class, "13977000006");
        click(a, R.id.iv_submit);
        assertToast("请秀秀你的心得吧~");
        GridView g = a.findViewById(R.id.grid_view);
        // While the grid is empty, cell 0 is the add entry.
        g.performItemClick(g.getAdapter().getView(0, null, g), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        RoboCursor noPath = new RoboCursor();
        noPath.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        // A gallery reply whose cursor has a null DATA path gets a toast and adds no photo.
        noPath.setResults(new Object[][] {{null}});
        Uri image = Uri.parse("content://gallery.test/images/1");
        shadowOf(a.getContentResolver()).setCursor(image, noPath);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(image));
        assertToast("没有找到浓缩图的原图路径");
        for (int i = 0; i < 9; i++) addPhoto(a, true);
        // Nine photos fill the grid and the add cell is gone, so item 8 is a named photo.
        assertEquals(9, g.getAdapter().getCount());
        assertTrue(((Selector) g.getAdapter().getItem(8)).getName().length() > 0);
        removePhoto(a, 0);
        assertEquals(9, g.getAdapter().getCount());
        // After one removal the add cell returns at position 8 with an empty name, so the count
        // stays 9.
        assertEquals("", ((Selector) g.getAdapter().getItem(8)).getName());
    }
}
