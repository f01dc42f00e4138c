// Stand-in for the Xiaomi SDK's prepaid phone-card kinds (a billing service, not rebuilt).
package com.xiaomi.gamecenter.sdk.entry;

public enum CardType {
	CMCC, UNICOM, TELCOM
}
