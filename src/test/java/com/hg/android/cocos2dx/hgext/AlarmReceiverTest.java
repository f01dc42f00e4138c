package com.hg.android.cocos2dx.hgext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.hg.android.cocos2dx.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	Application game;
	ShadowAlarmManager alarms;
	ShadowNotificationManager notifications;

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Application.class).setup().get();
		alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
		notifications = shadowOf((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void delayedNotificationShowsAndIsRemoved() throws Exception {
		long now = ShadowSystem.currentTimeMillis();
		// The delay is in seconds: 3600 s triggers 3 600 000 ms from now, and the call returns 0.
		assertEquals(0, AlarmReceiver.buildDelayedDeviceNotification(3600, "Townsmen", "The harvest is in"));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(now + 3600000, alarm.getTriggerAtMs());

		// rescheduled while pending: the one alarm moves and posts the new text
		AlarmReceiver.buildDelayedDeviceNotification(7200, "Townsmen", "Winter is coming");
		assertEquals(1, alarms.getScheduledAlarms().size());
		alarm = alarms.getNextScheduledAlarm();
		assertEquals(now + 7200000, alarm.getTriggerAtMs());

		// Firing the alarm shows the notification under id 0.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification shown = notifications.getNotification(0);
		assertEquals("Townsmen", shadowOf(shown).getContentTitle());
		assertEquals("Winter is coming", shadowOf(shown).getContentText());
		// Auto-cancel removes the notification when it is tapped.
		assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(Main.class.getName(), tap.getComponent().getClassName());

		// the shown notification is removed 72 hours later
		ShadowAlarmManager.ScheduledAlarm removal = alarms.getNextScheduledAlarm();
		assertEquals(AlarmReceiver.ACTION_REMOVE_NOTIFICATION, shadowOf(removal.operation).getSavedIntent().getAction());
		assertEquals(AlarmManager.RTC_WAKEUP, removal.getType());
		assertEquals(now + 72 * 3600000L, removal.getTriggerAtMs());
		removal.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, notifications.size());

		// shown again, then the game clears it and the pending show alarm
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, notifications.size());
		AlarmReceiver.removeDeviceNotifications();
		assertEquals(0, notifications.size());
		// getNextScheduledAlarm consumes what it returns: only the removal alarm is left, so the
		// pending show alarm was cancelled.
		assertEquals(AlarmReceiver.ACTION_REMOVE_NOTIFICATION, shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getAction());
		assertNull(alarms.getNextScheduledAlarm());
	}

	@Test
	public void showNeedsTitleAndTextAndHideCancels() {
		AlarmReceiver receiver = new AlarmReceiver();
		// Text without a title shows nothing.
		Intent show = new Intent(AlarmReceiver.ACTION_SHOW_NOTIFICATION).putExtra(AlarmReceiver.EXTRA_TEXT, "text only");
		receiver.onReceive(game, show);
		assertEquals(0, notifications.size());
		receiver.onReceive(game, show.putExtra(AlarmReceiver.EXTRA_TITLE, "Townsmen"));
		assertEquals(1, notifications.size());
		receiver.onReceive(game, new Intent(AlarmReceiver.ACTION_REMOVE_NOTIFICATION));
		assertEquals(0, notifications.size());
	}
}
