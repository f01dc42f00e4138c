package com.baidu.mobads;

/**
 * Finishes the given activity when run.
 */
final class FinishActivityTask implements Runnable {
    final AppActivity activity;
    
    FinishActivityTask(AppActivity appActivity) {
        this.activity = appActivity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
