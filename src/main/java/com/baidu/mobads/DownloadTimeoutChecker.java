/*
 * Runs one minute after a download task starts. If the hidden web view has not reached 100%
 * progress, it marks the task failed, cancels it and stops the load; exceptions are only logged.
 */
package com.baidu.mobads;

import com.baidu.mobads.common.AdLog;

final class DownloadTimeoutChecker implements Runnable {

    final DownloadTask owner;

    DownloadTimeoutChecker(DownloadTask downloadTask){
    	this.owner= downloadTask;
    }

	@Override
	public final void run() {
    	try {
    		int newProgress = owner.webView.getProgress();
	        AdLog.info("DownloaderTask", "web view load progress = " + newProgress);
	        if (newProgress < 100) {
	            owner.status = -3;
	            owner.cancelWithMessage("下载失败");
	            owner.webView.stopLoading();
	        }
    	} catch (Exception e) {
			AdLog.debug("DownloaderTask", e);
		}
	}
}
