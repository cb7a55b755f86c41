/*
 * Robolectric tests of the update notification path. Building MainActivity schedules a repeating
 * alarm, and firing its PendingIntent starts UpdateNotificationService. Running that service
 * decides whether to post a notification. The decision rests on SHARED_PREFS_NOTIFICATION_TIME in
 * PROTOOL_UPGRADE_PREFERENCES and on an active network: the first run posts nothing, and
 * letTheIntervalPass moves the stored time back so that the next run is due.
 */
package com.zaltedor.androidupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.zaltedor.androidupgrade.utils.UpdateNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MainActivity's alarm, the receiver, and the service that posts the update notification.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateNotificationTest {

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Fires the alarm MainActivity scheduled and returns the service start it led to. */
	private static Intent fireScheduledAlarm() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		AlarmManager alarms = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
		// peek leaves the alarm queued for getNextScheduledAlarm below; the repeat interval
		// MainActivity set must be six hours.
		assertEquals(AlarmManager.INTERVAL_HOUR * 6, shadowOf(alarms).peekNextScheduledAlarm().getIntervalMs());
		// send() delivers the alarm's intent, and idling the looper lets the resulting service
		// start be recorded.
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}

	private static void run(Intent start) {
		// Each call builds a new service and runs onStartCommand once, so anything kept between
		// runs must live in the preferences.
		Robolectric.buildService(UpdateNotificationService.class, start).create().startCommand(0, 1);
	}

	/** Moves the last notification time back by more than the longest interval, 240 hours. */
	private static void letTheIntervalPass() {
		context().getSharedPreferences("PROTOOL_UPGRADE_PREFERENCES", Context.MODE_PRIVATE).edit()
				.putLong("SHARED_PREFS_NOTIFICATION_TIME", System.currentTimeMillis() - 241 * AlarmManager.INTERVAL_HOUR)
				.commit();
	}

	private static NotificationManager notifications() {
		return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void firstRunStartsTheClockAndALaterRunNotifiesAndOpensTheHomeScreen() throws Exception {
		Intent start = fireScheduledAlarm();
		assertEquals(UpdateNotificationService.class.getName(), start.getComponent().getClassName());

		run(start);
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
		// A second run right after the first still posts nothing, because the recorded time is
		// only just set.
		run(start);
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

		letTheIntervalPass();
		run(start);
		Notification notification = shadowOf(notifications()).getNotification(0);
		assertEquals("Upgrade for Android", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
		// FLAG_AUTO_CANCEL makes a tap on the notification dismiss it.
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void noNotificationWithoutAConnection() throws Exception {
		Intent start = fireScheduledAlarm();
		run(start);
		// With no active network info, a run that is otherwise due still posts nothing.
		shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		letTheIntervalPass();
		run(start);
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
	}
}
