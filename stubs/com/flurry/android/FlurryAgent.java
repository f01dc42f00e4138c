// Stand-in for the Flurry analytics SDK (an analytics service, not rebuilt): nothing is sent; the open session keeps its events in memory.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {

	private static String sessionKey;

	/** Events of the open session: "id", "id {params}", a timed one with " (timed)", "end id". */
	public static final List<String> events = new ArrayList<String>();

	/**
	 * Ignored; in Flurry this turns the SDK's own logcat output on or off.
	 */
	public static void setLogEnabled(boolean enabled) {
	}

	public static void setLogEvents(boolean enabled) {
	}

	public static void setContinueSessionMillis(long millis) {
	}

	public static void onStartSession(Context context, String apiKey) {
		events.clear();
		sessionKey = apiKey;
	}

	public static void onEndSession(Context context) {
		sessionKey = null;
	}

	public static void logEvent(String eventId) {
		logEvent(eventId, null, false);
	}

	public static void logEvent(String eventId, boolean timed) {
		logEvent(eventId, null, timed);
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		logEvent(eventId, parameters, false);
	}

	public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
		record(eventId + (parameters == null ? "" : " " + parameters) + (timed ? " (timed)" : ""));
	}

	public static void endTimedEvent(String eventId) {
		record("end " + eventId);
	}

	private static void record(String event) {
		if (sessionKey != null) {
			events.add(event);
		}
	}
}
