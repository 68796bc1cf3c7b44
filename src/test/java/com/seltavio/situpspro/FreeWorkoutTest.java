/*
 * Robolectric tests of the free-workout screen. They check that the counter, the gap to the record
 * and the record label stay in step as reps are sensed or adjusted with the plus, minus and
 * seek-bar controls. They also cover the first-run instruction dialog and its blinking image, and
 * show that completing a workout opens the statistics screen and saves a new record. Most tests
 * use start(), which writes preferences before building the activity, so the screen reads them
 * during setup.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.seltavio.situpspro.utils.SettingsPrefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class FreeWorkoutTest extends AppTestCase {

	/**
	 * Marks the first run as done so the instruction dialog does not cover the screen, and seeds
	 * the stored record. Both must be written before setup(), because the expected labels come
	 * from what the activity reads while it is created.
	 */
	private WorkoutActivity start(int record) {
		SettingsPrefs.markFirstDone(app);
		SettingsPrefs.setRecord(app, record);
		return Robolectric.buildActivity(WorkoutActivity.class).setup().get();
	}

	/**
	 * The count must match in both the main counter and the popup copy. The gap is the record
	 * minus the count, never below 0, and the record shown is the larger of the stored record and
	 * the count. For example, record 2 and count 1 give gap 1.
	 */
	private static void assertShown(WorkoutActivity workout, String count, String gap, String record) {
		assertEquals(count, text(workout, R.id.count));
		assertEquals(count, text(workout, R.id.popup_count));
		assertEquals(gap, text(workout, R.id.workout_gap));
		assertEquals(record, text(workout, R.id.workout_record));
	}

	@Test
	public void countsSensedRepsTowardTheRecord() {
		WorkoutActivity workout = start(2);
		assertShown(workout, "0", "2", "2");
		situp(workout);
		assertShown(workout, "1", "1", "2");
		situp(workout);
		situp(workout);
		// The third rep passes the stored record of 2, so the record label rises to 3 and the gap
		// stays at 0 instead of going negative.
		assertShown(workout, "3", "0", "3");
	}

	@Test
	public void plusMinusAndSeekBarChangeTheCount() {
		WorkoutActivity workout = start(20);
		View plus = workout.findViewById(R.id.popup_plus);
		View minus = workout.findViewById(R.id.popup_subtract);
		plus.performClick();
		plus.performClick();
		assertShown(workout, "2", "18", "20");
		minus.performClick();
		minus.performClick();
		minus.performClick();
		// Three minus clicks from 2 stop at 0, so the count never goes below zero and the gap
		// returns to the full record of 20.
		assertShown(workout, "0", "20", "20");
		((SeekBar) workout.findViewById(R.id.seekbar)).setProgress(3);
		// Seek-bar progress 3 on a zero count is expected to give 15. A plus then adds exactly 1,
		// giving 16.
		assertShown(workout, "15", "5", "20");
		plus.performClick();
		assertShown(workout, "16", "4", "20");
		((SeekBar) workout.findViewById(R.id.seekbar)).setProgress(5);
		// Progress 5 from a count of 16 gives 26, which passes the stored record of 20. From here
		// the record label follows the count.
		assertShown(workout, "26", "0", "26");
		minus.performClick();
		// The minus lowers both the count and the record label to 25, because the shown record is
		// the larger of the stored 20 and the live count, not a peak kept on screen.
		assertShown(workout, "25", "0", "25");
	}

	@Test
	public void firstRunDialogBlinksUntilClosed() {
		// No first-run mark is written here, so the instruction dialog opens during setup.
		WorkoutActivity workout = Robolectric.buildActivity(WorkoutActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View image = dialog.findViewById(R.id.image);
		// Running the posted work first lets the blink start before the first background is
		// sampled.
		idle();
		int first = shadowOf(image.getBackground()).getCreatedFromResId();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// One second later the image has a different background resource, which shows it is
		// blinking.
		assertNotEquals(first, shadowOf(image.getBackground()).getCreatedFromResId());
		dialog.findViewById(R.id.no).performClick();
		assertFalse(dialog.isShowing());
		// Closing with "no" dismisses the dialog but leaves the first-run flag set. The background
		// then stays the same over three seconds, so the blinking has stopped.
		assertTrue(SettingsPrefs.isFirst(app));
		int last = shadowOf(image.getBackground()).getCreatedFromResId();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(last, shadowOf(image.getBackground()).getCreatedFromResId());
		workout.finish();

		// Because the flag survived, a second launch shows the dialog again. This time "close"
		// clears the flag.
		Robolectric.buildActivity(WorkoutActivity.class).setup();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.close).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(SettingsPrefs.isFirst(app));
	}

	@Test
	public void completeOpensStatisticsSavingAReachedRecord() {
		WorkoutActivity workout = start(5);
		situp(workout);
		workout.findViewById(R.id.popup_btn_complete).performClick();
		// One rep against a record of 5 leaves the stored record at 5. The popup's complete button
		// still opens statistics.
		assertEquals(StatisticActivity.class, next(workout));
		assertEquals(5, SettingsPrefs.getRecord(app));

		workout = start(1);
		situp(workout);
		situp(workout);
		workout.findViewById(R.id.workout_complete).performClick();
		assertEquals(StatisticActivity.class, next(workout));
		// Two reps against a record of 1 store 2 through the screen's own complete button. This
		// shows that both buttons save a reached record.
		assertEquals(2, SettingsPrefs.getRecord(app));
	}
}
