package com.drateno.sdk;

import com.drateno.android.net.Yodo1SDKResponse;

/**
 * Receives the result of an API request on the main thread.
 */
public interface Yodo1RequestListener {
	void onYodo1RequestComplete(Yodo1SDKResponse response);
}
