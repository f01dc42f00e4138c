// Stand-in for the Xiaomi SDK's online purchase entry (a billing service, not rebuilt): its class loader only.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOnline {
}
