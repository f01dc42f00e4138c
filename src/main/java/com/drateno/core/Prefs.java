/*
 * Static helpers that read, write and remove string values in a named private SharedPreferences
 * file.
 */
package com.drateno.core;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

	public static String getString(Context context, String sharedName, String key,String def) {
		if (context == null) {
			// A null context returns null, not def.
			return null;
		}

		return context.getSharedPreferences(sharedName, Context.MODE_PRIVATE).getString(key, def);
	}

	public static void putString(Context context, String sharedName, String key, String value) {
		if (context == null) {
			return;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes synchronously before it returns, and its boolean result is ignored.
		editor.commit();
	}
	
	public static void remove(Context context,String sharedName, String key) {
		// Unlike the other two helpers, this one needs a non-null context.
		SharedPreferences preferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(key);
		editor.commit();
	}
}
