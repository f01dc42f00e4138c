// Stand-in for the Xiaomi SDK's charge kind (a billing service, not rebuilt): the type only.
package com.xiaomi.gamecenter.sdk.protocol;

public class ChargeType {
}
