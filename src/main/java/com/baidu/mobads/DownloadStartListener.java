/*
 * Receives the download that the DownloadTask's web view resolves to. If external storage is
 * mounted, it records the MIME type, takes an extension from the URL path and starts a
 * DownloadAsyncTask on the full URL; otherwise it sets status -2 and cancels the task.
 */
package com.baidu.mobads;

import android.os.Environment;
import android.webkit.DownloadListener;

import com.baidu.mobads.common.AdLog;

final class DownloadStartListener implements DownloadListener {

    final DownloadTask owner;

    DownloadStartListener(DownloadTask downloadTask) {
       this.owner = downloadTask;
    }

	@Override
    public final void onDownloadStart(String url,String userAgent,String contentDisposition, String mimetype,long contentLength) {
        AdLog.debug("DownloaderTask", "Come into onDownloadStart", url, userAgent, mimetype, contentLength);
        try {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                owner.status = -2;	//存储卡不可读写
                owner.cancelWithMessage("外存储卡不可读写");
            }
            else {
                owner.mimeType = mimetype;
                owner.task = new DownloadAsyncTask(owner);
                String fullUrl = url;

                // 去掉url中的参数后，取最后一个"."之后的部分作为扩展名
                int index = url.indexOf("?");
                // Only a ? past index 0 is stripped.
                if (index > 0) {
                    url = url.substring(0, index);
                    AdLog.debug("DownloaderTask", "trunk url to:", url);
                }
                index = url.lastIndexOf(".");
                // Example: .../app.apk?x=1 becomes .../app.apk and yields .apk. .../v1.2/file
                // yields .2/file, rejected for its slash, and .jpeg is rejected for length 5, so
                // in both cases the MIME type decides later.
                if (index > 0 && index < (url.length() - 1)) {
	                String extensionCandidate = url.substring(index, url.length());
	                AdLog.debug("DownloaderTask", "trunk url to:", extensionCandidate);
	                if (!extensionCandidate.contains("/") && !extensionCandidate.contains("\\") && extensionCandidate.length()<5) {
						owner.extension = extensionCandidate;
					}
                }
                // The request uses fullUrl, with the query kept.
                owner.task.execute(new String[] { fullUrl });
            }
        }
        catch(Exception e){
            AdLog.debug("DownloaderTask", e);
        }
    }
}
