/*
 * Lazily created singleton. It registers itself with the SDK so that destroy can drop it, and it
 * owns the RequestListener that every new HttpLoader fetches in its constructor. sendRequest
 * checks the activity and then starts one loader per request. parseResponse turns the raw body the
 * loader stored into a response object.
 */
package com.drateno.android.net;

import com.drateno.core.ActivityChecker;
import com.drateno.core.Logger;
import com.drateno.sdk.Build;
import com.drateno.sdk.ResponseNotifier;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sdk.auth.Manageable;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager implements Manageable {
	private static RequestManager instance;
	private RequestListener listener;
	
	/**
	 * After destroy clears the instance, the next call builds a new manager, which registers again
	 * and gets a new listener adapter.
	 */
	public static RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}
	
	private RequestManager() {
		Yodo1SDK.getInstance().addManage(this);
		listener = new RequestCallbackAdapter(this);
	}
	
	public final void sendRequest(NetRequest req) {
		// When the check fails, the listener is told at once with code 10101, and no loader is
		// started.
		if (!ActivityChecker.check(Yodo1SDK.getInstance().getContext())) {
			ResponseNotifier.notifyComplete(new Yodo1SDKResponse(
					req.getRequestCode(), false,
					10101), req
					.getListener());
			return;
		}
		
		// A new loader is made for every call because an AsyncTask can execute only once.
		HttpLoader loader = new HttpLoader();
		loader.start(req);
		Logger.infoWithTag("NetRequest", req.getUrl().toString());
	}
	
	@Override
	public void destroy() {
		instance = null;
	}
	
	public RequestListener getListener() {
		return listener;
	}
	
	/**
	 * A null body or invalid JSON gives code 10102. JSON containing "error_code" fails with that
	 * code, so {"error_code":5} gives false and 5. Any other object succeeds with code 0 and is
	 * attached as the response. The raw bytes and parser are attached in every case.
	 */
	static Yodo1SDKResponse parseResponse(NetRequest req) {
		byte[] raw = req.getRawData();
		int errcode = 0;
		boolean success = false;
		JSONObject response = null;
		if (raw == null) {
			errcode = 10102;
		} else {
			try {
				String resp = new String(raw, "utf-8");
				
				if (Build.isLogEnabled()) {
					Logger.info("response=" + resp);
				}
				
				JSONObject json = new JSONObject(resp);
				if (json.has("error_code")) {
					errcode = json.getInt("error_code");
				} else {
					errcode = 0;
					response = json;
					success = true;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
				errcode = 10102;
			}
		}
		
		Yodo1SDKResponse result = new Yodo1SDKResponse(req.getRequestCode(),
				success, errcode);
		result.setRawData(raw);
		result.setDataParse(req.getDataParser());
		
		if (success)
			result.setResponse(response);
		
		return result;
	}
}
