/*
 * Abstract load request holding a url, an optional callback, a retry counter and the loaded image,
 * which it keeps as compressed bytes rather than as a Bitmap.
 */
package com.drateno.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapRequest {
	private String url;
	private BitmapCallback callback;
	private int maxRetries = 3;
	private int retryCount;
	private byte[] data;

	public BitmapRequest(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public BitmapCallback getCallback() {
		return callback;
	}

	public void setCallback(BitmapCallback callback) {
		this.callback = callback;
	}

	public void incrementRetry() {
		retryCount += 1;
	}

	public boolean canRetry() {
		// The counter starts at zero and retryCount 0 through 3 pass, so after four failed loads
		// the request is no longer queued.
		return retryCount <= maxRetries;
	}

	public byte[] getData() {
		return data;
	}

	public Bitmap decodeBitmap() {
		if (data == null)
			return null;
		// Each call decodes a new Bitmap from the stored bytes.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public void setBitmap(Bitmap bitmap) {
		if (bitmap != null)
			data = ImageCodec.compress(bitmap);
	}
}
