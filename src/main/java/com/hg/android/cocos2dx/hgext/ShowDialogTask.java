/*
 * Builds and shows an alert dialog with a title, a message and up to three buttons, using the
 * Cocos2dx activity context. The negative, positive and neutral buttons each get their own click
 * listener holding this task.
 */
package com.hg.android.cocos2dx.hgext;

import android.app.AlertDialog;

import org.cocos2dx.lib.Cocos2dxActivity;

final class ShowDialogTask implements Runnable {
    private final String title;
    private final String message;
    private final String negativeText;
    private final String positiveText;
    private final String neutralText;

    ShowDialogTask(String title, String message, String negativeText, String positiveText, String neutralText) {
        this.title = title;
        this.message = message;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.neutralText = neutralText;
    }

    @Override
    public final void run() {
       AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Cocos2dxActivity.getContext());

       alertDialogBuilder.setTitle(this.title);
       alertDialogBuilder.setMessage(this.message);

       // The dialog returned by create() is discarded; the builder keeps the button for the later
       // show().
       alertDialogBuilder.setNegativeButton(this.negativeText, new DialogClickListener(this)).create();
       alertDialogBuilder.setPositiveButton(this.positiveText, new DialogButtonOneListener(this));
       // An empty neutral label leaves out the third button. neutralText must not be null, because
       // equals is called on it.
       if(!(this.neutralText.equals("")))
           alertDialogBuilder.setNeutralButton(this.neutralText, new DialogButtonTwoListener(this)).create();

       // show() creates and displays the dialog, so this task must run on the UI thread.
       alertDialogBuilder.show();
    }
}
