package com.tordetra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.wifi.WifiManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

	public static Bitmap toRoundCorner(Bitmap bitmap, float pixels) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
		// SRC_IN keeps the source pixels only where the rounded rectangle was painted, so the
		// corners of the ARGB_8888 output stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	public static boolean isEmail(String email) {
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	public static String formatTwoDecimals(double value) {
		return String.format(Locale.US, "%.2f", value);
	}

	public static String formatCurrentDate(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}

	public static String emptyIfNull(String s) {
		// Also treats the four-character text "null" as empty.
		return s == null || "null".equals(s) ? "" : s;
	}

	public static String getLocalIpAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		int ip = wifi.getConnectionInfo().getIpAddress();
		// The lowest byte is printed first: an int of 0x0101A8C0 gives 192.168.1.1.
		return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
	}

	public static String formatFileSize(long size) {
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			// Thresholds are binary: 1536 gives "1.50KB", and sizes from 1048576 up are shown in
			// MB.
			return String.format(Locale.US, "%.2fKB", size / 1024.0);
		}
		return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
	}

	public static String toUnicodeEscape(String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			sb.append(String.format("\\u%04x", (int) s.charAt(i)));
		}
		return sb.toString();
	}
}
