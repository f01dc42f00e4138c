/*
 * Carries a finished request from a LoadTask to LoaderHandler as a Message object.
 */
package com.drateno.image;

final class LoadResult {
	BitmapRequest request;
	final BitmapLoader loader;

	LoadResult(BitmapLoader loader) {
		super();
		this.loader = loader;
	}
}
