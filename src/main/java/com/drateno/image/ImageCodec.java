package com.drateno.image;

import android.graphics.Bitmap;

import com.drateno.core.Codec;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

/**
 * Cache keys of image URLs and the byte form of bitmaps.
 */
public class ImageCodec {

	/** A file-name-safe key of url: its MD5 in hex. */
	public static String encodeKey(String url) {
		try {
			return Codec.encode(MessageDigest.getInstance("MD5").digest(url.getBytes("utf-8")));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The bitmap as PNG bytes. */
	public static byte[] compress(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
