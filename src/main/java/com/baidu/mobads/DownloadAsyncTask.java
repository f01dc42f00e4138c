/*
 * Background half of a download. doInBackground fetches the URL into bddownload on external
 * storage and returns a code, which onPostExecute copies into the owning DownloadTask and acts on.
 * The file name is the owner's urlKey plus an extension, taken from the URL earlier or derived
 * here from the MIME type. While copying, writeToFile posts the percent done to the owner's
 * notification, with owner.status as the last step reached. Codes are 100 for success, -2 for
 * storage not writable, -3 for a failed fetch and -4 for a failed write.
 */
package com.baidu.mobads;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.baidu.mobads.common.AdLog;
import com.baidu.mobads.common.AdUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

final class DownloadAsyncTask extends AsyncTask {

    final DownloadTask owner;

    DownloadAsyncTask(DownloadTask downloadTask){
    	this.owner=downloadTask;
    }

	@Override
	protected final Object doInBackground(Object[] params) {
		return downloadFile((String[])params);
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		Integer result = (Integer)obj;
		super.onPostExecute(result);
		AdLog.debug("DownloaderTask", "onPostExecute, result=", result);

		if (result != null) {
			owner.status = result.intValue();
		}
		switch(result.intValue()) {
		case -4:
			owner.cancelWithMessage("外存储卡读写出错");
			break;
		case -3:
			owner.cancelWithMessage("下载失败");
			break;
		case -2:
			owner.cancelWithMessage("外存储卡不可读写");
			break;
		// On success the URL key is marked finished, so later requests report it as already
		// downloaded. The notification is dropped, and APKs, videos and images are opened in a
		// viewer; any other file gets a toast with its path.
		case 100:
			DownloadTask.putState(owner.urlKey, true);
			owner.notificationManager.cancel(owner.notifId);
			if(owner.extension.equals(".apk") || owner.mimeType.contains("video") || owner.mimeType.contains("image")) {
				Intent startIntent = createOpenIntent(new File(owner.fileName));
				owner.context.startActivity(startIntent);
			}else {
				Toast.makeText(owner.context, "文件已存储到：" + owner.fileName, Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	private Integer downloadFile(String... params) {
		int result = -1;
		String strUrl = params[0];
		HttpURLConnection urlConn = null;
		InputStream in = null;
		try {
			// An extension found in the URL wins; otherwise the MIME type supplies one, or none.
			if (owner.extension == null || owner.extension.equals("")) {
				owner.extension = DownloadTask.getExtensionFromMime(owner.mimeType);
			}
			
			owner.fileName = owner.urlKey + owner.extension;
			AdLog.debug(new Object[] {"DownloaderTask", "fileName=" + owner.fileName});
			owner.downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bddownload";
			File f = new File(owner.downloadDir);
			if (!f.exists()) {
				f.mkdir();
			}
			
			// Example: urlKey abc with .apk gives <external storage>/bddownload/abc.apk.
			owner.fileName = owner.downloadDir + "/" + owner.fileName;
			AdLog.debug(new Object[] {"DownloaderTask", "fileName=" + owner.fileName});
			File file = new File(owner.fileName);
			if (file.exists()) {
				file.delete();	//同名文件视为重复下载，直接删除重下
			}

			urlConn = AdUtils.openConnection(owner.context, strUrl, 40000, 60000);
			urlConn.connect();
			in = urlConn.getInputStream();
			String fileStatus = Environment.getExternalStorageState();
			if (fileStatus.equals(Environment.MEDIA_MOUNTED)) {
				long totalLength = urlConn.getContentLength();
				AdLog.debug(new Object[] {"DownloaderTask", "the response contentlength is:" + totalLength});

				if(!writeToFile(owner.fileName, in, totalLength)) {
					AdLog.debug(new Object[] {"DownloaderTask", "SD Card Error"});
					result = -4;//写存储卡出错
				} else {
					result = 100;
					owner.notificationManager.cancel(owner.notifId);
				}
			} else {
				AdLog.debug(new Object[] {"DownloaderTask", "SD Card Error"});
				result = -2;	//存储卡无法读写
			}
		} catch (Exception e) {
			AdLog.debug(e);
			result = -3;	//下载失败
		} finally {
			try {
				if (in != null) in.close();
			} catch (IOException e) {
			}
			// The stream and connection are released on every path, failures included.
			if (urlConn != null) urlConn.disconnect();
		}
		return result;
	}

	public final Intent createOpenIntent(File f) {
		Uri uri = Uri.fromFile(f);
		String type = owner.mimeType;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// Starting an activity from a context that may not be an Activity needs
		// FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, type);
		return intent;
	}

	public final boolean writeToFile(String fileName, InputStream in, long totalLength) {
		boolean success = false;
		File file =new File(fileName);
		int len = -1;
		int totalSize = 0;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
	        byte[] buffer = new byte[2048];
	        while ((len = in.read(buffer)) != -1) {
	            fos.write(buffer, 0, len);
	            totalSize = totalSize + len;
	            // 100L keeps the product in long math: 30,000,000 bytes times 100 would overflow
	            // an int. Example: 1,000,000 of 4,000,000 bytes gives 25.
	            int percent = (int) (totalSize * 100L / totalLength);
	            // status rises by one per buffer read while it trails percent. For example, status
	            // 10 at 37% posts 37% and moves status to 11, so there is at most one repost per
	            // 2048-byte chunk.
	            if (percent > owner.status) {
	            	owner.status++;
					owner.notification.setLatestEventInfo(owner.context, owner.title, "正在下载: " + percent + "%", owner.pendingIntent);
					owner.notificationManager.notify(owner.notifId, owner.notification);
	            }
	        }
	        fos.flush();
	        fos.close();
	        // success is set only after the whole stream is written and closed; any IO error
	        // leaves it false, which downloadFile reports as -4.
	        success = true;
		} catch (FileNotFoundException e) {
			AdLog.debug(e);
		} catch (IOException e) {
			AdLog.debug(e);
		} finally {
			try {
				if (fos != null) fos.close();
			} catch (IOException e) {
			}
		}
		return success;
	}

}
