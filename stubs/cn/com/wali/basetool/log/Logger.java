// Stand-in for the Xiaomi SDK's logger (part of a sign-in and billing service, not rebuilt).
package cn.com.wali.basetool.log;

import android.util.Log;

public class Logger {

	public static void log(String tag, String message) {
		Log.i(tag, message);
	}
}
