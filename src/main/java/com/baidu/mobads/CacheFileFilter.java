/*
 * Accepts only file names that begin with "__sdk_", so a directory listing returns just the cached
 * ad files.
 */
package com.baidu.mobads;

import java.io.File;
import java.io.FilenameFilter;

final class CacheFileFilter implements FilenameFilter {
	final VideoPool pool;

	CacheFileFilter(VideoPool videoPool) {

		pool = videoPool;
	}

	@Override
	public final boolean accept(File directory, String filename) {
		return filename.startsWith("__sdk_");
	}
}
