/*
 * Drives the programme screens that follow a set: the rest countdown, the easy, right and hard
 * feedback, and the day-done screen with its record button. Each test first writes a which=3 row
 * through record or after. It then builds the activity with Robolectric so that the activity reads
 * that row while it is created. Finally it clicks a button and checks the shown text, the played
 * sound, the newest stored row or the activity started next. The countdown is driven by moving the
 * main looper's clock instead of waiting.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ProgressBar;

import com.seltavio.situpspro.utils.SettingsPrefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

public class RestAndFeedbackTest extends AppTestCase {

	/**
	 * Writes the row before building the screen, because setup runs the creation callbacks and the
	 * screen reads its step and level there. The row has a fixed date and 0 reps.
	 */
	private <T extends Activity> T after(int step, int level, Class<T> screen) {
		record(2024, 1, 1, step, level, 0, 3);
		return Robolectric.buildActivity(screen).setup().get();
	}

	/**
	 * Moves the paused main looper's clock forward n seconds and runs each task posted for that
	 * span, so the countdown ticks happen at once.
	 */
	private static void seconds(long n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
	}

	/** Column 4 (programme step) and 5 (day level) of the last which=3 row. */
	private int[] lastStep() {
		SitUpsRecordStore store = new SitUpsRecordStore(app);
		store.open();
		Cursor c = store.queryLastWhich3Record();
		int[] step = { c.getInt(4), c.getInt(5) };
		store.close();
		return step;
	}

	@Test
	public void restCountsDownWhistlesAtZeroAndContinues() {
		SettingsPrefs.setRepeat(app, 1);
		RestActivity rest = after(13, 0, RestActivity.class);
		// After 43 seconds the count must still be above 0, and after 48 it must read 0. So for
		// step 13 at level 0 with repeat 1, the rest lasts more than 43 and at most 48 seconds.
		seconds(43);
		assertFalse("0".equals(text(rest, R.id.time)));
		// Shadows the pool held by the SoundPlayer singleton, the pool the rest screen plays
		// through, so the whistle check sees its calls.
		ShadowSoundPool sounds = shadowOf(SoundPlayer.getInstance(app).soundPool);
		assertFalse(sounds.wasResourcePlayed(R.raw.whistle));
		seconds(5);
		assertEquals("0", text(rest, R.id.time));
		assertTrue(sounds.wasResourcePlayed(R.raw.whistle));
		rest.findViewById(R.id.rest_btn_continue).performClick();
		assertEquals(DoActivity.class, next(rest));
	}

	@Test
	public void easyAndRightStoreTheNextStepHardTheSame() {
		int[] buttons = { R.id.task_btn_easy, R.id.task_btn_right, R.id.task_btn_hard };
		// Each pass builds a new TaskActivity that reads the row stored by the pass before. Easy
		// takes step 4 to 5, right takes 5 to 6 and hard keeps 6, while the level stays 1.
		int[] steps = { 5, 6, 6 };
		record(2024, 1, 1, 4, 1, 0, 3);
		for (int i = 0; i < 3; i++) {
			TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
			task.findViewById(buttons[i]).performClick();
			assertEquals(ExitActivity.class, next(task));
			assertEquals(steps[i], lastStep()[0]);
			assertEquals(1, lastStep()[1]);
		}
	}

	@Test
	public void fromStepSeventeenEasyAndRightCongratulate() {
		int[] buttons = { R.id.task_btn_easy, R.id.task_btn_right };
		// At step 17, easy and right both lead to the congratulations screen, and the row they
		// store still says 17.
		record(2024, 1, 1, 17, 2, 0, 3);
		for (int button : buttons) {
			TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
			task.findViewById(button).performClick();
			assertEquals(CongratulationsActivity.class, next(task));
			assertEquals(17, lastStep()[0]);
		}
	}

	@Test
	public void dayDoneShowsProgressFromTheLastStep() {
		// The second screen reads the newer row, written for step 6. Step 8 must show 66 on the
		// progress bar and step 6 must show 100.
		assertEquals(66, ((ProgressBar) after(8, 0, ExitActivity.class).findViewById(R.id.progress01)).getProgress());
		assertEquals(100, ((ProgressBar) after(6, 0, ExitActivity.class).findViewById(R.id.progress01)).getProgress());
	}

	@Test
	public void recordOffersAReminderWhoseYesOpensReminderSettings() {
		ExitActivity exit = after(8, 0, ExitActivity.class);
		exit.findViewById(R.id.exit_btn_record).performClick();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(offer.isShowing());
		offer.findViewById(R.id.yes).performClick();
		// Yes both closes the offer and moves on to the reminder settings.
		assertFalse(offer.isShowing());
		assertEquals(ReminderSettings.class, next(exit));
	}

	@Test
	public void declinedOfferOpensTheChartAndIsNotMadeAgain() {
		ExitActivity exit = after(8, 0, ExitActivity.class);
		exit.findViewById(R.id.exit_btn_record).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.no).performClick();
		assertEquals(ChartActivity.class, next(exit));
		// Declining turns this alarm preference off, so the second screen built below skips the
		// offer and opens the chart straight away.
		assertFalse(SettingsPrefs.isAlarmT(app));
		exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		exit.findViewById(R.id.exit_btn_record).performClick();
		assertEquals(ChartActivity.class, next(exit));
	}

	@Test
	public void recordWithAnAlarmOnOpensTheChart() {
		// Set before the screen exists, so the record button goes to the chart with no offer.
		alarm(1);
		ExitActivity exit = after(8, 0, ExitActivity.class);
		exit.findViewById(R.id.exit_btn_record).performClick();
		assertEquals(ChartActivity.class, next(exit));
	}
}
