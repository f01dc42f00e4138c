package com.drateno.core;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drateno.sdk.Build;
import com.drateno.sdk.Yodo1SDK;

/**
 * Checks of the device's state that the SDK's requests rest on: network, Wi-Fi, the app's version
 * code, and the passphrase of the stored token.
 */
public class ActivityChecker {

	/** Whether a request can go out: the network is available. */
	public static boolean check(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/** Whether to refresh data from the network: only on Wi-Fi. */
	public static boolean shouldRefresh(Activity activity) {
		NetworkInfo info = activeNetwork(activity);
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isAvailable();
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/** The installed app's version code, 0 if unknown. */
	public static int getVersionCode() {
		Context context = Yodo1SDK.getInstance().getContext();
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	/** Passphrase of the stored token's encryption. */
	public static String getKey() {
		return Build.TOKEN_PASSPHRASE;
	}
}
