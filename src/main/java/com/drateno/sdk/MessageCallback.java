package com.drateno.sdk;

import android.os.Message;

/**
 * Work that Yodo1SDK.runOnMainThread and sendHandlerMessage run on the main thread.
 */
public interface MessageCallback {
	void onMessage(Message message);
}
