package com.baidu.mobads;

import android.content.Context;

final class StartDownloadTask implements Runnable {
    final String appName;
    final JsBridge2 owner;
    final String appUrl;
    final Context context;
    
    StartDownloadTask(JsBridge2 jsBridge2, Context applicationContext, String appUrl, String appName) {
        this.owner = jsBridge2;
        this.context = applicationContext;
        this.appUrl = appUrl;
        this.appName = appName;
    }

    @Override
    public final void run() {
    	new DownloadTask(context, appUrl, appName);
    }

}
