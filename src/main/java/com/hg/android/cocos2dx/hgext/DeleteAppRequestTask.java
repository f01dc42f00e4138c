/*
 * Deletes a Facebook app request through the async runner. The outcome goes to a
 * FacebookRequestListener tied to the callback id.
 */
package com.hg.android.cocos2dx.hgext;

import android.os.Bundle;

import java.io.IOException;

final class DeleteAppRequestTask implements Runnable {
	private final String requestId;
	private final int callbackId;

	DeleteAppRequestTask(String requestId, int callbackId) {
		this.requestId = requestId;
		this.callbackId = callbackId;
	}

	@Override
	public final void run() {
		String appRequestPostId = this.requestId;
		// An id without an underscore is completed as id_userId, so "123" with user "456" becomes
		// "123_456". If no user id can be obtained, the id becomes null.
		if (!appRequestPostId.contains("_")) {
			CCFacebook.requestUserId();
			if (CCFacebook.userId != null) {
				appRequestPostId += "_" + CCFacebook.userId;
			} else {
				appRequestPostId = null;
			}
		}
		FacebookRequestListener requestListener = new FacebookRequestListener(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_TYPE_DELETE_APPREQUEST, this.callbackId);
		// A null id skips the network call and reports failure through the same listener path.
		if (appRequestPostId != null) {
			CCFacebook.mAsyncRunner.request(appRequestPostId, new Bundle(), "DELETE", requestListener, null);
		} else {
			requestListener.onIOException(new IOException("failed to delete app request"), null);
		}
	}

}
