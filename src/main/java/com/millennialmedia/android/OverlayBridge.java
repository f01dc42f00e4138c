/*
 * Receives overlay commands and forwards them to the AdOverlay. Closing goes through the overlay's
 * handler as message 2. Bottom bar changes are posted as tasks, so they run on the handler's
 * thread rather than the caller's. Vibration is done directly.
 */
package com.millennialmedia.android;

import android.content.pm.PackageManager;
import android.os.Vibrator;

final class OverlayBridge {
   final AdOverlay overlay;

   OverlayBridge(AdOverlay overlay) {
      this.overlay = overlay;
   }

   public final void shouldCloseOverlay() {
      this.overlay.handler.sendEmptyMessage(2);
   }

   public final void shouldEnableBottomBar(boolean enabled) {
      AdLogger.logDiagnostic("Should Enable Bottom Bar: " + enabled);
      this.overlay.handler.post(new EnableBottomBarTask(this, enabled));
   }

   public final void shouldShowBottomBar(boolean visible) {
      AdLogger.logDiagnostic("Should show Bottom Bar: " + visible);
      this.overlay.handler.post(new ShowBottomBarTask(this, visible));
   }

   /**
    * Unlike AdActionHandler.vibrate, no warning is logged when the VIBRATE permission is missing;
    * the request is simply dropped.
    */
   public final void shouldVibrate(long duration) {
      if(this.overlay.getContext().checkCallingOrSelfPermission("android.permission.VIBRATE") == PackageManager.PERMISSION_GRANTED) {
         ((Vibrator)this.overlay.getContext().getSystemService("vibrator")).vibrate(duration);
      }

   }
}
