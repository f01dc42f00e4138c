package com.baidu.mobads;

import android.content.Context;

final class StartAdProcessorTask implements Runnable {
    final JsBridge2 owner;
    final VideoAd request;
    final Context context;
    
    StartAdProcessorTask(JsBridge2 jsBridge2, Context applicationContext, VideoAd request) {
        this.owner = jsBridge2;
        this.context = applicationContext;
        this.request = request;
    }

    @Override
    public final void run() {
    	// Only the constructor is called; the new instance is not kept.
    	new AdRequestStarter(context, request);
    }

}
