/*
 * Tracks which url a view wants (url) and which one it already shows (loadedUrl), comparing urls
 * without regard to case.
 */
package com.drateno.image;

public class ImageTag {
	private String url;
	private String loadedUrl;

	public ImageTag(String url) {
		this.url = url;
	}

	public boolean isLoaded() {
		return (url != null) && (loadedUrl != null)
				&& url.equalsIgnoreCase(loadedUrl);
	}

	public static boolean isSameTag(ImageTag a, ImageTag b) {
		// Null tags never match, and a's url must be non-null.
		return (a != null) && (b != null)
				&& a.url.equalsIgnoreCase(b.url);
	}

	public void setLoadedUrl(String url) {
		this.loadedUrl = url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
