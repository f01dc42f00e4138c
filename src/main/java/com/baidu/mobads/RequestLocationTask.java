package com.baidu.mobads;

import java.util.Timer;

import com.baidu.mobads.util.AdLog;

final class RequestLocationTask implements Runnable {
    final JsBridge owner;
	final String errorEvent;
	final String successEvent;
	final String options;
	RequestLocationTask(JsBridge jsBridge, String error, String success, String opt){
        owner = jsBridge;
		errorEvent = error;
		successEvent = success;
		options = opt;
	}
    @Override
	public final void run(){
		try{
			// If hasSupportedApps fails, the error event gets "no permission" and the client is
			// not started.
			if (!AdManager.hasSupportedApps(owner.activity.context, 2)) {
				owner.fireEvent(errorEvent, "no permission");
				return;
			}
			JsBridge.setLocationOptions(owner, options, false);
            owner.activity.locationClient.addRecerveListener(new LocationReceiveListener(this));
			owner.activity.locationClient.start();
	        // Two seconds after starting, the client is polled once through the handler.
	        new Timer().schedule(new LocationTimeoutTask(this), 2000L);
		}catch(Exception e){
			AdLog.log(e);
			owner.fireEvent(errorEvent, "");
		}
	}
}
