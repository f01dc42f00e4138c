package com.drateno.sdk;

/**
 * The SDK's own API URLs, built on Build.API_SERVER_URL.
 */
public final class Urls {
	public static final String authUrl = Build.API_SERVER_URL + Build.AUTH_PATH;
	public static final String configUrl = Build.API_SERVER_URL + Build.CONFIG_PATH;
	public static final String snsInfosUrl = Build.API_SERVER_URL + Build.SNS_INFOS_PATH;
}
