package com.drateno.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.drateno.sdk.Build;
import com.drateno.sdk.Yodo1SDK;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Downloaded images as files, one per URL, under the app's files/drateno/images.
 */
public class DiskCache {

	/** The image saved for url, or null. */
	public static Bitmap load(String url) {
		File file = fileOf(url);
		return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	/** Saves the image of url, on a thread of its own when async. */
	public static void save(String url, Bitmap bitmap, boolean async) {
		if (async)
			new BitmapSaveThread(url, bitmap).start();
		else
			save(url, bitmap);
	}

	static void save(String url, Bitmap bitmap) {
		File file = fileOf(url);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(ImageCodec.compress(bitmap));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			if (Build.isLogEnabled())
				Log.e("DiskCache", "save " + url, e);
		}
	}

	private static File fileOf(String url) {
		File dir = new File(Yodo1SDK.getInstance().getContext().getFilesDir(), "drateno/images");
		return new File(dir, ImageCodec.encodeKey(url));
	}
}
