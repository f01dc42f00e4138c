/*
 * Runnable posted by OverlayBridge that shows or hides the overlay's bottom bar, doing nothing
 * when the overlay has no bottom bar.
 */
package com.millennialmedia.android;

import android.view.View;

final class ShowBottomBarTask implements Runnable {
   final OverlayBridge bridge;
   final boolean visible;

   ShowBottomBarTask(OverlayBridge bridge, boolean visible) {
      this.bridge = bridge;
      this.visible = visible;
   }

   @Override
   public final void run() {
      if(this.bridge.overlay.bottomBar != null) {
         if(this.visible) {
            this.bridge.overlay.bottomBar.setVisibility(View.VISIBLE);
         } else {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            this.bridge.overlay.bottomBar.setVisibility(View.GONE);
         }

      }
   }
}
