// Stand-in for the Xiaomi SDK's signed-in user (a sign-in service, not rebuilt).
package com.xiaomi.gamecenter.sdk.protocol;

public class LoginUser {

	private static LoginUser current;
	private final String accountName;

	public LoginUser(String accountName) {
		this.accountName = accountName;
	}

	public static LoginUser getCurrent() {
		return current;
	}

	public static void setCurrent(LoginUser user) {
		current = user;
	}

	public String getAccountName() {
		return accountName;
	}
}
