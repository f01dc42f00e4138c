/*
 * Carries a successful request's type, id and result text and passes them to
 * CCFacebook.jniOnRequestSuccess when run, wrapping that call as a Runnable.
 */
package com.hg.android.cocos2dx.hgext;

final class RequestSuccessTask implements Runnable {
	private final int requestType;
	private final int requestId;
	private final String result;

	RequestSuccessTask(int requestType, int requestId, String result) {
		this.requestType = requestType;
		this.requestId = requestId;
		this.result = result;
	}

	@Override
	public final void run() {
		CCFacebook.jniOnRequestSuccess(this.requestType, this.requestId, this.result);
	}
}
