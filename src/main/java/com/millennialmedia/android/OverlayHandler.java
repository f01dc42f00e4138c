/*
 * Runs overlay commands sent as messages: what == 2, as sent by OverlayBridge.shouldCloseOverlay,
 * calls AdOverlay.access$100, and other codes are ignored.
 */
package com.millennialmedia.android;

import android.os.Handler;
import android.os.Message;

final class OverlayHandler extends Handler {
   final AdOverlay overlay;

   OverlayHandler(AdOverlay overlay) {
      this.overlay = overlay;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 2:
         AdOverlay.access$100(this.overlay);
      default:
      }
   }
}
