package com.drateno.sns.ui;

import android.graphics.Bitmap;
import android.net.Uri;

final class ShareData {
    ShareData(Yodo1ShareActivity thiz) {
        activity = thiz;
    }

    public final void clear() {
        videoData = null;
        videoUri = null;
        // The bitmap is recycled only when it came from a picUri. A bitmap set without a uri is
        // dropped but not recycled.
        if (picUri != null && picBitmap != null) {
            picBitmap.recycle();
        }
        picBitmap = null;
        picUri = null;
        status = null;
        snsId = null;
    }

    final Yodo1ShareActivity activity;
    String followUserId;
    String videoKey;
    String snsId;
    String status;
    Uri picUri;
    Bitmap picBitmap;
    byte[] videoData;
    Uri videoUri;
    String picKey;
    float latitude;
    float longitude;
    String followScreenName;
}
