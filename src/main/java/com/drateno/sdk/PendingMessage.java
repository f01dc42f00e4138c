/*
 * Pairs a message with the callback that should receive it, so both travel together as one Handler
 * message's obj.
 */
package com.drateno.sdk;

import android.os.Message;

final class PendingMessage {
    final Yodo1SDK sdk;
    Message message;
    MessageCallback callback;

    public PendingMessage(Yodo1SDK parent, Message message, MessageCallback callback) {
        this.sdk = parent;
        this.message = message;
        this.callback = callback;
    }
}
