package com.hg.android.cocos2dx.hgext;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.drateno.localization.Yodo1SplashVideoActivity;
import com.hg.android.cocos2dx.Application;
import com.hg.android.cocos2dx.R;
import com.hg.android.cocos2dx.hgutil.Configuration;
import com.hg.android.cocos2dx.moregames.MoreGamesActivityListener;
import com.hg.android.cocos2dx.moregames.MoreGamesWebActivity;

public class Main extends ActivityGroup
{	
	public static int gameOrientation;
	private static Main instance;
	
	public static final Class moreGamesActivityClass = MoreGamesWebActivity.class;
	public static final Class gameActivityClass = Yodo1SplashVideoActivity.class;

	private static int activityID = 0;
	private boolean isActivityStarting;
	private View contentView;
	private Intent pendingIntent;
	private boolean switchedStartingActivity;
	
	public Main() {
	}
	
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		instance = this;

		// load the native libraries before any activity of the group is started
		System.loadLibrary("gnustl_shared");
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("ImmEmulatorJ");
		System.loadLibrary("main");

		// Requesting the orientation mode has to happen
		// before the first activity is launched and it has
		// to be requested through the ActivityGroup
		// 0: landscape, 1: portrait
		gameOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

		// inform about the Volume stream
		setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);

		// init starting activity
		isActivityStarting = true;
		switchedStartingActivity = false;
		Application.setupResourcePath(this, getApplication().getPackageName());
		
		if (Configuration.hasMoregamesIntro()) {
			Window window = getLocalActivityManager().startActivity(String.valueOf(activityID++), new Intent(this,moreGamesActivityClass));
			if(!switchedStartingActivity) {
				registerContentView(window.getDecorView());
			}
		} 
		else {
			String moreGamesActivityListenerName = getResources().getString(R.string.moregames_webview_activity_listener);
			MoreGamesActivityListener listener = null;
			if (!"none".equals(moreGamesActivityListenerName)) {
				try {
					listener = (MoreGamesActivityListener) Class.forName(moreGamesActivityListenerName).newInstance();
				}
				catch (Exception e) {
				}
			}
			if (null != listener) {
				// notify listener
				listener.onWebviewButton(null);
			}
			else {
				// start actual application
				String gameActivityClassName = getResources().getString(R.string.moregames_webview_game_activity_class);
				Class gameActivityClassToStart = null;
				if (!"none".equals(gameActivityClassName)) {
					try {
						gameActivityClassToStart = Class.forName(gameActivityClassName);
					}
					catch (Exception e) {
					}
				}
				if(null == gameActivityClassToStart) {
					gameActivityClassToStart = gameActivityClass;
				}
				Window window = getLocalActivityManager().startActivity(String.valueOf(activityID++), new Intent(this,gameActivityClassToStart));
				if(!switchedStartingActivity) {
					registerContentView(window.getDecorView());
				}
			}
		}
		isActivityStarting = false;

		// check for pending intent to start
		if(null != pendingIntent) {
			setRequestedOrientation(gameOrientation);
			switchActivity(pendingIntent);
			pendingIntent = null;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	private String mLastPageName = null;
	public String getLastPageName()
	{
		return mLastPageName;
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
        System.exit(0);
	}

	public static Main getInstance() {
		return instance;
	}

	public static void switchActivity(final Class clazz) {
		switchActivity(new Intent(instance, clazz));
	}
	
	public static void switchActivity(final Intent intent) {
		instance.switchedStartingActivity = true;
		if(instance.isActivityStarting) {
			if(null != instance.pendingIntent) {
				Log.w("cc", "Overriding Pending Intent: "+instance.pendingIntent);
			}
			instance.pendingIntent = intent;
		}
		else {
			LocalActivityManager localActivityManager = instance.getLocalActivityManager();
			localActivityManager.destroyActivity(localActivityManager.getCurrentId(), true);
			instance.isActivityStarting = true;
			Window window = localActivityManager.startActivity(String.valueOf(activityID++),intent);
			instance.isActivityStarting = false;
			
			// notify activity
			instance.getCurrentActivity().onWindowFocusChanged(true);
			instance.registerContentView(window.getDecorView().getRootView());
			
			// keep the screen on
			instance.setWakeLock();
		}
	}
	
	private void setWakeLock(){
		if(null != contentView) {
			contentView.setKeepScreenOn(true);
		}
	}
	
	private void registerContentView(View contentView) {
		this.contentView = contentView;
		
		// dim the system bars on Honeycomb and later
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			instance.contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}

		setContentView(contentView);

		// hide action bar on Honeycomb and later
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB && getActionBar() != null) {
			getActionBar().hide();
		}
	}
}
