// Stand-in for the old Facebook SDK's request runner (a sign-in service, not rebuilt): each request
// is answered on a worker thread through the session stand-in.
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class AsyncFacebookRunner {

	public interface RequestListener {
		void onComplete(String response, Object state);
		void onIOException(IOException e, Object state);
		void onFileNotFoundException(FileNotFoundException e, Object state);
		void onMalformedURLException(MalformedURLException e, Object state);
		void onFacebookError(FacebookError e, Object state);
	}

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void logout(Context context, final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				facebook.setAccessToken(null);
				facebook.setAccessExpires(0);
				listener.onComplete("true", null);
			}
		}.start();
	}

	public void request(String graphPath, RequestListener listener) {
		request(graphPath, new Bundle(), "GET", listener, null);
	}

	public void request(String graphPath, Bundle parameters, RequestListener listener) {
		request(graphPath, parameters, "GET", listener, null);
	}

	public void request(final String graphPath, final Bundle parameters, final String httpMethod,
			final RequestListener listener, final Object state) {
		new Thread() {
			@Override
			public void run() {
				// Only FacebookError reaches the listener; the SDK runner passes I/O and URL
				// exceptions to the other callbacks.
				try {
					listener.onComplete(facebook.request(graphPath, parameters, httpMethod), state);
				} catch (FacebookError e) {
					listener.onFacebookError(e, state);
				}
			}
		}.start();
	}
}
