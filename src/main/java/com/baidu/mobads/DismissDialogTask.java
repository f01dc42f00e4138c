package com.baidu.mobads;

import com.baidu.mobads.util.AdLog;

final class DismissDialogTask implements Runnable {
    final AppActivity activity;
    
    DismissDialogTask(AppActivity appActivity) {
        this.activity = appActivity;
    }
    
    @Override
    public final void run() {
        try {
            // The dialog state is reset before dismissing. Failures are only logged.
            AppActivity.resetDialog(activity);
            activity.dialog.dismiss();
        } catch(Exception e) {
            AdLog.log(AppActivity.TAG, e);
        }
    }
}
