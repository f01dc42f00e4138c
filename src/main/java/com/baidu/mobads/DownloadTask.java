/*
 * Downloads the file an ad URL leads to, with one task per URL key across the process. A new task
 * shows a progress notification and loads the URL in a hidden web view with JavaScript off.
 * DownloadStartListener starts a DownloadAsyncTask when the view reaches a download, and a
 * DownloadTimeoutChecker runs after one minute. The static taskStates map holds false while a key
 * downloads and true once it is done; cancelWithMessage removes the key so it can be tried again.
 * status is 0 when started, -1 for a duplicate, -5 when cancelled, 100 when done, or an error
 * code.
 */
package com.baidu.mobads;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.Toast;

import com.baidu.mobads.common.AdLog;
import com.baidu.mobads.common.AdUtils;

import java.util.HashMap;
import java.util.Map;

final class DownloadTask {

	private static Map taskStates = new HashMap();
	private static Integer nextNotifId = new Integer(0);

	protected Context context;

	Notification notification = null;
	NotificationManager notificationManager  = null;
	PendingIntent pendingIntent = null;
	int notifId = -1;
	String title = "";
	String urlKey = "";
	public String downloadDir;		//下载的文件路径
	public String fileName = "";	//下载的文件名称
	int status = -1;

	String mimeType = "";
	String extension = "";
	/** 用于尝试解析到下载地址时使用 */
	WebView webView = null;
	/** 内部下载任务 */
	DownloadAsyncTask task = null;

	public DownloadTask(Context ctx, String url, String title) {
		context = ctx;
		this.title = title;
		AdLog.debug("DownloaderTask", "the Url is:", url);
		urlKey = AdUtils.getUrlKey(url);

		// A non-null state means the key is downloading or done; then only a toast is shown and
		// notifId stays -1.
		Boolean state = getState(urlKey);
		if (state == null) {
			AdLog.debug(new Object[] {"DownloaderTask", " add to download list"});
			status = 0;
			putState(urlKey, false);
			synchronized (nextNotifId) {
				notifId = nextNotifId++;
			}
			AdLog.debug("DownloaderTask", " add to download list,and notifId is:", notifId);

			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			notification = new Notification();
			Intent intent = new Intent();
			pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
			notification.icon = android.R.drawable.stat_sys_download;
			notification.tickerText = this.title;
			notification.setLatestEventInfo(context, this.title, "正在下载: 0%", pendingIntent);
			notificationManager.notify(notifId, notification);

			Toast.makeText(context, "开始下载 ", Toast.LENGTH_SHORT).show();

			webView = new WebView(context);
			webView.getSettings().setJavaScriptEnabled(false);
			webView.setWebViewClient(new DownloadWebViewClient(this));
			webView.loadUrl(url);
			webView.setDownloadListener(new DownloadStartListener(this));	//webview解析到下载地址后即时，会调用此方法

			Handler handler = new Handler();
			// This Handler uses the constructing thread's looper, so the checker runs there after
			// 60,000 ms.
			handler.postDelayed(new DownloadTimeoutChecker(this), 60 * 1000l);
		} else {
			status = -1;
			AdLog.debug(new Object[] {"DownloaderTask", " duplicate download"});

			if (state.booleanValue()) {
				Toast.makeText(context, "此应用已经下载", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "此应用正在下载", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public static String getExtensionFromMime(String mime) {
		String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
		if (extension == null) {
			extension = "";
		} else {
			// Example: image/png gives .png; an unmapped type gives the empty string.
			extension = "." + extension;
		}
		return extension;
	}

	final void cancelWithMessage(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		// Tasks built as duplicates have no manager, so only the toast and state removal apply to
		// them.
		if (notificationManager != null) {
			notificationManager.cancel(notifId);
		}
		removeState(urlKey);
	}

	static synchronized void putState(String url, Boolean state) {
		taskStates.put(url, state);
	}

	private static synchronized Boolean getState(String url) {
		return (Boolean) taskStates.get(url);
	}

	private static synchronized void removeState(String url) {
		taskStates.remove(url);
	}

	public final int getStatus() {
		return status;
	}

	public final void cancel() {
		status = -5;	//表示取消下载
		if (task != null) {
			task.cancel(true);
		}
		// notifId is set, and webView created, only for non-duplicate tasks, so this check also
		// keeps stopLoading off a null view.
		if (notifId >= 0) {
			cancelWithMessage("下载取消");
			webView.stopLoading();
		}
	}

}
