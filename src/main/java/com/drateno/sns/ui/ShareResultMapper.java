package com.drateno.sns.ui;

/**
 * Turns a request's error code into a share result: 0 (no error) stays 0, any error is 3.
 */
final class ShareResultMapper {
	static int toShareResult(int errorCode) {
		return errorCode == 0 ? 0 : 3;
	}
}
