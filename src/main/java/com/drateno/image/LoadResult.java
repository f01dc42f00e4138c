package com.drateno.image;

final class LoadResult {
	BitmapRequest request;
	final BitmapLoader loader;

	private LoadResult(BitmapLoader loader) {
		super();
		this.loader = loader;
	}

	LoadResult(BitmapLoader loader, byte b) {
		this(loader);
	}
}
