/*
 * On click, calls AdOverlay.access$100, as CloseTouchListener does on release and OverlayHandler
 * does for message 2.
 */
package com.millennialmedia.android;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
   final AdOverlay overlay;

   CloseClickListener(AdOverlay overlay) {
      this.overlay = overlay;
   }

   @Override
   public final void onClick(View view) {
      AdLogger.logVerbose("Close button");
      AdOverlay.access$100(this.overlay);
   }
}
