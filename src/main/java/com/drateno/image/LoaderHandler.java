/*
 * Runs on the loader's Looper thread and hands each LoadResult's request to its callback's
 * onResult, ignoring any message that has no object.
 */
package com.drateno.image;

import android.os.Handler;
import android.os.Message;

final class LoaderHandler extends Handler {
	final BitmapLoader loader;

	LoaderHandler(BitmapLoader loader) {
		this.loader = loader;
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.obj != null) {
			LoadResult result = (LoadResult) message.obj;
			if (result.request.getCallback() != null) {
				result.request.getCallback().onResult(result.request);
			}
		}
	}
}
