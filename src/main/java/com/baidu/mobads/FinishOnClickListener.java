package com.baidu.mobads;

import android.view.View;

/**
 * Any click on the attached view finishes the activity.
 */
final class FinishOnClickListener implements View.OnClickListener {
    final AppActivity activity;

    FinishOnClickListener(AppActivity appActivity) {
        this.activity = appActivity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
