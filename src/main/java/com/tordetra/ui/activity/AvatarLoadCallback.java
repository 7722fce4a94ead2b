/*
 * Receives the xUtils bitmap load result for the avatar on the personal data screen and shows it,
 * after rounding, in the activity's avatarView; a failed load leaves the view unchanged.
 */
package com.tordetra.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tordetra.utils.CommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class AvatarLoadCallback extends BitmapLoadCallBack<View> {
    final PersonalDataActivity activity;

    AvatarLoadCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadCompleted(View ignoredView, String ignoredPath, Bitmap bitmap, BitmapDisplayConfig ignoredConfig, BitmapLoadFrom ignoredFrom) {
        // The view, path and config passed in are ignored, so avatarView is always the target, and
        // the bitmap goes through CommonUtils.toRoundCorner with a radius of 360 first.
        this.activity.avatarView.setImageBitmap(CommonUtils.toRoundCorner(bitmap, 360.0F));
    }

    @Override
    public void onLoadFailed(View ignoredView, String ignoredPath, Drawable ignoredDrawable) {
    }
}
