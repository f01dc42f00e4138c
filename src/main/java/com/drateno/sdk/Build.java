package com.drateno.sdk;

/**
 * The SDK's settings in one place: the log switch, the publisher API's base URL and paths, the
 * app's key and secret, the passphrase of the stored token and the game channel.
 */
public final class Build {
	/**
	 * Base of every API URL (other URLs are appended to it, so it ends with "/"). It points at the
	 * local stand-in of the publisher's web API (stubs/com/drateno/webapi); the system property
	 * drateno.api.url overrides it.
	 */
	public static final String API_SERVER_URL = System.getProperty("drateno.api.url", "http://127.0.0.1:18089/");

	public static final String AUTH_PATH = "auth/token.json";
	public static final String CONFIG_PATH = "config/keys.json";
	public static final String SNS_INFOS_PATH = "sns/infos.json";

	/** The app's key and secret with the publisher, for Yodo1SDK.init. */
	public static final String APP_KEY = "townsmen7free";
	public static final String APP_SECRET = "t7f-secret-0451";

	/** Passphrase of the AES key that encrypts the stored API token (ActivityChecker.getKey). */
	public static final String TOKEN_PASSPHRASE = "t7f-token-store";

	/** The game's distribution channel. */
	public static final String CHANNEL = "drateno";

	/** Log output, on with the system property drateno.log=true. */
	public static boolean isLogEnabled() {
		return Boolean.getBoolean("drateno.log");
	}
}
