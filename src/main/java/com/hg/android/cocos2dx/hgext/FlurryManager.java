package com.hg.android.cocos2dx.hgext;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FlurryManager {
	// Statics
	private static FlurryManager sharedInstance	= null;

	private static final boolean enableLogs		= false;

	public static FlurryManager sharedInstance() {
		if (null == sharedInstance) {
			sharedInstance = new FlurryManager();
		}

		return sharedInstance;
	}

	private void setupInstance()
	{
	}

	private void disposeInstance()
	{
		sharedInstance = null;
	}

	public static void setup() {
		sharedInstance();
	}

	public static void dispose() {
		sharedInstance();

		sharedInstance = null;
	}

	public static void startFlurrySession(String appSessionKey)
	{
		FlurryAgent.setLogEnabled(enableLogs);
		FlurryAgent.setLogEvents(enableLogs);
		FlurryAgent.setContinueSessionMillis(30000);
		FlurryAgent.onStartSession(Cocos2dxActivity.getContext(), appSessionKey);
	}
	
	public static void endFlurrySession() {
		FlurryAgent.onEndSession(Cocos2dxActivity.getContext());
	}
	
	public static void logEvent(String eventId) {
		FlurryAgent.logEvent(eventId);
	}
	
	public static void logEvent(String eventId, boolean timed) {
		FlurryAgent.logEvent(eventId, timed);
	}
	
	public static void logEvent(String id, HashMap parameters) {
		FlurryAgent.logEvent(id, parameters);
	}
	
	public static void logEvent(String id, HashMap parameters, boolean timed) {
		FlurryAgent.logEvent(id, parameters, timed);
	}
	
	public static void endTimedEvent(String eventId) {
		FlurryAgent.endTimedEvent(eventId);
	}
}
