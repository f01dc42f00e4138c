package com.drateno.localization;

/**
 * Publisher tools of this build.
 */
public class Yodo1Tools {

	/** The distribution channel this build ships for; other channels (e.g. "GFAN") use their own ad app id. */
	public static final String GAME_CHANNEL = "default";

	public static String getGameChannel() {
		return GAME_CHANNEL;
	}
}
