package com.drateno.localization;

import android.app.Activity;
import android.content.Context;

import com.drateno.sdk.Build;
import com.drateno.sdk.Yodo1SDK;

/**
 * Publisher tools of this build.
 */
public class Yodo1Tools {

	/** The distribution channel this build ships for (Build.CHANNEL); other channels (e.g. "GFAN") use their own ad app id. */
	public static String getGameChannel() {
		return Build.CHANNEL;
	}

	private static Yodo1Tools instance;

	public static Yodo1Tools getInstance() {
		if (instance == null) {
			instance = new Yodo1Tools();
		}
		return instance;
	}

	/** Starts the publisher SDK with this app's key and secret; its screens start from the activity. */
	public void drateno_init(Activity activity) {
		Yodo1SDK.init(activity, Build.APP_KEY, Build.APP_SECRET);
	}

	/** The same channel as getGameChannel(), for callers that hold a context. */
	public static String getGameChannel(Context context) {
		return Build.CHANNEL;
	}
}
