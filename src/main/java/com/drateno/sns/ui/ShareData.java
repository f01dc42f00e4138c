package com.drateno.sns.ui;

import android.graphics.Bitmap;
import android.net.Uri;

final class ShareData {
    ShareData(Yodo1ShareActivity thiz) {
        activity = thiz;
    }

    public final void clear() {
        thumbData = null;
        imageUri = null;
        // The bitmap is recycled only when it came from a thumbUri. A bitmap set without a uri is
        // dropped but not recycled.
        if (thumbUri != null && thumbBitmap != null) {
            thumbBitmap.recycle();
        }
        thumbBitmap = null;
        thumbUri = null;
        extraText = null;
        text = null;
    }

    final Yodo1ShareActivity activity;
    String appKey;
    String title;
    String text;
    String extraText;
    Uri thumbUri;
    Bitmap thumbBitmap;
    byte[] thumbData;
    Uri imageUri;
    String tag;
    float latitude;
    float longitude;
    String extraInfo;
}
