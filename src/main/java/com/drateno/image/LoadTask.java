/*
 * Runs one request on the loader's thread pool. It loads the bitmap, then either stores it in the
 * request or counts a failed try, and posts the request to the loader's handler.
 */
package com.drateno.image;

import android.graphics.Bitmap;
import android.os.Message;

final class LoadTask implements Runnable {

	final BitmapLoader loader;
	private final BitmapRequest request;

	LoadTask(BitmapLoader loader, BitmapRequest request) {
		super();
		this.loader = loader;
		this.request = request;

	}

	public final void run() {
		if(request == null)
		{
			System.out.println("args is null");
		}
		else if(request.getUrl() == null)
		{
			System.out.println("args.getPathUrl() null");
		}
		System.out.println("start task");
		Bitmap bitmap = loader.loadBitmap(request.getUrl());
		if (bitmap != null) {
			request.setBitmap(bitmap);
		} else {
			request.incrementRetry();
		}
		LoadResult result = new LoadResult(loader);
		result.request = request;
		Message message = new Message();
		message.obj = result;
		// The handler delivers the callback on its own thread rather than on this pool thread.
		loader.handler.sendMessage(message);
	}
}
