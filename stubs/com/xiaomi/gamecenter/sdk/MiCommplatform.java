// Stand-in for the Xiaomi game-center SDK core (a sign-in and billing service, not rebuilt):
// it keeps the app info that the application hands it at start.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {

	private static MiCommplatform instance;
	private MiAppInfo appInfo;

	public static void Init(Context context) {
		instance = new MiCommplatform();
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void initial(int mode, MiAppInfo appInfo, Context context) {
		this.appInfo = appInfo;
	}

	public MiAppInfo getAppInfo() {
		return appInfo;
	}
}
