// Stand-in for the Xiaomi SDK's app settings (a sign-in and billing service, not rebuilt).
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {

	private int appId;
	private String appKey;
	private MiGameType appType;
	private boolean weakAccount;
	private ScreenOrientation orientation = ScreenOrientation.vertical;

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAppType(MiGameType appType) {
		this.appType = appType;
	}

	public MiGameType getAppType() {
		return appType;
	}

	public void setWeakAccount(boolean weakAccount) {
		this.weakAccount = weakAccount;
	}

	public boolean isWeakAccount() {
		return weakAccount;
	}

	public ScreenOrientation getOrientation() {
		return orientation;
	}
}
