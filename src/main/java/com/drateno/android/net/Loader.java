package com.drateno.android.net;

/**
 * Performs a request and reports to a RequestListener.
 */
public interface Loader {
	void start(NetRequest request);
}
