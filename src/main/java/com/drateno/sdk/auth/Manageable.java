package com.drateno.sdk.auth;

/**
 * A manager registered with Yodo1SDK.addManage; destroyed when the SDK is initialised again.
 */
public interface Manageable {
	void destroy();
}
