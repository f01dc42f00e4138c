package com.baidu.mobads;

import android.widget.Toast;

/**
 * Shows the message as a long toast using the host's context.
 */
final class ShowToastTask implements Runnable {
    final JsBridge2 owner;
    final String message;

    ShowToastTask(JsBridge2 jsBridge2, String message) {
        this.owner = jsBridge2;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.host.getContext(), 
        		message, Toast.LENGTH_LONG).show();
    }
}
