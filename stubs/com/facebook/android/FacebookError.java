// Stand-in for the old Facebook SDK's error type (Facebook is a sign-in service, not rebuilt).
package com.facebook.android;

public class FacebookError extends RuntimeException {

	private final int errorCode;

	public FacebookError(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
