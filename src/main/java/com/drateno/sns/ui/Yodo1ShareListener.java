package com.drateno.sns.ui;

/**
 * Result of a share: 0 posted, 1 cancelled, 3 failed or no platform.
 */
public interface Yodo1ShareListener {
	void onYodo1ShareResult(int result);
}
