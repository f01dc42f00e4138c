/*
 * Schedules, shows and clears a single system notification through AlarmManager.
 * buildDelayedDeviceNotification sets an alarm that later delivers the show action, with title and
 * text extras, to onReceive, which posts the notification and sets a second alarm to deliver the
 * remove action 72 hours later. Both actions target this receiver, and notify and cancel both use
 * id 0, so a new notification replaces the previous one and removal clears whichever is showing.
 * removeDeviceNotifications clears the posted notification and cancels the pending show alarm.
 */
package com.hg.android.cocos2dx.hgext;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Listening to the alarm and showing or removing the system notification.
 *
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Action strings are what tell the show and remove PendingIntents apart, since both use
     * request code 0 and the same receiver class.
     */
    public static final String ACTION_REMOVE_NOTIFICATION = "com.hg.android.cocos2dx.hgext.HIDE_SYSTEM_NOTIFICATION";
    public static final String ACTION_SHOW_NOTIFICATION = "com.hg.android.cocos2dx.hgext.SHOW_SYSTEM_NOTIFICATION";
    public static final String EXTRA_TEXT = "com.hg.android.cocos2dx.hgext.NOTI_TEXT";
    public static final String EXTRA_TITLE = "com.hg.android.cocos2dx.hgext.NOTI_TITLE";

    @Override
    public void onReceive(Context context, Intent intent) {
    	if (ACTION_REMOVE_NOTIFICATION.equals(intent.getAction())) {
    		removeSystemNotification(context);
    	} else
    		if (ACTION_SHOW_NOTIFICATION.equals(intent.getAction())) {
	    		String text = intent.getStringExtra(EXTRA_TEXT);
	    		String title = intent.getStringExtra(EXTRA_TITLE);
	    		// A broadcast missing either extra is ignored, so it produces neither a
	    		// notification nor a removal alarm.
	    		if (text != null && title != null) {
	    			buildSystemNotification(context, title, text);
	    			scheduleSystemNotificationRemoval(context);
	    		}
    		}
    }

    private void scheduleSystemNotificationRemoval(Context context) {
    	Context appContext = context.getApplicationContext();
    	Calendar timeout = Calendar.getInstance();
        timeout.setTimeInMillis(System.currentTimeMillis());
        // The removal fires 72 hours after the notification appears; because the intent is
        // identical each time, set() with the same PendingIntent replaces any earlier removal
        // alarm.
        timeout.add(Calendar.HOUR, 72);
        AlarmManager alarmMgr = (AlarmManager)appContext.getSystemService(Context.ALARM_SERVICE);
        Intent timerIntent = new Intent(appContext, AlarmReceiver.class);
        timerIntent.setAction(ACTION_REMOVE_NOTIFICATION);
        PendingIntent pending = PendingIntent.getBroadcast(appContext, 
                                                           0,
                                                           timerIntent,
                                                           0);
                                                           
        alarmMgr.set(AlarmManager.RTC_WAKEUP, 
                     timeout.getTimeInMillis(),
                     pending);
    } 

    private void removeSystemNotification(Context context) {
    	Context appContext = context.getApplicationContext();
        NotificationManager nm = (NotificationManager)appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 matches the id used by buildSystemNotification's notify call.
        nm.cancel(0);
    }

    private void buildSystemNotification(Context context, String title, String text) {
    	Context appContext = context.getApplicationContext();
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nm = (NotificationManager)appContext.getSystemService(ns);
        int icon = appContext.getApplicationInfo().icon;
        long when = System.currentTimeMillis();
        // The text is also passed as the ticker shown when the notification arrives.
        Notification n = new Notification(icon, text, when);

        // Auto-cancel dismisses the notification once tapped, and the default system sound plays
        // when it is posted.
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        n.defaults |= Notification.DEFAULT_SOUND;

        Intent notificationIntent = new Intent(appContext, Main.class);
        // Tapping the notification opens the Main activity.
        PendingIntent contentIntent = PendingIntent.getActivity(appContext, 0, notificationIntent, 0);

        n.setLatestEventInfo(appContext, title, text, contentIntent);

        nm.notify(0, n);
    }
    
    public static int buildDelayedDeviceNotification(int seconds, String title, String text) {
        Calendar timeout = Calendar.getInstance();
        timeout.setTimeInMillis(System.currentTimeMillis());
        // For example, seconds = 3600 fires one hour from now; RTC_WAKEUP wakes the device for it.
        timeout.add(Calendar.SECOND, seconds);
        
        Context activity = Cocos2dxActivity.getInstance();
        AlarmManager alarmMgr = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
        Intent timerIntent = new Intent(activity.getApplicationContext(), AlarmReceiver.class);
        timerIntent.putExtra(EXTRA_TITLE, title);
        timerIntent.putExtra(EXTRA_TEXT, text);
        timerIntent.setAction(ACTION_SHOW_NOTIFICATION);
        PendingIntent pending = PendingIntent.getBroadcast(activity.getApplicationContext(), 
                                                           0,
                                                           timerIntent,
                                                           PendingIntent.FLAG_UPDATE_CURRENT);
        alarmMgr.set(AlarmManager.RTC_WAKEUP, 
                     timeout.getTimeInMillis(),
                     pending);
    	// Returns 0 in every case; no per-notification id is handed back.
    	return 0;
    }

    public static void removeDeviceNotifications() {
        Context activity = Cocos2dxActivity.getInstance();
        
        NotificationManager nm = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(0);
    	
        Intent timerIntent = new Intent(activity.getApplicationContext(), AlarmReceiver.class);
        // must match the scheduled intent, otherwise the pending alarm is not cancelled
        timerIntent.setAction(ACTION_SHOW_NOTIFICATION);
        PendingIntent pending = PendingIntent.getBroadcast(activity.getApplicationContext(), 
                                                           0,
                                                           timerIntent,
                                                           0);
        AlarmManager alarmMgr = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(pending);
    }
}
