/*
 * Starts Facebook authorization with the Application instance as the activity. The requested
 * permissions and the dialog listener that handles the result are passed along.
 */
package com.hg.android.cocos2dx.hgext;

import com.hg.android.cocos2dx.Application;

final class FacebookAuthorizeTask implements Runnable {
	private final boolean forceLogin;
	private final String[] permissions;
	private final FacebookDialogListener listener;

	FacebookAuthorizeTask(boolean forceLogin, String[] permissions, FacebookDialogListener listener) {
		this.forceLogin = forceLogin;
		this.permissions = permissions;
		this.listener = listener;
	}

	@Override
	public final void run() {
		// A forced login passes -1 as the activity code to the authorize overload.
		if (this.forceLogin) {
			CCFacebook.mFacebook.authorize(Application.getInstance(), this.permissions, -1, this.listener);
		} else {
			// Without forcing, the three-argument overload is used, so no activity code is passed.
			CCFacebook.mFacebook.authorize(Application.getInstance(), this.permissions, this.listener);
		}
	}
}
