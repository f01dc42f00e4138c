/*
 * Web view client for the hidden download view: it logs page events, treats any load error as a
 * failed download, and follows every link or redirect in the same view so the final download
 * reaches DownloadStartListener.
 */
package com.baidu.mobads;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.mobads.common.AdLog;

final class DownloadWebViewClient extends WebViewClient {

	final DownloadTask owner;

	DownloadWebViewClient(DownloadTask downloadTask){
		this.owner = downloadTask;
	}

	@Override
    public final void onPageFinished(WebView view, String url) {
    	AdLog.debug(new Object[] {"DownloaderTask", "onPageFinished"});
    	super.onPageFinished(view, url);
    }

    @Override
	public final  void onPageStarted(WebView view, String url, Bitmap favicon) {
    	AdLog.debug(new Object[] {"DownloaderTask", "onPageStarted"});
		super.onPageStarted(view, url, favicon);
	}

    @Override
	public final  void onReceivedError(WebView view, int errorCode, String description,String failingUrl) {
    	AdLog.debug(new Object[] {"DownloaderTask", "onReceivedError"});
		// -3 is the same failure code DownloadAsyncTask uses; cancelWithMessage also clears the
		// URL key so a retry is possible.
		owner.status = -3;
		owner.cancelWithMessage("下载失败");
	}

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    	AdLog.debug(new Object[] {"DownloaderTask", "shouldOverrideUrlLoading"});
    	// Loading in the same view and returning true keeps every hop inside this view.
    	view.loadUrl(url);
		return true;
    }

}
