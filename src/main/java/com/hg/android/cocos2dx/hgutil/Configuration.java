package com.hg.android.cocos2dx.hgutil;

/**
 * Build settings of this game: it has no more-games intro and no own more-games or offline-banner
 * link, so the callers use their defaults.
 */
public class Configuration {

	public static boolean hasMoregamesIntro() {
		return false;
	}

	public static String getMoregamesUrl() {
		return null;
	}

	public static String getOfflineBannerUrl() {
		return null;
	}
}
