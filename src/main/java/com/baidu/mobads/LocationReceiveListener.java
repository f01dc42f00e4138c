package com.baidu.mobads;

import com.baidu.location.ReceiveListener;

import com.baidu.mobads.util.AdLog;

/**
 * One-shot listener. After any result, success or not, the client is stopped and all receive
 * listeners are removed.
 */
final class LocationReceiveListener implements ReceiveListener{
    final RequestLocationTask task;
    LocationReceiveListener(RequestLocationTask task){
        this.task = task;
    }
    
    @Override
	public final void onReceive(String result) {
	    try{
		    AdLog.log("getCurrentPosition onReceive", result);
		    task.owner.fireEvent(task.successEvent,
				   JsBridge.generateGeoPosition(result).toString());
	    }catch(Exception e){
		    AdLog.log(e);
		    // A parse failure reports an empty error payload.
		    task.owner.fireEvent(task.errorEvent, "");
	    }finally {
		    try {
			    task.owner.activity.locationClient.stop();
			    task.owner.activity.locationClient.removeReceiveListeners();
		    }catch (Exception e){
			    AdLog.log(e);
		    }
	    }
	}
}
