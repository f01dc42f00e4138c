package com.drateno.android.net;

/**
 * Receives a loader's events for a request.
 */
public interface RequestListener {
	void onStart(NetRequest request);

	void onSuccess(NetRequest request, Object result);

	void onFailure(NetRequest request, Object error);

	void onError(NetRequest request);

	void onProgress(NetRequest request, ProgressInfo progress);
}
