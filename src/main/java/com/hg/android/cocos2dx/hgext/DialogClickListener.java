/*
 * Reports a dialog button click to the dialog manager, always with index 0, whatever button was
 * pressed.
 */
package com.hg.android.cocos2dx.hgext;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener
{
    final ShowDialogTask parent;

    DialogClickListener(ShowDialogTask parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog,int which) {
        DialogManager.sharedInstance().jniOnDialogClicked(0);
    }
}
