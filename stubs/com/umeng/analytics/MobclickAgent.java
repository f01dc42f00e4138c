// Stand-in for Umeng's analytics agent: sessions are only logged, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	public static void onResume(Context context) {
		Log.d("MobclickAgent", "session resumed: " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.d("MobclickAgent", "session paused: " + context.getClass().getName());
	}
}
