/*
 * Robolectric tests of the reminder settings screen. The user sets the time, ringtone, vibrate,
 * on/off and a repeat interval in days, the last through the custom NumberPicker in a dialog. Done
 * saves the settings through SitUpsRecordStore and schedules an AlarmManager alarm that repeats
 * every N days, or fires once for 0 days. Done is refused while no ringtone is chosen. Revert and
 * back return to options without saving.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class ReminderSettingsTest extends AppTestCase {

	/**
	 * Ringtone URI used both as the stored path and as the picker's result.
	 */
	private static final String TONE = "content://settings/system/ringtone";

	private ReminderSettings open() {
		// Registers media info for the tone. Robolectric's MediaPlayer shadow rejects a data
		// source it has no info for, and the screen is given this URI to play.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(TONE)), new ShadowMediaPlayer.MediaInfo(1000, 0));
		return Robolectric.buildActivity(ReminderSettings.class).setup().get();
	}

	private TrainingSettings stored() {
		SitUpsRecordStore store = new SitUpsRecordStore(app);
		store.open();
		// A null id on the loaded settings means nothing was ever saved.
		TrainingSettings settings = store.loadAlarmSettings();
		store.close();
		return settings;
	}

	/**
	 * on and vibrate are stored as 0 or 1, and days is the repeat interval.
	 */
	private void storeAlarm(int on, int hour, int minute, int vibrate, int days) {
		TrainingSettings alarm = new TrainingSettings();
		alarm.setTurnOn(on);
		alarm.setHours(hour);
		alarm.setMinutes(minute);
		alarm.setRingtonePath(TONE);
		alarm.setVibrate(vibrate);
		alarm.setAdvancedDays(days);
		SitUpsRecordStore store = new SitUpsRecordStore(app);
		store.open();
		store.saveAlarm(alarm);
		store.close();
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	private static void press(NumberPicker picker, int id) {
		// A down and then an up touch, the same as a tap on the picker's own button.
		picker.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		picker.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private static NumberPicker daysPicker(ReminderSettings screen) {
		// Opens the days dialog from the "advanced" row and returns the picker inside it.
		screen.findViewById(R.id.advanced).performClick();
		return (NumberPicker) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.number_picker);
	}

	private static void pressSet() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void savesChosenReminderAndSchedulesItEveryNDays() {
		ReminderSettings screen = open();
		screen.findViewById(R.id.timelo).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
		time.updateTime(7, 5);
		// Time 7:05 is shown zero-padded as "07:05".
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		screen.findViewById(R.id.ringtonelo).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, pick.getAction());
		// Answers the ringtone picker as if the user chose TONE.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse(TONE)));
		screen.findViewById(R.id.vibratelo).performClick();
		// One click each turns vibrate and the reminder on, and both are saved as 1.
		screen.findViewById(R.id.turon).performClick();
		((EditText) daysPicker(screen).findViewById(R.id.timepicker_input)).setText("30");
		pressSet();

		assertEquals("07:05", text(screen, R.id.alarm_time));
		assertFalse(text(screen, R.id.alarm_ringtone).isEmpty());
		assertEquals(screen.getString(R.string.days_advanced, 30), text(screen, R.id.advanced_days));
		screen.findViewById(R.id.alarmDoneBtn).performClick();

		TrainingSettings saved = stored();
		assertEquals(1, (int) saved.getTurnOn());
		assertEquals(7, (int) saved.getHours());
		assertEquals(5, (int) saved.getMinutes());
		assertEquals(TONE, saved.getRingtonePath());
		assertEquals(1, (int) saved.getVibrate());
		assertEquals(30, (int) saved.getAdvancedDays());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		// Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000. This is above the
		// int maximum, which is why the literal is a long.
		assertEquals(30L * 24 * 60 * 60 * 1000, alarm.getIntervalMs());
		assertEquals(screen.getString(R.string.alarm_set), ShadowToast.getTextOfLatestToast());
		assertEquals(OptionsActivity.class, next(screen));
	}

	@Test
	public void storedReminderShownAndZeroDaysSchedulesOnce() {
		storeAlarm(1, 21, 30, 1, 1);
		ReminderSettings screen = open();
		assertEquals("21:30", text(screen, R.id.alarm_time));
		assertTrue(((CheckBox) screen.findViewById(R.id.turnAlarmOnCheck)).isChecked());
		assertTrue(((CheckBox) screen.findViewById(R.id.vibrateCheck)).isChecked());
		// The stored interval of 1 drops to 0, which saves 0 and schedules a single alarm at 21:00
		// with no repeat interval. The second lookup being null shows that nothing else was
		// scheduled.
		press(daysPicker(screen), R.id.decrement);
		pressSet();
		screen.findViewById(R.id.alarmDoneBtn).performClick();

		assertEquals(0, (int) stored().getAdvancedDays());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertEquals(0L, alarm.getIntervalMs());
		assertEquals(21, Instant.ofEpochMilli(alarm.getTriggerAtMs()).atZone(ZoneId.systemDefault()).getHour());
		assertNull(alarms().getNextScheduledAlarm());
	}

	@Test
	public void saveWithoutRingtoneIsRefused() {
		ReminderSettings screen = open();
		// Turning the reminder on without a ringtone makes Done show the ringtone toast, save
		// nothing, schedule nothing and stay on the screen.
		screen.findViewById(R.id.turon).performClick();
		screen.findViewById(R.id.alarmDoneBtn).performClick();

		assertEquals(screen.getString(R.string.plz_choose_a_ringtone), ShadowToast.getTextOfLatestToast());
		assertNull(stored().getId());
		assertNull(alarms().getNextScheduledAlarm());
		assertNull(next(screen));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void cancelAndBackKeepWhatWasStored() {
		storeAlarm(1, 8, 0, 0, 3);
		ReminderSettings screen = open();
		screen.findViewById(R.id.turon).performClick();
		// Revert discards the change to the on toggle.
		screen.findViewById(R.id.alarmRevertBtn).performClick();
		assertEquals(OptionsActivity.class, next(screen));

		screen = open();
		screen.findViewById(R.id.vibratelo).performClick();
		// Back reports the key as handled and also discards the vibrate change. The stored values
		// and the empty alarm list afterwards show that neither path saved.
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(OptionsActivity.class, next(screen));

		TrainingSettings kept = stored();
		assertEquals(1, (int) kept.getTurnOn());
		assertEquals(0, (int) kept.getVibrate());
		assertEquals(3, (int) kept.getAdvancedDays());
		assertNull(alarms().getNextScheduledAlarm());
	}

	@Test
	public void daysPickerStepsTypesAndRepeatsWhileHeld() {
		ReminderSettings screen = open();
		NumberPicker picker = daysPicker(screen);
		// The picker starts at 1. Two decrements stop at 0, so the value never goes negative.
		assertEquals(1, picker.getValue());
		press(picker, R.id.decrement);
		press(picker, R.id.decrement);
		assertEquals(0, picker.getValue());
		EditText input = (EditText) picker.findViewById(R.id.timepicker_input);
		// "45" is rejected and the field is cleared, while "12" is accepted and becomes the saved
		// interval.
		input.setText("45");
		assertEquals("", input.getText().toString());
		input.setText("12");
		pressSet();
		assertEquals(screen.getString(R.string.days_advanced, 12), text(screen, R.id.advanced_days));

		picker = daysPicker(screen);
		assertEquals(12, picker.getValue());
		// Holding increment repeats steps: the long click, waiting just over two repeat delays and
		// one tap-release take 12 to 15.
		picker.findViewById(R.id.increment).performLongClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * picker.repeatDelay + 50));
		press(picker, R.id.increment);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * picker.repeatDelay));
		assertEquals(15, picker.getValue());
		// After the release no further steps happen over the next two delays, so one more tap adds
		// exactly 1, giving 16.
		press(picker, R.id.increment);
		assertEquals(16, picker.getValue());
	}
}
