package com.drateno.sdk;

import android.os.Message;

/**
 * A MessageCallback whose work is named execute.
 */
public interface MainThreadTask extends MessageCallback {
	void execute(Message message);

	@Override
	default void onMessage(Message message) {
		execute(message);
	}
}
