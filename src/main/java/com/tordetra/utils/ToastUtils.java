package com.tordetra.utils;

import android.widget.Toast;

/**
 * Shows a short toast with the application instance as context.
 */
public class ToastUtils {

	public static void showToast(String text) {
		Toast.makeText(ApplicationUtils.getInstance(), text, Toast.LENGTH_SHORT).show();
	}
}
