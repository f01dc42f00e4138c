// Stand-in for the Baidu ad SDK's logger (an ad service, not rebuilt): messages go to the Android log.
package com.baidu.mobads.util;

import android.util.Log;

import java.util.Arrays;

public class AdLog {

	private static final String TAG = "BaiduMobAds";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void logAll(Object... parts) {
		Log.d(TAG, Arrays.toString(parts));
	}

	public static void logWarning(String message) {
		Log.w(TAG, message);
	}

	public static void debug(Object... parts) {
		Log.d(TAG, Arrays.toString(parts));
	}

	public static void error(String message) {
		Log.e(TAG, String.valueOf(message));
	}
}
