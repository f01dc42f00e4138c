package com.baidu.mobads;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so it posts the poll to the activity handler.
 */
final class LocationTimeoutTask extends TimerTask{
    final RequestLocationTask task;

    LocationTimeoutTask(RequestLocationTask task){
        this.task = task;
    }

    @Override
    public final void run(){
        task.owner.activity.handler.post(new PollLocationTask(this));
    }
}
