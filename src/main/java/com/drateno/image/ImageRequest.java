/*
 * BitmapRequest that also carries the ImageTag matched against the target view, plus a loading
 * flag that ImageBinder checks so it doesn't submit twice.
 */
package com.drateno.image;

public class ImageRequest extends BitmapRequest {
	private ImageTag tag;
	private boolean loading;
	private int priority = 100;

	public ImageRequest(String url, ImageTag tag) {
		super(url);
		this.tag = tag;
	}

	public void setTag(ImageTag tag) {
		this.tag = tag;
	}

	public ImageTag getTag() {
		return tag;
	}

	public boolean getLoading() {
		return loading;
	}

	public void setLoading(boolean flag) {
		loading = flag;
	}
}
