/*
 * Keeps the local "more games" cache current on a low-priority background thread. It downloads the
 * .md5 file next to the zip URL and compares it with the hash stored in the cache through
 * getCachedHash; only when they differ does it download the zip and check its MD5 with computeMd5.
 * It then empties the cache directory, unpacks the entries and writes the md5 file last. A run
 * that stops partway therefore leaves no md5 file, so the next run downloads again.
 */
package com.hg.android.cocos2dx.moregames;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Thread used to check for available moregames updates
 * and download if an update is available.
 */
final class CacheDownloadThread extends Thread {
	final MoreGamesWebActivity activity;

	private final String url;

	public CacheDownloadThread(MoreGamesWebActivity activity, String url) {
		this.activity = activity;
		// Lowest priority, so the download and unpacking compete as little as possible with the
		// activity's UI thread.
		setPriority(MIN_PRIORITY);
		this.url = url;
	}
	
	@Override
    public final void run() {
		Log.i(activity.TAG, "start downloading " + url);

		// url ends in .zip in any case (see MoreGamesWebActivity); the rest keeps its case
		String urlHash = url.substring(0, url.length() - 4) + ".md5";
		// Example: a URL ending in list.ZIP gives a hash URL ending in list.md5.
		byte[] hashBytes = activity.download(urlHash);
		if (hashBytes == null) {
			Log.e(activity.TAG, "failed to load moregames md5 hash.");
			return;
		}
		// Lower-casing and trimming let a hash file with upper-case hex or a trailing newline
		// match computeMd5, which returns lower-case hex with no whitespace.
		String hash = new String(hashBytes).toLowerCase().trim();

		// getCachedHash gives an empty string when there is no cache or its md5 file can't be
		// read, so in those cases a real remote hash never matches and the zip is fetched.
		if (hash.equals(activity.getCachedHash())) {
			Log.i(activity.TAG, "moregames hash is up to date.");
			return;
		}

		byte[] bytes = activity.download(url);
		if (bytes == null) {
			Log.e(activity.TAG, "failed to load moregames cache.");
			return;
		}
		// If MD5 is unavailable, computeMd5 returns an empty string, the comparison below fails
		// and the old cache is kept untouched.
		String bytesHash = activity.computeMd5(bytes).toLowerCase().trim();
		if (!hash.equals(bytesHash)) {
			Log.e(activity.TAG, "md5 hash failed. Has " + bytesHash + ", expected: " + hash);
			return;
		}

		// The old content is deleted only after the new zip has passed its check, and its md5 file
		// goes with it, so the cache has no hash until extraction finishes.
		final File cacheDir = activity.getMoreGamesCacheDir();
		if (cacheDir.exists()) {
			for (File f : cacheDir.listFiles()) {
				f.delete();
			}
			cacheDir.delete();
		}
		cacheDir.mkdirs();

		try {
			ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(bytes));
			ZipEntry entry;
			// One buffer is reused for every entry.
			byte[] buffer = new byte[1024];
			int length;
			while((entry = zin.getNextEntry()) != null) {
				if (!entry.isDirectory()) {
					try {
						File f = new File(cacheDir, entry.getName());
						// only write entries that stay inside the cache directory
						if (f.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
							FileOutputStream out = new FileOutputStream(f);
							try {
								// On a ZipInputStream, read returns -1 at the end of the current
								// entry, so this loop copies exactly one file.
								while ((length = zin.read(buffer)) > 0) {
									out.write(buffer, 0, length);
								}
							} finally {
								out.close();
							}
						} else {
							// An entry whose path would leave the cache directory is logged and
							// skipped, and extraction goes on with the next entry.
							Log.e(activity.TAG, "store moregames zip #" + entry.getName());
						}
					} catch (IllegalArgumentException e) {
						Log.e(activity.TAG, "store moregames zip #" + entry.getName(), e);
					} catch (IOException e) {
						// an incomplete cache gets no md5, so it is downloaded again
						Log.e(activity.TAG, "store moregames zip #" + entry.getName(), e);
						return;
					}
				}
				// Closes the current entry so getNextEntry moves to the following one.
				zin.closeEntry();
			}
			zin.close();
		} catch (IOException e) {
			// (includes ZipException)
			Log.e(activity.TAG, "store moregames zip", e);
			return;
		}

		// write md5 hash
		try {
			// Stores the raw downloaded hash bytes, untrimmed; getCachedHash trims and lower-cases
			// them on reading, so the next comparison still matches.
			FileOutputStream out = new FileOutputStream(new File(cacheDir, "md5"));
			out.write(hashBytes);
			out.close();
		} catch (IOException e) {
			Log.e(activity.TAG, "store moregames md5", e);
			return;
		}

		// update complete and successful
		Log.i(activity.TAG, "stored moregames cache. hash=" + bytesHash + ", size=" + bytes.length);
	}
}
