/*
 * Callback for the avatar loader used by MineFragment: when a load completes it puts a rounded
 * copy of the bitmap into the fragment's avatar view, and a failed load leaves the view as it was.
 */
package com.tordetra.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tordetra.utils.CommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class AvatarLoadCallback extends BitmapLoadCallBack {

	final MineFragment fragment;

	AvatarLoadCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadFailed(View container, String uri, Drawable drawable) {
	}

	@Override
	public void onLoadCompleted(View container, String uri, Bitmap bitmap,
			BitmapDisplayConfig config, BitmapLoadFrom from) {
		// 对图片进行圆角处理
		fragment.avatarImage
				.setImageBitmap(CommonUtils.toRoundCorner(bitmap, 360.0F));
	}
}
