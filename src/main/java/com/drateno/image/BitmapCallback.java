/*
 * Notified when a request is queued (onPending) and when it ends (onResult).
 */
package com.drateno.image;

public interface BitmapCallback {
	void onResult(BitmapRequest request);
	void onPending();
}
