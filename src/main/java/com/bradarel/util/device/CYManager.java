/*
 * Reports the default display's size in pixels and whether external storage is mounted; a
 * read-only mount gives false.
 */
package com.bradarel.util.device;

import android.app.Activity;
import android.os.Environment;
import android.util.DisplayMetrics;

public class CYManager {
	public static class ScreenSize {
		public int nWidth = 0;
		public int nHeight = 0;
	}

	public static ScreenSize getScreenSize(Activity a) {
		DisplayMetrics dm = new DisplayMetrics();
		// The metrics object is filled in place from the activity's window manager.
		a.getWindowManager().getDefaultDisplay().getMetrics(dm);
		ScreenSize size = new ScreenSize();
		size.nWidth = dm.widthPixels;
		size.nHeight = dm.heightPixels;
		return size;
	}

	public static boolean checkSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
