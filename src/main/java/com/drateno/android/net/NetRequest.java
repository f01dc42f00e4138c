/*
 * Holds one HTTP request's settings and its outcome. The settings are the URL, a body as bytes or
 * as text, headers and timeout, plus the request code, parser and listener that configure sets.
 * The loader stores the raw response body with setRawData, and RequestManager.parseResponse later
 * reads it back. Setting either body makes the request a POST.
 */
package com.drateno.android.net;

import com.drateno.sdk.DataParser;
import com.drateno.sdk.Yodo1RequestListener;

import java.net.URL;
import java.util.HashMap;

public class NetRequest {
	
	private URL url;
	private byte[] bodyBytes;
	private String body;
	private String charset = "utf-8";
	
	private String method = "GET";
	private HashMap headers;
	private boolean keepAlive = true;
	/**
	 * The timeout is in milliseconds and serves as both the connect and the read timeout in
	 * HttpLoader.
	 */
	private int timeout = 15000;
	
	private DataParser dataParser;
	private boolean cancelled;
	private Yodo1RequestListener listener;
	private int requestCode;
	private byte[] rawData;
	
	/**
	 * An unparseable URL is ignored, which leaves url null.
	 */
	public NetRequest(String urlString) {
		try {
			url = new URL(urlString);
		} catch (Exception e) {
			
		}
	}
	
	public NetRequest(String urlString, byte[] postData) {
		this(urlString);
		bodyBytes = postData;
		method = "POST";
	}
	
	public NetRequest(String urlString, String postData) {
		this(urlString);
		body = postData;
		method = "POST";
	}
	
	public void setMethod(String m) {
		method = m;
	}
	
	public URL getUrl() {
		return url;
	}
	
	public void setUrl(String urlString) {
		try {
			url = new URL(urlString);
			// https without an explicit port gets ":443" added
			if ("https".equals(url.getProtocol()) && url.getPort() == -1) {
				String urlWithPort = new StringBuilder(url.getProtocol())
						.append("://").append(url.getHost()).append(":443")
						.toString();
				String path = url.getPath();
				if (path != null) {
					urlWithPort += path;
				}
				String query = url.getQuery();
				if (query != null) {
					urlWithPort += "?" + query;
				}
				url = new URL(urlWithPort);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public byte[] getBodyBytes() {
		return bodyBytes;
	}
	
	public String getBody() {
		return body;
	}
	
	/**
	 * A body makes this true whatever setMethod was given. Without a body, the method text is
	 * compared ignoring case.
	 */
	public boolean isPost() {
		return bodyBytes != null || body != null
				|| method.equalsIgnoreCase("POST");
	}
	
	public HashMap getHeaders() {
		return headers;
	}
	
	public void addHeader(String name, String value) {
		if (headers == null)
			headers = new HashMap();
		headers.put(name, value);
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public int getTimeout() {
		return timeout;
	}
	
	public Yodo1RequestListener getListener() {
		return listener;
	}
	
	public void configure(int requestCode, DataParser dataParser,
			Yodo1RequestListener listener) {
		this.listener = listener;
		this.requestCode = requestCode;
		this.dataParser = dataParser;
	}
	
	public int getRequestCode() {
		return requestCode;
	}
	
	public byte[] getRawData() {
		return rawData;
	}
	
	public void setRawData(byte[] rawData) {
		this.rawData = rawData;
	}
	
	public void addParam(String key, String value) {
		if (isPost()) {
			if (body == null)
				body = "";
			if (body.length() > 0)
				body += "&";
			body += key + "=" + value;
		} else {
			String urlString = getUrl().toString();
			if (urlString.contains("?")) {
				urlString += "&";
			} else {
				urlString += "?";
			}
			urlString += key + "=" + value;
			setUrl(urlString);
		}
	}
	
	public DataParser getDataParser() {
		return dataParser;
	}
	
}
