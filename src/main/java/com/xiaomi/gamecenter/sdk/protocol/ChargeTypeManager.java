/*
 * Declares a final holder class with one static ChargeType array field, initially null.
 */
package com.xiaomi.gamecenter.sdk.protocol;

public final class ChargeTypeManager {

	private static ChargeType[] chargeTypes = null;

}
