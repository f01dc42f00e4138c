package com.drateno.android.net;

import com.drateno.sdk.DataParser;

import org.json.JSONObject;

/**
 * Result of an API request: its request type, success, the server's error code or a transport
 * code (10101 no network, 10102 no or bad JSON, 10103 loader error, 10104 connection failed), the
 * JSON body and the raw bytes, and the object the request's parser makes of it.
 */
public class Yodo1SDKResponse {
	private int requestType;
	private boolean success;
	private int errorCode;
	private JSONObject response;
	private byte[] rawData;
	private DataParser dataParser;
	private Object parseObj;
	private String message;

	public Yodo1SDKResponse(int requestType, boolean success) {
		this.requestType = requestType;
		this.success = success;
	}

	public Yodo1SDKResponse(int requestType, boolean success, int errorCode) {
		this(requestType, success);
		this.errorCode = errorCode;
	}

	public int getRequestType() {
		return requestType;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public JSONObject getResponse() {
		return response;
	}

	public void setResponse(JSONObject response) {
		this.response = response;
	}

	public void setRawData(byte[] rawData) {
		this.rawData = rawData;
	}

	public void setDataParse(DataParser dataParser) {
		this.dataParser = dataParser;
	}

	/** The parser's object, made on the first call; null without a parser. */
	public Object getParseObj() {
		if (parseObj == null && dataParser != null)
			parseObj = dataParser.parse(this);
		return parseObj;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
