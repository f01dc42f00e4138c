/*
 * Click listener that dismisses the one dialog passed to its constructor, whichever view was
 * clicked.
 */
package com.drateno.sns.ui;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    DismissClickListener(Yodo1ShareActivity shareActivity, Dialog popup) {
        super();
        activity = shareActivity;
        dialog = popup;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }

    final Yodo1ShareActivity activity;
    private final Dialog dialog;
}
