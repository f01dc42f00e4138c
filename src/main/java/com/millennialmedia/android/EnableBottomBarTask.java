/*
 * Runnable posted by OverlayBridge that applies one enabled flag to the overlay's bottom bar and
 * to its back and forward buttons together, so all three end up matching.
 */
package com.millennialmedia.android;

final class EnableBottomBarTask implements Runnable {
   final OverlayBridge bridge;
   final boolean enabled;

   EnableBottomBarTask(OverlayBridge bridge, boolean enabled) {
      this.bridge = bridge;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      this.bridge.overlay.setBottomBarEnabled(this.enabled);
      this.bridge.overlay.setBackButtonEnabled(this.enabled);
      this.bridge.overlay.setForwardButtonEnabled(this.enabled);
   }
}
