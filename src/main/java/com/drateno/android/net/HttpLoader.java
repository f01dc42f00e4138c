package com.drateno.android.net;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.drateno.sdk.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * HTTP loader. The request is performed on a background thread and the
 * listener is notified on the UI thread.
 * 
 * Unless silent, the progress state goes through:
 * <ol>
 * <li>0: the request is being prepared
 * <li>1: the request is ready to be sent
 * <li>2: the content is being received
 * <li>3: finished or failed
 * </ol>
 * 
 */
public class HttpLoader extends AsyncTask implements Handler.Callback, Loader {
	/** Tag for log output. */
	private static final String DEBUG_TAG = "HttpLoader";
	/** Whether logging is enabled. */
	public static final boolean DEBUG = Build.isLogEnabled();
	
	/**
	 * Set by start before execute, so the callbacks and createHttpsClient can read it.
	 */
	private NetRequest request;
	/** Skip UI state. */
	protected boolean silent = true;
	
	/** The task has finished. */
	protected boolean finished;
	/** User canceled the downloading. */
	protected boolean cancelled;
	/**
	 * Temporary internal buffer to download the contents.
	 */
	protected byte[] buffer = new byte[10240];
	
	/** Listener to receive the download events. */
	protected RequestListener listener;
	/** TrustManager for TLS protocol. */
	protected TrustAllManager trustManager;
	/** Debug log. */
	protected StringBuffer log = null;
	
	private boolean	failed = false;
	
	/**
	 * Instantiates a new http loader.
	 */
	public HttpLoader() {
		listener = RequestManager.getInstance().getListener();
		if (DEBUG)
			log = new StringBuffer();
	}
	
