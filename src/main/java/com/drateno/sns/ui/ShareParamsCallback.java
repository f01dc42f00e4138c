/*
 * Message callback that completes a share intent with the owner's snsId and snsName as the app_key
 * and app_secret extras, plus optional coordinates, then hands it to the owner's onSnsInfoReady.
 */
package com.drateno.sns.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

final class ShareParamsCallback implements com.drateno.sdk.MessageCallback {
    ShareParamsCallback(Yodo1SnsUI thiz, Intent intent, float latitude,
                        float longitude, Activity activity, Yodo1ShareListener listener) {
        super();
        owner = thiz;
        this.intent = intent;
        this.latitude = latitude;
        this.longitude = longitude;
        this.activity = activity;
        this.listener = listener;
    }

    public final void onMessage(Message message) {
        intent.putExtra("app_key", owner.snsId);
        intent.putExtra("app_secret", owner.snsName);
        // Coordinates are added only when both are nonzero, so latitude 0 with longitude 10 adds
        // neither extra.
        if (latitude != 0.0F && longitude != 0.0F) {
            intent.putExtra("lat", latitude);
            intent.putExtra("lon", longitude);
        }
        owner.onSnsInfoReady(activity, intent, listener);
    }

    private final Activity activity;
    private final Intent intent;
    private final float latitude;
    final Yodo1SnsUI owner;
    private final Yodo1ShareListener listener;
    private final float longitude;
}
