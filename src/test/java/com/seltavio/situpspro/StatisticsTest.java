/*
 * Exercises the statistics screen that follows a free workout. The workout helper sets the
 * all-time record, feeds situps into a real WorkoutActivity, sets the seek bar and presses
 * complete. It then starts StatisticActivity with the intent the workout screen sent, so the
 * screen gets its count as in use. Other tests seed stored rows dated relative to today and
 * preference values. They then check the shown figures, the chart bar values, what Save stores and
 * where each dialog button leads.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.SeekBar;

import com.seltavio.situpspro.utils.SettingsPrefs;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class StatisticsTest extends AppTestCase {

	/** A free workout of reps sensed plus five a seek step, completed as the user does. */
	private StatisticActivity workout(int record, int reps, int steps) {
		SettingsPrefs.markFirstDone(app);
		// The tests use 1000 where no new-record dialog should appear and 0 where one should.
		SettingsPrefs.setRecord(app, record);
		WorkoutActivity workout = Robolectric.buildActivity(WorkoutActivity.class).setup().get();
		for (int i = 0; i < reps; i++) {
			situp(workout);
		}
		((SeekBar) workout.findViewById(R.id.seekbar)).setProgress(steps);
		workout.findViewById(R.id.workout_complete).performClick();
		// The intent that complete started carries the count into the statistics screen.
		return Robolectric.buildActivity(StatisticActivity.class, shadowOf(workout).getNextStartedActivity()).setup().get();
	}

	private void recordDaysAgo(int days, int num, int which) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -days);
		// Calendar months count from 0 and record takes months from 1, hence the +1; step and
		// level are passed as 0.
		record(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE), 0, 0, num, which);
	}

	private static void assertShown(StatisticActivity stats, String count, String kcal, String average, String best) {
		assertEquals(count, text(stats, R.id.count));
		assertEquals(kcal, text(stats, R.id.KCal));
		assertEquals(average, text(stats, R.id.statistic_average));
		assertEquals(count, text(stats, R.id.statistic_current));
		assertEquals(best, text(stats, R.id.statistic_record));
		ChartView chart = (ChartView) stats.findViewById(R.id.statistic_chartview);
		// Reads the chart's private bar values by reflection. They must equal average, count and
		// best, in that order and exactly.
		float[] bars = { ReflectionHelpers.getField(chart, "firstValue"), ReflectionHelpers.getField(chart, "secondValue"),
				ReflectionHelpers.getField(chart, "thirdValue") };
		assertArrayEquals(new float[] { Float.parseFloat(average), Float.parseFloat(count), Float.parseFloat(best) }, bars, 0f);
	}

	@Test
	public void showsCountKcalAverageAndTodaysBest() {
		recordDaysAgo(3, 40, 1);
		recordDaysAgo(0, 10, 2);
		StatisticActivity stats = workout(1000, 2, 1);
		// Two situps plus one seek step of five give 7, and 7 × 0.54 gives the 3.78 kcal. The best
		// of 17 equals the stored 10 plus these 7.
		assertShown(stats, "7", "3.78", "14", "17");
		// No dialog opens, since 7 stays below the record of 1000.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void plusAndMinusAdjustTheFigures() {
		SettingsPrefs.setTodayRecord(app, 8);
		// No sensed situps and one seek step give 5. With no stored rows the average matches the
		// count, and the preset today's record of 8 stays the best.
		StatisticActivity stats = workout(1000, 0, 1);
		assertShown(stats, "5", "2.70", "5", "8");
		for (int i = 0; i < 4; i++) {
			// Each press adds 1, so four presses take 5 to 9, which passes 8 and becomes the best.
			stats.findViewById(R.id.increase).performClick();
		}
		assertShown(stats, "9", "4.86", "9", "9");
		stats.findViewById(R.id.reduce).performClick();
		stats.findViewById(R.id.reduce).performClick();
		// Two presses of minus take 9 back to 7, and the best falls back to the preset 8.
		assertShown(stats, "7", "3.78", "7", "8");
	}

	@Test
	public void saveStoresTheWorkoutRaisesRecordsAndOffersAReminder() {
		recordDaysAgo(0, 4, 1);
		StatisticActivity stats = workout(3, 0, 1);
		// Raises the count from 5 to 6, above the record of 3.
		stats.findViewById(R.id.increase).performClick();
		stats.findViewById(R.id.statistic_btn_record).performClick();
		SitUpsRecordStore store = new SitUpsRecordStore(app);
		store.open();
		Cursor last = store.queryLastRecord();
		// Column 6 holds the saved count and column 7 the value stored as which, 1 here.
		assertEquals(6, last.getInt(6));
		assertEquals(1, last.getInt(7));
		store.close();
		assertEquals(6, SettingsPrefs.getRecord(app));
		// Today's record becomes the earlier 4 plus this 6.
		assertEquals(10, SettingsPrefs.getTodayRecord(app));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.yes).performClick();
		assertEquals(ReminderSettings.class, next(stats));
		assertFalse(SettingsPrefs.isFirstRemind(app));
		// Yes also finishes the workout screen left under the statistics screen.
		assertTrue(WorkoutActivity.instance.isFinishing());
	}

	@Test
	public void anAlarmOnOpensTheChartAndDecliningTheOfferGoesHome() {
		alarm(1);
		StatisticActivity stats = workout(1000, 1, 0);
		stats.findViewById(R.id.statistic_btn_record).performClick();
		assertEquals(ChartActivity.class, next(stats));
		// A count of 1 against 1000 opens no new-record dialog, and with an alarm on Save opens no
		// offer either.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		alarm(0);
		// Built without an intent, after alarm(0), so Save offers the reminder.
		stats = Robolectric.buildActivity(StatisticActivity.class).setup().get();
		stats.findViewById(R.id.statistic_btn_record).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.no).performClick();
		assertEquals(MainActivity.class, next(stats));
		assertFalse(SettingsPrefs.isAlarmW(app));
	}

	@Test
	public void newRecordDialogSharesTheCount() {
		// A count of 3 above a record of 0 opens the new-record dialog as soon as the screen is
		// set up.
		StatisticActivity stats = workout(0, 3, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.newrecord_share).performClick();
		// Share starts a chooser that wraps a SEND intent whose text includes the count 3.
		Intent chooser = shadowOf(stats).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("3"));
		assertFalse(dialog.isShowing());

		// A second screen opens the dialog too. Cancel must close only the dialog and leave the
		// screen running.
		stats = Robolectric.buildActivity(StatisticActivity.class).setup().get();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.newrecord_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(stats.isFinishing());
	}
}
