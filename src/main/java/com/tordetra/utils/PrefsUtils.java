/*
 * Static get and put access to one private SharedPreferences file named "config". It is opened
 * through ApplicationUtils.getInstance on every call, so it only works after the application's
 * onCreate has run. Each put uses commit, which writes synchronously before returning.
 */
package com.tordetra.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

	private static SharedPreferences prefs() {
		return ApplicationUtils.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public static String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public static int getInt(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public static void putString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}
}
