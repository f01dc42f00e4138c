/*
 * Advances the overlay's web view one history entry on click, logging first; it is the counterpart
 * of BackClickListener.
 */
package com.millennialmedia.android;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
   final AdOverlay overlay;

   ForwardClickListener(AdOverlay overlay) {
      this.overlay = overlay;
   }

   @Override
   public final void onClick(View view) {
      AdLogger.logVerbose("Forward button up");
      this.overlay.webView.goForward();
   }
}
