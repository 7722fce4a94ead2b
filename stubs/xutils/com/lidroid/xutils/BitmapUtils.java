// Stand-in for xUtils 2 (com.lidroid.xutils), written from this app's callers: loads an http URL or a local file off the main thread, no caching.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.FileInputStream;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtils {
    private final Map<View, String> pending = new WeakHashMap<>();
    private boolean showOriginal;

    public BitmapUtils(Context context, String diskCachePath, int memoryCacheSize) {
    }

    /**
     * The flag is stored but load never reads it, so every image is decoded at full size. xUtils
     * otherwise scales the bitmap to the view unless this is set.
     */
    public void configDefaultShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, null);
    }

    public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
        pending.put(container, uri);
        HttpUtils.EXECUTOR.execute(() -> {
            Bitmap bitmap = load(uri);
            HttpUtils.post(() -> {
                if (pending.get(container) != uri) return;
                pending.remove(container);
                if (callBack == null) {
                    if (bitmap != null && container instanceof ImageView) ((ImageView) container).setImageBitmap(bitmap);
                } else if (bitmap != null) {
                    callBack.onLoadCompleted(container, uri, bitmap, new BitmapDisplayConfig(), BitmapLoadFrom.URI);
                } else {
                    callBack.onLoadFailed(container, uri, null);
                }
            });
        });
    }

    private static Bitmap load(String uri) {
        try {
            boolean http = uri.startsWith("http://") || uri.startsWith("https://");
            byte[] data = HttpUtils.readAll(http ? HttpUtils.open(uri).getInputStream() : new FileInputStream(uri));
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }
}
