/*
 * Maps asynchronous Facebook Graph request callbacks onto CCFacebook, keyed by the request type's
 * ordinal and the caller's request id. A completed request passes the raw response string through
 * as the success payload. Each of the four failure callbacks reports FACEBOOK_ERROR_INTERNAL with
 * only the exception's message.
 */
package com.hg.android.cocos2dx.hgext;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

final class FacebookRequestListener implements AsyncFacebookRunner.RequestListener {
	private final CCFacebook.FacebookRequestType requestType;
	private final int requestId;

	public FacebookRequestListener(CCFacebook.FacebookRequestType requestType, int requestId) {
		this.requestType = requestType;
		this.requestId = requestId;
	}

	@Override
	public final void onComplete(String response, Object state) {
		// The response text is forwarded unparsed.
		CCFacebook.onRequestSuccess(this.requestType.ordinal(), this.requestId, response);
	}

	@Override
	public final void onIOException(IOException e, Object state) {
		// Tasks in this package also call this directly with their own IOException when they fail
		// before any request is sent.
		CCFacebook.onRequestFailed(this.requestType.ordinal(), this.requestId, CCFacebook.FACEBOOK_ERROR_INTERNAL, e
				.getMessage());
	}

	@Override
	public final void onFileNotFoundException(FileNotFoundException e, Object state) {
		CCFacebook.onRequestFailed(this.requestType.ordinal(), this.requestId, CCFacebook.FACEBOOK_ERROR_INTERNAL, e
				.getMessage());
	}

	@Override
	public final void onMalformedURLException(MalformedURLException e, Object state) {
		CCFacebook.onRequestFailed(this.requestType.ordinal(), this.requestId, CCFacebook.FACEBOOK_ERROR_INTERNAL, e
				.getMessage());
	}

	@Override
	public final void onFacebookError(FacebookError e, Object state) {
		// Only the message is kept; unlike the dialog listener, the Facebook error code is not
		// included.
		CCFacebook.onRequestFailed(this.requestType.ordinal(), this.requestId, CCFacebook.FACEBOOK_ERROR_INTERNAL, e
				.getMessage());
	}

}
