/*
 * Application subclass that exposes itself through a static getInstance and creates the app's
 * storage directories at startup. It also gives the screen width in pixels and the app's version
 * name.
 */
package com.tordetra.utils;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.tordetra.cache.AppPaths;

import java.io.File;

public class ApplicationUtils extends Application {

	private static ApplicationUtils instance;

	private static Activity currentActivity;

	public static ApplicationUtils getInstance() {
		return instance;
	}

	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until this line has run. PrefsUtils and ToastUtils both go
		// through getInstance.
		instance = this;
		String[] dirs = { AppPaths.rootDir, AppPaths.imageDir, AppPaths.iconDir, AppPaths.fileDir, AppPaths.dbDir };
		for (String dir : dirs) {
			// mkdirs creates any missing parent directories, and its result is ignored when a
			// directory already exists.
			new File(dir).mkdirs();
		}
	}

	public int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the version name falls back to an empty string.
			return "";
		}
	}
}
