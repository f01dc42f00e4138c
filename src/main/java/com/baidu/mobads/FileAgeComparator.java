/*
 * Gives the sort order for the cache trim in VideoUpdateThread, which deletes files from the front
 * of the sorted list. Example: files modified at 100 and 200 put the 100 file first, and equal
 * times with sizes 5 and 3 bytes put the 5-byte file first.
 */
package com.baidu.mobads;

import java.io.File;
import java.util.Comparator;

final class FileAgeComparator implements Comparator {
	final VideoPool pool;

	FileAgeComparator(VideoPool videoPool) {

		pool = videoPool;
	}

	public final int compareFiles(File file1, File file2) {
		// Oldest first, and larger first on equal times.
		int diff = Long.compare(file1.lastModified(), file2.lastModified());
		if (diff == 0) {
			diff = Long.compare(file2.length(), file1.length());
		}
		return diff;
	}

	@Override
	public final int compare(Object object1, Object object2) {
		return this.compareFiles((File) object1, (File) object2);
	}
}
