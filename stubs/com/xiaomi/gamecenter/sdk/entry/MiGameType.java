// Stand-in for the Xiaomi SDK's game kind (a sign-in and billing service, not rebuilt).
package com.xiaomi.gamecenter.sdk.entry;

public enum MiGameType {
	online, offline
}
