// Stand-in for the Xiaomi SDK's protocol keys (a sign-in service, not rebuilt).
package com.xiaomi.gamecenter.sdk.protocol;

public class ProtocolKeys {

	public static final String ACCOUNT = "account";
	public static final String USER_ID = "uid";
	public static final String SESSION = "session";
}
