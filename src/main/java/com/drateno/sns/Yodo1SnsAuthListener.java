package com.drateno.sns;

/**
 * Result of an SNS sign-in: 0 signed in, 1 cancelled, 2 failed.
 */
public interface Yodo1SnsAuthListener {
	void onYodo1SnsAuthResult(int result);
}
