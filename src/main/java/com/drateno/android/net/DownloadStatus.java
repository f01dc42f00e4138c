package com.drateno.android.net;

/**
 * HttpLoader's progress: state (0 preparing, 1 ready, 2 receiving, 3 done) and byte counts.
 */
public class DownloadStatus implements ProgressInfo {
	public int state;
	public int postLength;
	public int contentLength;
	public int downloadedLength;
}
