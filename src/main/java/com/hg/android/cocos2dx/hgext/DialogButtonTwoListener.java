package com.hg.android.cocos2dx.hgext;

import android.content.DialogInterface;

/**
 * Neutral button handler; it reports index 2 to the DialogManager.
 */
final class DialogButtonTwoListener implements DialogInterface.OnClickListener
{
    final ShowDialogTask parent;

    DialogButtonTwoListener(ShowDialogTask parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog,int which) {
        // Index 2 is sent whatever which holds, so this listener must stay on the neutral button.
        DialogManager.sharedInstance().jniOnDialogClicked(2);
    }
}
