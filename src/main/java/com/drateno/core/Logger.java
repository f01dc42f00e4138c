/*
 * Prints messages to the Android log and also keeps each one as a LogEntry in a static list.
 * Nothing is printed or kept unless logging has been forced on with setForceEnabled or
 * Build.isLogEnabled() returns true.
 */
package com.drateno.core;

import android.util.Log;

import com.drateno.sdk.Build;

import java.util.ArrayList;
import java.util.Hashtable;

public class Logger {

	private static Hashtable tagTable = new Hashtable();
	private static ArrayList entries = new ArrayList();
	private static boolean forceEnabled = false;

	public static final void setForceEnabled(boolean enabled) {
		forceEnabled = enabled;
	}

	public static final void info(String message) {
		log("UT", Log.INFO, message);
	}

	public static final void infoWithTag(String tag, String message) {
		log(tag, Log.INFO, message);
	}

	public static final void log(String tag, int level, String message) {
		if (forceEnabled || Build.isLogEnabled()) {
			LogEntry entry = LogEntry.create(tag, level, message, null);
			entries.add(entry);
			// A level other than the five android.util.Log constants handled here is still kept in
			// entries but never printed.
			switch (level) {
			case Log.VERBOSE:
				android.util.Log.v(tag, message);
				break;
			case Log.DEBUG:
				android.util.Log.d(tag, message);
				break;
			case Log.INFO:
				android.util.Log.i(tag, message);
				break;
			case Log.WARN:
				android.util.Log.w(tag, message);
				break;
			case Log.ERROR:
				android.util.Log.e(tag, message);
				break;
			}
		}
	}
}
