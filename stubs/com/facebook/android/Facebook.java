// Stand-in for the old Facebook SDK session (a sign-in service, not rebuilt): no network; authorize
// opens a session with a token and expiry, requests answer with JSON built from what was asked.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);
		void onFacebookError(FacebookError e);
		void onError(DialogError e);
		void onCancel();
	}

	public interface ServiceListener {
	}

	/** How the next sign-in answers: a test asks for CANCEL or ERROR before it calls authorize. */
	public enum Answer { COMPLETE, CANCEL, ERROR }

	public static Answer authorizeAnswer = Answer.COMPLETE;

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long expires) {
		accessExpires = expires;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/**
	 * Never extends the token; the SDK may refresh it through the installed Facebook app.
	 */
	public void extendAccessTokenIfNeeded(Context context, ServiceListener listener) {
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Answers before returning, on the caller's thread; the SDK answers later, after its sign-in
	 * screen closes.
	 */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		authorize(activity, permissions, 0, listener);
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		Answer answer = authorizeAnswer;
		authorizeAnswer = Answer.COMPLETE;
		if (answer == Answer.CANCEL) {
			listener.onCancel();
			return;
		}
		if (answer == Answer.ERROR) {
			listener.onFacebookError(new FacebookError("sign-in refused", 200));
			return;
		}
		accessToken = "token-" + appId + "-" + System.currentTimeMillis();
		accessExpires = System.currentTimeMillis() + 3600 * 1000L;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", "3600");
		listener.onComplete(values);
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		if (!isSessionValid()) {
			listener.onError(new DialogError("no session for " + action));
			return;
		}
		Bundle values = new Bundle();
		values.putString("request", action + "-" + System.currentTimeMillis());
		String to = parameters.getString("to");
		if (to != null) {
			values.putString("to[0]", to);
		}
		listener.onComplete(values);
	}

	public String request(String graphPath, Bundle parameters) {
		return request(graphPath, parameters, "GET");
	}

	/** Answers the request as JSON: the path, the method and the parameters it was given. */
	public String request(String graphPath, Bundle parameters, String httpMethod) {
		if (!isSessionValid() && parameters.getString("client_secret") == null
				&& parameters.getString("access_token") == null) {
			throw new FacebookError("no session", 190);
		}
		JSONObject response = new JSONObject();
		try {
			response.put("path", graphPath);
			response.put("method", httpMethod);
			if ("me".equals(graphPath)) {
				response.put("id", String.valueOf(Math.abs(accessToken.hashCode())));
			}
			for (String key : parameters.keySet()) {
				response.put(key, String.valueOf(parameters.get(key)));
			}
		} catch (JSONException e) {
			throw new FacebookError(e.getMessage(), 0);
		}
		if ("oauth/access_token".equals(graphPath)) {
			return "access_token=" + appId + "|" + parameters.getString("client_secret");
		}
		return response.toString();
	}
}
