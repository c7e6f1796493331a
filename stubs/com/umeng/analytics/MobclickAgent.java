/*
 * Stand-in for the Umeng analytics SDK: events are only logged, and there is no online-parameter
 * service here, so every parameter reads "".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onEvent(Context c, String event) {
		Log.d(TAG, event);
	}

	public static void onEvent(Context c, String event, String label) {
		Log.d(TAG, event + ": " + label);
	}

	public static void onResume(Context c) {
		Log.d(TAG, "resume " + c.getClass().getSimpleName());
	}

	public static void onPause(Context c) {
		Log.d(TAG, "pause " + c.getClass().getSimpleName());
	}

	public static String getConfigParams(Context c, String key) {
		return "";
	}
}
