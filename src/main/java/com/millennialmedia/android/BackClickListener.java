/*
 * Steps the overlay's web view back one history entry when its view is clicked, then logs a
 * verbose note.
 */
package com.millennialmedia.android;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
   final AdOverlay overlay;

   BackClickListener(AdOverlay overlay) {
      this.overlay = overlay;
   }

   @Override
   public final void onClick(View view) {
      this.overlay.webView.goBack();
      AdLogger.logVerbose("Back button up");
   }
}
