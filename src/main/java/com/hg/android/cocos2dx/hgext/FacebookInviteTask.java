/*
 * Opens the Facebook "apprequests" dialog to invite friends. The result is handled by a
 * friend-invite FacebookDialogListener.
 */
package com.hg.android.cocos2dx.hgext;

import android.os.Bundle;

import com.hg.android.cocos2dx.Application;

final class FacebookInviteTask implements Runnable {
    private final String message;
    private final String recipient;
    private final int requestId;

    FacebookInviteTask(String message, String recipient, int requestId) {
        this.message = message;
        this.recipient = recipient;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        Bundle params = new Bundle();
        // A null message or recipient leaves that key out of the dialog parameters.
        if (this.message != null) {
            params.putString("message", this.message);
        }
        if (this.recipient != null) {
            params.putString("to", this.recipient);
        }
        // The listener's onComplete turns the returned to[i] recipient keys into the JSON list
        // passed back to the caller.
        CCFacebook.mFacebook.dialog(Application.getContext(), "apprequests", params, new FacebookDialogListener(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_TYPE_FRIEND_INVITE, this.requestId));
    }
}
