/*
 * Thread that, once started, writes one bitmap to DiskCache under the given key, off the caller's
 * thread.
 */
package com.drateno.image;

import android.graphics.Bitmap;

final class BitmapSaveThread extends Thread {
	private final String key;
	private final Bitmap bitmap;
	
	BitmapSaveThread(String key, Bitmap bitmap){
        this.key = key; 
        this.bitmap = bitmap;
    }

	public final void run() {
		DiskCache.save(key, bitmap);
	}
}
