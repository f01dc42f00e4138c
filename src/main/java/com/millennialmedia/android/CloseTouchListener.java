/*
 * Handles touches on the overlay's close button: a release turns the button gray and then calls
 * AdOverlay.access$100.
 */
package com.millennialmedia.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class CloseTouchListener implements View.OnTouchListener {
   final AdOverlay overlay;

   CloseTouchListener(AdOverlay overlay) {
      this.overlay = overlay;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(event.getAction()) {
      // Returning true for the press keeps the rest of the gesture, including the release, coming
      // to this listener. Other actions return false.
      case MotionEvent.ACTION_DOWN:
         AdLogger.logVerbose("Close button down");
         break;
      case MotionEvent.ACTION_UP:
         // gray
         this.overlay.closeButton.setBackgroundColor(Color.GRAY);
         AdLogger.logVerbose("Close button up");
         AdOverlay.access$100(this.overlay);
         break;
      default:
         return false;
      }

      return true;
   }
}
