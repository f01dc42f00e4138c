package com.drateno.sdk.myenum;

/**
 * The SNS platform to share to; SNSTYPE_ALL lets the user pick one.
 */
public enum Yodo1SNSType {
	SNSTYPE_ALL("all"), SNSTYPE_SINA("sina_weibo"), SNSTYPE_TENCENT("tencent_weibo");

	private final String snsType;

	Yodo1SNSType(String snsType) {
		this.snsType = snsType;
	}

	public String getSnsType() {
		return snsType;
	}
}
