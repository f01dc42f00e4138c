/*
 * Performs one blocking HTTP or HTTPS request on the calling thread. It opens the connection,
 * copies the request's headers, writes any POST body, reads the whole response into memory and
 * stores it on the request. Results go through the callback field: onStart first, then onFailure
 * when the connection throws or the status is 400 or above, otherwise onSuccess. Failure messages
 * are obtained from a Handler but handled by a direct call, so the callback runs on this thread
 * before start returns.
 */
package com.drateno.android.net;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.drateno.sdk.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

/**
 * Runs one request on the calling thread and reports to the callback; the instance is single-use,
 * since start() releases its fields at the end.
 */
public class SyncHttpLoader implements Handler.Callback, Loader {
	/**
	 * Read once when the class loads; when it is false no log lines are written and logBuffer
	 * stays null.
	 */
	public static final boolean logEnabled = Build.isLogEnabled();

	protected int status = 0;
	protected int requestType;
	protected Object requestTag;
	protected String requestUrl;
	protected RequestListener callback;
	protected byte[] responseBytes;
	protected int responseCode;
	protected boolean finished;

	/**
	 * Reusable read buffer for the response body; its 256 bytes match the POST chunk size.
	 */
	protected byte[] buffer = new byte[256];

	protected Handler handler = new Handler(this);

	protected TrustAllManager trustManager;
	protected StringBuffer logBuffer;

	public SyncHttpLoader() {
		if (logEnabled) {
			logBuffer = new StringBuffer();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (logEnabled)
			Log.v("SyncHttpLoader", "handleMessage(" + msg.what + "," + msg.arg1 + ","
					+ msg.arg2 + ")");

		switch (msg.what) {
		// error; arg1: 0 = connection failed, 1 = status >= 400, 2 = status >= 500
		case 0:
			if (callback != null) {
				// The failure kind from arg1 reaches the callback boxed as an Integer, which
				// RequestCallbackAdapter maps to its connection-error code.
				callback.onFailure(request, new Integer(msg.arg1));
			}
			break;
		}
		return true;
	}

	private Long performRequest(NetRequest request) {
		HttpURLConnection conn = null;
		try {
			URL url = request.getUrl();
			if (url.getProtocol().equals("https")) {
				conn = (HttpsURLConnection) url.openConnection();
			} else {
				conn = (HttpURLConnection) url.openConnection();
			}

			conn.setRequestMethod(request.isPost() ? "POST" : "GET");
			conn.setDoInput(true);
			conn.setDoOutput(true);

			HashMap headers = request.getHeaders();
			if (headers != null) {
				Iterator keys = headers.keySet().iterator();

				while (keys.hasNext()) {
					String key = (String) keys.next();
					String value = (String) headers.get(key);
					if (logEnabled)
						Log.v("SyncHttpLoader", "add header fields: " + key + "=" + value);

					if (logEnabled) {
						logBuffer.append("add property: " + key + "=" + value
								+ "\n");
					}
					conn.setRequestProperty(key, value);
				}
			}
			// Set on this connection only, not for every HttpURLConnection in the process.
			conn.setInstanceFollowRedirects(!request.isCancelled());
			if (request.isPost()) {
				byte[] data = request.getBodyBytes();
				if (data == null) {
					String body = request.getBody();
					if (body != null) {
						data = body.getBytes("utf-8");
					}
				}

				if (data != null) {
					if (logEnabled)
						Log.v("SyncHttpLoader", "prepare to post data: len=" + data.length);

					OutputStream out = conn.getOutputStream();
					int offset = 0;
					int len;

					// write the body in chunks of at most 256 bytes
					do {
						// Example: a 600-byte body is written as 256, 256 and 88 bytes, and the
						// short last chunk ends the loop; a 512-byte body ends with a zero-length
						// write.
						len = Math.min(data.length - offset, 256);
						out.write(data, offset, len);
						offset += len;
					} while (len >= 256);

					out.close();
					if (logEnabled)
						Log.v("SyncHttpLoader", "posted " + len + " bytes.");
				}
			}

			// getResponseCode sends the request if it has not been sent yet and blocks until the
			// status line arrives.
			int code = conn.getResponseCode();
			this.responseCode = code;
			if (logEnabled)
				Log.v("SyncHttpLoader", "response code: " + code);

			// A 4xx/5xx status is reported to the callback at once and ends the request.
			if (code >= 500) {
				Message message = this.handler.obtainMessage(0, 2, 0);
				// Called directly rather than sent, so onFailure runs now on this thread;
				// returning null stops start from also calling onSuccess.
				handleMessage(message);
				return null;
			} else if (code >= 400) {
				Message message = this.handler.obtainMessage(0, 1, 0);
				handleMessage(message);
				return null;
			}

			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();

			int read;
			while ((read = in.read(this.buffer)) != -1) {
				bytesOut.write(this.buffer, 0, read);
			}

			in.close();
			this.responseBytes = bytesOut.toByteArray();
			// The raw bytes are handed to the request, while the loader's own reference is dropped
			// later by release.
			request.setRawData(this.responseBytes);
			if (logEnabled)
				Log.v("SyncHttpLoader", "downloaded " + this.responseBytes.length
						+ " bytes.");

			bytesOut.close();
		} catch (Exception ex) {
			if (logEnabled)
				Log.e("SyncHttpLoader", "connection failed", ex);

			Message msg = this.handler.obtainMessage(0, 0, 0);
			handleMessage(msg);
			return null;
		} finally {
			// Runs on every exit, including the early error returns, so the connection is closed
			// even after a failure has been reported.
			if (conn != null)
				conn.disconnect();
		}

		// Any non-null value marks success for start; RequestCallbackAdapter.onSuccess does not
		// look at it.
		return new Long(100L);
	}

	/**
	 * Nulls the reference-holding fields; because buffer and handler become null, this instance
	 * cannot run another request.
	 */
	public void release() {
		this.buffer = null;
		this.handler = null;
		this.callback = null;
		this.requestTag = null;
		this.responseBytes = null;
		this.requestUrl = null;
		this.trustManager = null;
		this.logBuffer = null;
	}

	/**
	 * Set by start and read by handleMessage, which receives no request of its own.
	 */
	private NetRequest request;

	@Override
	public void start(NetRequest netRequest) {
		request = netRequest;
		requestType = request.getRequestCode();

		if (callback != null) {
			callback.onStart(request);
		}

		// A failed request (null result) has already been reported through onFailure.
		Long result = performRequest(netRequest);

		if (callback != null && result != null) {
			callback.onSuccess(request, result);
		}

		// Set only after the callback has run for either outcome, just before the fields are
		// released.
		finished = true;
		this.release();
	}
}
