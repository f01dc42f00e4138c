package com.hg.android.cocos2dx.hgutil;

import com.drateno.sdk.Build;

/**
 * Build settings of this game: it starts with the more-games intro, whose page comes from the
 * publisher's server (Build.API_SERVER_URL); it has no own offline-banner link, so that caller
 * uses its default.
 */
public class Configuration {

	public static boolean hasMoregamesIntro() {
		return true;
	}

	public static String getMoregamesUrl() {
		// The %s is left in for the caller to fill.
		return Build.API_SERVER_URL + "moregames/%s.zip";
	}

	public static String getOfflineBannerUrl() {
		// null means this build has no link of its own.
		return null;
	}
}
