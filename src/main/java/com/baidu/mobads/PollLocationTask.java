package com.baidu.mobads;

import com.baidu.mobads.util.AdLog;

final class PollLocationTask implements Runnable{
	final LocationTimeoutTask task;
	PollLocationTask(LocationTimeoutTask timeoutTask){
		task = timeoutTask;
	}
    @Override
    public final void run(){
        int ret = task.task.owner.activity.locationClient.getLocation();
        AdLog.log("getLocation", ret);
        // A positive code from getLocation is sent as the error. Other codes leave the result to
        // the receive listener.
        if(ret > 0){
            task.task.owner.fireEvent(task.task.errorEvent, ret + "");
        }
    }
}
