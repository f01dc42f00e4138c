package com.millennialmedia.android;

import android.view.MotionEvent;
import android.view.View;

final class CloseTouchListener implements View.OnTouchListener {
   final AdOverlay overlay;

   CloseTouchListener(AdOverlay overlay) {
      this.overlay = overlay;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions return false, so they are not
      // consumed.
      switch(event.getAction()) {
      case 0:
         AdLogger.logVerbose("Close button down");
         break;
      case 1:
         // gray
         this.overlay.closeButton.setBackgroundColor(-7829368);
         AdLogger.logVerbose("Close button up");
         // The close action runs on release, not on the press.
         AdOverlay.access$100(this.overlay);
         break;
      default:
         return false;
      }

      return true;
   }
}
