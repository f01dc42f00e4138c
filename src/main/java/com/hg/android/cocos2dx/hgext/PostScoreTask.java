/*
 * Posts an integer score to the current user's Facebook scores with the app access token. Success
 * or failure is reported through a FacebookRequestListener.
 */
package com.hg.android.cocos2dx.hgext;

import android.os.Bundle;

import java.io.IOException;

final class PostScoreTask implements Runnable {
	private final int requestId;
	private final int score;

	PostScoreTask(int requestId, int score) {
		this.requestId = requestId;
		this.score = score;
	}

	@Override
	public final void run() {
		CCFacebook.requestApplicationAccessToken();
		CCFacebook.requestUserId();
		FacebookRequestListener requestListener = new FacebookRequestListener(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_TYPE_POST_SCORE, this.requestId);
		// Both the user id and the app token must be present. If either lookup failed, an
		// IOException is reported instead of sending.
		if (CCFacebook.userId != null && CCFacebook.applicationAccessToken != null) {
			Bundle params = new Bundle();
			// A score of 1500 is sent as the string "1500".
			params.putString("score", Integer.toString(this.score));
			params.putString("access_token", CCFacebook.applicationAccessToken);
			CCFacebook.mAsyncRunner.request(CCFacebook.userId + "/scores", params, "POST", requestListener, null);
		} else {
			requestListener.onIOException(new IOException("failed to post scores"), null);
		}
	}

}
