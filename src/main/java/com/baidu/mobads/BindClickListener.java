package com.baidu.mobads;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.baidu.mobads.util.AdLog;

/**
 * Wraps an existing click listener. The old listener runs first, then a toast shows the message if
 * the clicked view has the bound id.
 */
final class BindClickListener implements View.OnClickListener {
    final JsBridge2 owner;
    final View.OnClickListener wrapped;
    final int viewId;
    final String message;
    final Context context;

    BindClickListener(JsBridge2 jsBridge2,
            View.OnClickListener oldClickListener, int id, String message,
            Context context) {
        this.owner = jsBridge2;
        wrapped = oldClickListener;
        viewId = id;
        this.message = message;
        this.context = context;
    }
    
    @Override
    public final void onClick(View v) {
        try {
            // If the wrapped listener throws, the exception is caught and logged, and no toast is
            // shown.
            View.OnClickListener.class
                    .getMethod("onClick", View.class).invoke(wrapped, v);
            if (viewId == v.getId()) {
                AdLog.log("Bind", message);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            AdLog.log("Bind", e);
        }
    }
}
