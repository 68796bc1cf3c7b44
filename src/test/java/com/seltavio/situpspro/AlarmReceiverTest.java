/*
 * Tests the reminder from storage to notification. Each test stores alarm settings through the
 * record store, schedules the alarm, reads the intent that Robolectric's shadow alarm manager
 * saved, and delivers it to the receiver at a chosen clock time. The notification posted under id
 * 0, or null when there is none, shows what the receiver decided. Tone, vibration pattern, text
 * and the main-menu tap target are checked, as well as the cases where nothing may be posted.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import org.junit.Test;

public class AlarmReceiverTest extends AppTestCase {

	private static final String TONE = "content://settings/system/ringtone";
	/**
	 * A fixed instant rounded down to a whole hour by integer division, so minute and hour offsets
	 * from it fall at known minutes.
	 */
	private static final long ON_THE_HOUR = 1700000000000L / 3600000 * 3600000;

	/** Stores the reminder as the settings screen does, schedules it at the given time and returns its intent. */
	private Intent schedule(int on, int vibrate, long at) {
		// The clock is set first, so storing and scheduling both happen at the given time.
		SystemClock.setCurrentTimeMillis(at);
		SitUpsRecordStore store = new SitUpsRecordStore(app);
		store.open();
		TrainingSettings alarm = store.loadAlarmSettings();
		alarm.setTurnOn(on);
		alarm.setRingtonePath(TONE);
		alarm.setVibrate(vibrate);
		store.saveAlarm(alarm);
		store.close();
		AlarmHelper.scheduleAlarm(app);
		AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// The intent wrapped in the next scheduled alarm's PendingIntent, which is what the
		// receiver gets.
		return shadowOf(shadowOf(manager).getNextScheduledAlarm().operation).getSavedIntent();
	}

	private Notification fire(Intent intent, long at) {
		SystemClock.setCurrentTimeMillis(at);
		new AlamrReceiver().onReceive(app, intent);
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
	}

	@Test
	public void alarmOnPostsNotificationWithToneAndVibration() {
		// Fired one day and one minute after scheduling, so it falls in a different minute.
		Notification notification = fire(schedule(1, 1, ON_THE_HOUR), ON_THE_HOUR + 24 * 3600000L + 60000);
		assertEquals(Uri.parse(TONE), notification.sound);
		assertArrayEquals(new long[] { 200, 300 }, notification.vibrate);
		assertEquals(app.getString(R.string.page02alarm), shadowOf(notification).getContentText());
		assertEquals(MainActivity.class, classOf(shadowOf(notification.contentIntent).getSavedIntent()));
	}

	@Test
	public void offOrSameMinutePostsNothingAndResavedSettingsReachTheAlarm() {
		// With the alarm off, nothing is posted a minute later. After resaving it on without
		// vibration at minute 2, firing at 2.5 minutes (the same minute) posts nothing. Firing at
		// minute 3 posts a notification with no vibration pattern.
		assertNull(fire(schedule(0, 1, ON_THE_HOUR), ON_THE_HOUR + 60000));
		Intent saved = schedule(1, 0, ON_THE_HOUR + 120000);
		assertNull(fire(saved, ON_THE_HOUR + 150000));
		assertNull(fire(saved, ON_THE_HOUR + 180000).vibrate);
	}

	@Test
	public void sameMinuteOfALaterHourStillNotifies() {
		// Five hours later at the same minute of the hour still notifies, so the same-minute case
		// above is not judged by minute of hour alone.
		assertNotNull(fire(schedule(1, 0, ON_THE_HOUR), ON_THE_HOUR + 5 * 3600000L));
	}
}
