/*
 * Lazily creates one shared xUtils BitmapUtils that caches on disk under AppPaths.imageDir, and
 * hands that same instance to every caller.
 */
package com.tordetra.cache;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

public class BitmapHelper {

    private static BitmapUtils bitmapUtils;

    public static BitmapUtils getBitmapUtils(Context context) {
        // Only the first caller's context is used to build the instance; later contexts are
        // ignored.
        if (bitmapUtils == null)
            initBitmapUtils(context);
        return bitmapUtils;
    }

    private static void initBitmapUtils(Context context) {
        bitmapUtils = new BitmapUtils(context, AppPaths.imageDir, 32);
        bitmapUtils.configDefaultShowOriginal(false);
    }
}
