// Stand-in for the Baidu ad SDK's helpers (an ad service, not rebuilt): URL resolving, bitmap
// loading and dialling.
package com.baidu.mobads.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class AdUtils {

	/** A URL with a scheme stays as it is; a bare name is a file in the app's files folder. */
	public static String resolveUrl(Context context, String url) {
		return Uri.parse(url).getScheme() != null ? url : new File(context.getFilesDir(), url).getPath();
	}

	/** The bitmap at url; null when there is none. */
	public static Bitmap loadBitmap(URL url, boolean cache) {
		if (url == null) {
			return null;
		}
		try (InputStream in = url.openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			AdLog.error(e.getMessage());
			return null;
		}
	}

	public static void callPhone(Context context, String phone) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
