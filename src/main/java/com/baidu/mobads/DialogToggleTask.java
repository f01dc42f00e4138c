/*
 * Runnable that shows or hides an activity's dialog, and does nothing once the activity is marked
 * finished.
 */
package com.baidu.mobads;

import com.baidu.mobads.util.AdLog;

final class DialogToggleTask implements Runnable {
    final AppActivity activity;
    final boolean visible;

    DialogToggleTask(AppActivity appActivity, boolean visible) {
        activity = appActivity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        try {
            // Checked first, so a run after the activity has finished leaves the dialog alone.
            if (activity.finished) {
                AdLog.logAll(new Object[]{AppActivity.TAG, "finished, not to show dialog"});
            } else if (visible) {
                activity.dialog.show();
            } else {
                activity.dialog.hide();
            }
        } catch (Exception exception) {
            AdLog.logError(AppActivity.TAG, exception);
            return;
        }
    }
}