	/**
	 * Runs on the UI thread before doInBackground.
	 */
	@Override
	protected void onPreExecute() {
		if (listener != null)
			listener.onStart(request);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		DownloadStatus result = null;
		// start always passes one request, so only requests[0] is used.
		NetRequest[] requests = (NetRequest[]) params;
		if (requests != null) {
			NetRequest req = requests[0];
			
			if (HttpLoader.DEBUG) {
				URL url = req.getUrl();
				log.append("url: " + url + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
				String method = req.isPost() ? "POST" : "GET"; //$NON-NLS-1$ //$NON-NLS-2$
				log.append("method: " + method + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if (HttpLoader.DEBUG) {
				long start = System.currentTimeMillis();
				result = download(req);
				long duration = System.currentTimeMillis() - start;
				log.append("time: " + duration + "ms\n"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				result = download(req);
			}
		}
		
		return result;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		if (DEBUG)
			Log.v(DEBUG_TAG, "handleMessage(" + msg.what + "," + msg.arg1 + "," + msg.arg2 + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		switch (msg.what) {
		// Message type 0 reports a failure carrying msg.obj; all other types are ignored.
		case 0:
			if (listener != null) {
				listener.onFailure(request, msg.obj);
			}
			break;
		default:
			break;
		}
		return true;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// When silent, status is null, so onSuccess then gets null status; the body is in request's
		// raw data.
		DownloadStatus status = (DownloadStatus) result;
		if (listener != null) {
			// failed is set only by download's catch block; any exception in the request, or an
			// error status, gives code 10104.
			if (failed) {
				Yodo1SDKResponse resp = new Yodo1SDKResponse(
						request.getRequestCode(), false,
						10104);
				listener.onFailure(request, resp);
			} else {
				listener.onSuccess(request, status);
			}
		}
		finished = true;
		// Clears the listener and buffer, so this loader cannot be started again.
		reset();
	}

	/**
	 * Downloader core.
	 * 
	 * @param req
	 *            The request
	 */
	private DownloadStatus download(NetRequest req) {
		DownloadStatus status = null;
		HttpClient httpClient = null;
		try {
			if (!silent) {
				status = new DownloadStatus();
				status.state = 0;
				publishProgress(new DownloadStatus[] { status });
			}
			URL url = req.getUrl();
			String urlString = url.toString();
			
			HttpRequestBase httpRequest;
			if (req.isPost()) {
				httpRequest = new HttpPost(urlString);
			} else /* GET */{
				httpRequest = new HttpGet(urlString);
			}
			DefaultHttpClient httpApacheClient = new DefaultHttpClient();
			// https goes through the client that createHttpsClient builds; plain http uses a
			// default client, given the request's timeouts here.
			if (url.getProtocol().equals("https")) {
				httpClient = createHttpsClient();
			} else {
				HttpConnectionParams.setConnectionTimeout(httpApacheClient.getParams(), req.getTimeout());
				HttpConnectionParams.setSoTimeout(httpApacheClient.getParams(), req.getTimeout());
				httpClient = httpApacheClient;
			}
			
			HashMap headers = req.getHeaders();
			if (headers != null) {
				Set<String> keys = headers.keySet();
				for (String key : keys) {
					String value = (String) headers.get(key);
					httpRequest.setHeader(key, value);
				}
			}
			
			String method = "GET"; //$NON-NLS-1$
			if (req.isPost()) {
				method = "POST"; //$NON-NLS-1$
			}
			if (HttpLoader.DEBUG) {
				Log.v(DEBUG_TAG, "method = " + method); //$NON-NLS-1$
			}
			
			// If a background step fails, status may be null here, which is why each use checks
			// silent first.
			if (!silent)
				status.state = 1;
			
			// post data, if needed.
			if (req.isPost()) {
				HttpPost postRequest = (HttpPost) httpRequest;
				byte[] postData = req.getBodyBytes();
				if (postData == null) {
					String post = req.getBody();
					if (post != null)
						postData = post.getBytes("utf-8"); //$NON-NLS-1$
				}
				
				if (postData != null) {
					if (!silent) {
						status.postLength = postData.length;
						publishProgress(new DownloadStatus[] { status });
					}
					if (HttpLoader.DEBUG) {
						Log.v(DEBUG_TAG,
								"prepare to post data: len=" + postData.length);
					}
					ByteArrayEntity entity = new ByteArrayEntity(postData);
					postRequest.setEntity(entity);
					Header[] contentType = postRequest
							.getHeaders("Content-Type");
					// A caller-set Content-Type is kept; form encoding is the default only when
					// none is given.
					if (contentType == null || contentType.length == 0)
						postRequest.setHeader("Content-Type",
								"application/x-www-form-urlencoded");
					
					if (HttpLoader.DEBUG) {
						Log.v(DEBUG_TAG, "posted " + postData.length + " bytes.");
					}
				}
			}
			
			// Connect to URL.
			HttpResponse response = httpClient.execute(httpRequest);
			int responseCode = response.getStatusLine().getStatusCode();
			if (HttpLoader.DEBUG) {
				Log.v(DEBUG_TAG, "response code: " + responseCode); //$NON-NLS-1$
			}
			// An error status is a failed request: its body is not the API's answer.
			if (responseCode >= 400)
				throw new java.io.IOException("HTTP " + responseCode);
			
			// This runs even when silent, so onProgress can receive a null status.
			publishProgress(new DownloadStatus[] { status });
			
			InputStream in = response.getEntity().getContent();
			if (!silent) {
				status.state = 2;
				// available() gives only the bytes readable without blocking, not the full body
				// length.
				status.contentLength = in.available();
			}
			
			int read = 0;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Reads in 10240-byte chunks from the shared buffer into memory until end of stream.
			while ((read = in.read(buffer)) != -1) {
				baos.write(buffer, 0, read);
				if (!silent) {
					status.downloadedLength = baos.size();
					publishProgress(new DownloadStatus[] { status });
				}
			}
			in.close();
			byte[] content = baos.toByteArray();
			// The body is stored on the request for RequestManager.parseResponse to read.
			req.setRawData(content);
			if (HttpLoader.DEBUG) {
				Log.v(DEBUG_TAG, "downloaded " + content.length + " bytes."); //$NON-NLS-1$
			}
			baos.close();
			if (!silent) {
				status.state = 3;
				publishProgress(new DownloadStatus[] { status });
			}
		} catch (Exception e) {
			// connecting failed.
			failed = true;
			if (HttpLoader.DEBUG) {
				Log.e(DEBUG_TAG, "connection failed", e); //$NON-NLS-1$
			}
			if (!silent) {
				status.state = 3;
				publishProgress(new DownloadStatus[] { status });
			}
		} finally {
			// Each download has its own client: shutting it down closes its connection and stream.
			if (httpClient != null)
				httpClient.getConnectionManager().shutdown();
		}
		
		return status;
	}
	
	/**
	 * Create a httpclient supporting SSLSocket with the request's timeouts.
	 * 
	 * @return The httpclient.
	 */
	private HttpClient createHttpsClient() {
		HttpClient httpclient = null;
		try {
			// Default factory: verifies certificates and host names.
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			
			BasicHttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			
			// Set the timeout in milliseconds until a connection is
			// established.
			int timeoutConnection = request.getTimeout();
			HttpConnectionParams
					.setConnectionTimeout(params, timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT) in milliseconds
			// which is the timeout for waiting for data.
			int timeoutSocket = request.getTimeout();
			HttpConnectionParams.setSoTimeout(params, timeoutSocket);
			
			// Set the buffer size
			int socketBufferSize = 16 * 1024;
			HttpConnectionParams.setSocketBufferSize(params, socketBufferSize);
			
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));
			
			ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
					params, registry);
			
			httpclient = new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			// If setup fails, this falls back to a client with default settings and no request
			// timeout.
			httpclient = new DefaultHttpClient();
		}
		return httpclient;
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
		DownloadStatus[] statuses = (DownloadStatus[]) values;
		if (listener != null)
			listener.onProgress(request, statuses[0]);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		cancelled = true;
		if (listener != null)
			listener.onError(request);
	}
	
	public void reset() {
		buffer = null;
		listener = null;
		trustManager = null;
		log = null;
	}

	@Override
	public void start(NetRequest request) {
		this.request = request;
		execute(new NetRequest[] { request });
	}
	
}
