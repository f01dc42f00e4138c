/*
 * Posts an app request to a Facebook friend, carrying a message and a JSON object built from
 * parallel key and value arrays. An application access token must be fetched first. If there is no
 * token, or the JSON cannot be built, failure is reported through the listener that would have
 * handled the real request.
 */
package com.hg.android.cocos2dx.hgext;

import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

final class PostAppRequestTask implements Runnable {
	private final int requestId;
	private final String[] keys;
	private final String[] values;
	private final String message;
	private final String facebookFriendId;

	PostAppRequestTask(int requestId, String[] keys, String[] values, String message, String facebookFriendId) {
		this.requestId = requestId;
		this.keys = keys;
		this.values = values;
		this.message = message;
		this.facebookFriendId = facebookFriendId;
	}

	@Override
	public final void run() {
		// Fetches the app token into CCFacebook.applicationAccessToken, which the next check
		// reads.
		CCFacebook.requestApplicationAccessToken();
		FacebookRequestListener requestListener = new FacebookRequestListener(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_TYPE_POST_APPREQUEST, this.requestId);
		if (CCFacebook.applicationAccessToken != null) {
		    Bundle params = new Bundle();
			JSONObject data = new JSONObject();
			try {
				// Keys and values are paired by index, so ["level"] with ["3"] gives
				// {"level":"3"}. The values array must be at least as long as keys.
				for (int i = 0; i < this.keys.length; i++) {
					data.put(this.keys[i], this.values[i]);
				}
				params.putString("message", this.message);
				params.putString("data", data.toString());
				params.putString("access_token", CCFacebook.applicationAccessToken);
				CCFacebook.mAsyncRunner.request(this.facebookFriendId + "/apprequests", params, "POST", requestListener, null);
			} catch (JSONException e) {
				// A JSON error is reported as a MalformedURLException carrying the same message.
				requestListener.onMalformedURLException(new MalformedURLException(e.getMessage()), null);
			}
			// Returning here means the missing-token failure below runs only when no token was
			// found.
			return;
		}
		requestListener.onIOException(new IOException("failed to post app request"), null);
	}

}
