/*
 * Runnable that calls natFireEvent in the host's page with an event name and its data, logging any
 * exception.
 */
package com.baidu.mobads;

import com.baidu.mobads.common.AdLog;

/** 通过容器，将事件发送到js端 */
final class JsEventFirer implements Runnable {

	JsEventFirer(JsBridge2 jsBridge2, String name, String json) {
		this.bridge = jsBridge2;
		eventName = name;
		eventData = json;
	}

	final JsBridge2 bridge;
	final String eventName;
	final String eventData;

	@Override
	public final void run() {
		try {
			// Both values go verbatim into single-quoted literals, so they must not hold an
			// unescaped single quote.
			bridge.host.loadUrl(String.format("javascript:(function(){baidu.mobads.Interface.natFireEvent('%s', '%s')})()", 
					eventName, eventData));
		} catch (Exception e) {
			AdLog.debug(e);
		}
	}
}
