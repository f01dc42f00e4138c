/*
 * Handler bound to the looper given at construction that unwraps PendingMessage objects and runs
 * their callbacks on that looper's thread.
 */
package com.drateno.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MainThreadHandler extends Handler {
    final Yodo1SDK sdk;

    MainThreadHandler(Yodo1SDK sdk, Looper looper) {
        super(looper);
        this.sdk = sdk;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages whose obj is anything else, including null, are ignored. The callback gets the
        // wrapped message, which may itself be null.
        if ((msg.obj != null) && ((msg.obj instanceof PendingMessage))) {
            PendingMessage pending = (PendingMessage) msg.obj;
            pending.callback.onMessage(pending.message);
        }
    }
}
