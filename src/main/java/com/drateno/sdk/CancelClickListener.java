/*
 * Click handler for a dialog button that closes the dialog first and then forwards the click to an
 * optional listener, which may be null.
 */
package com.drateno.sdk;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final View.OnClickListener listener;

    CancelClickListener(Dialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

        if (listener != null)
            listener.onClick(v);
    }
}
