package com.hg.android.cocos2dx.hgext;

import android.content.DialogInterface;

/**
 * Positive button handler; it reports index 1 to the DialogManager.
 */
final class DialogButtonOneListener implements DialogInterface.OnClickListener
{
    final ShowDialogTask parent;

    DialogButtonOneListener(ShowDialogTask parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog,int which) {
        // Index 1 is sent whatever which holds, so this listener must stay on the positive button.
        DialogManager.sharedInstance().jniOnDialogClicked(1);
    }
}
