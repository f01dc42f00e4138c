/*
 * Click handler for a dialog button that dismisses the dialog before passing the click on to the
 * wrapped listener, if one was given.
 */
package com.drateno.sdk;

import android.app.Dialog;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
   private final Dialog dialog;
   private final View.OnClickListener listener;

   ConfirmClickListener(Dialog dialog, View.OnClickListener listener) {
      this.dialog = dialog;
      this.listener = listener;
   }

   @Override
   public final void onClick(View v) {
      this.dialog.dismiss();
      if(this.listener != null) {
         this.listener.onClick(v);
      }

   }
}
