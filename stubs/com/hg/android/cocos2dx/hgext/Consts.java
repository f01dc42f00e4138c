// Stand-in for the Google Play billing client's constants (a billing service, not rebuilt).
package com.hg.android.cocos2dx.hgext;

public class Consts {

	/** Response codes of the billing service; the ordinal is the code sent in RESPONSE_CODE. */
	public enum ResponseCode {
		RESULT_OK,
		RESULT_BILLING_UNAVAILABLE
	}

	public static final long BILLING_RESPONSE_INVALID_REQUEST_ID = -1;
}
