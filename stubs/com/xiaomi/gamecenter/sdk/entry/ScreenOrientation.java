// Stand-in for the Xiaomi SDK's screen orientation setting (a sign-in and billing service, not rebuilt).
package com.xiaomi.gamecenter.sdk.entry;

public enum ScreenOrientation {
	vertical, horizontal
}
