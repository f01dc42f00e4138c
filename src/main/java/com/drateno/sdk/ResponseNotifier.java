/*
 * Delivers request results to a listener and skips the call when the listener is null. Failures go
 * through the same completion callback as successes.
 */
package com.drateno.sdk;

import com.drateno.android.net.Yodo1SDKResponse;

public class ResponseNotifier {
    public static void notifyComplete(Yodo1SDKResponse response, Yodo1RequestListener listener) {
        if (listener != null)
            listener.onYodo1RequestComplete(response);
    }

    public static void notifyFailure(int requestType, Yodo1RequestListener listener) {
        if (listener != null)
            listener.onYodo1RequestComplete(new Yodo1SDKResponse(requestType, false, -1));
    }
}
