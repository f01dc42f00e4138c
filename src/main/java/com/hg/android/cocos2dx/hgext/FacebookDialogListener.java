/*
 * Turns Facebook dialog callbacks into CCFacebook calls tagged with the request type's ordinal and
 * the caller's request id. Before reporting success, it either stores the new access token or
 * builds a JSON list of invited friend ids. Errors report the internal-error code and
 * cancellations report the canceled code.
 */
package com.hg.android.cocos2dx.hgext;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.hg.android.cocos2dx.Application;

final class FacebookDialogListener implements Facebook.DialogListener {
	private final CCFacebook.FacebookRequestType requestType;
	private final int requestId;

	public FacebookDialogListener(CCFacebook.FacebookRequestType requestType, int requestId) {
		this.requestType = requestType;
		this.requestId = requestId;
	}

	@Override
	public final void onComplete(Bundle values) {
		// Request types other than the two handled below report success with an empty string.
		String data = "";
		switch (this.requestType) {
			case FACEBOOK_REQUEST_AUTHORIZE:
				// After a login, the access token and its expiry are written to the activity's
				// private preferences before success is reported.
				SharedPreferences prefs = Application.getInstance().getPreferences(Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("access_token", CCFacebook.mFacebook.getAccessToken());
				editor.putLong("access_expires", CCFacebook.mFacebook.getAccessExpires());
				editor.commit();
				break;
			case FACEBOOK_REQUEST_TYPE_FRIEND_INVITE:
				// Recipients arrive as keys to[0], to[1] and so on, and the loop stops at the
				// first missing index. Ids 11 and 22 give [{"uid":11},{"uid":22}]; no recipients
				// give []. Ids are inserted without quotes.
				data = "[";
				for (int i = 0; ; i++) {
					String id = values.getString("to[" + i + "]");
					if (id == null) {
						break;
					}
					if (i > 0) {
						data += ",";
					}
					data += "{\"uid\":" + id + "}";
				}
				data += "]";
				break;
			default:
				break;
		}
		CCFacebook.onRequestSuccess(this.requestType.ordinal(), this.requestId, data);
	}

	@Override
	public final void onFacebookError(FacebookError e) {
		// The failure message combines the Facebook error code with the error's message text.
		CCFacebook.onRequestFailed(this.requestType.ordinal(), this.requestId, CCFacebook.FACEBOOK_ERROR_INTERNAL, "FacebookError: " + e.getErrorCode() + " Message: " + e.getMessage());
	}

	@Override
	public final void onError(DialogError e) {
		CCFacebook.onRequestFailed(this.requestType.ordinal(), this.requestId, CCFacebook.FACEBOOK_ERROR_INTERNAL, e.getMessage());
	}

	@Override
	public final void onCancel() {
		// Cancellation reports its own canceled code with an empty message.
		CCFacebook.onRequestFailed(this.requestType.ordinal(), this.requestId, CCFacebook.FACEBOOK_ERROR_CANCELED, "");
	}
}
