/*
 * Robolectric tests of the level test. NowActivity leads to Now2Activity, where sensed reps are
 * counted and, after confirmation, saved as which=2 and which=3 rows together with the stored
 * level. levels() drives saveReps directly to check the thresholds for each mode. The tests also
 * cover the back-key quit dialog, which returns to the test intro or the home screen depending on
 * the level, and the blinking first-run instructions.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LevelTestTest extends AppTestCase {

	@Test
	public void countsRepsAndSavesTheTestLevel() {
		NowActivity now = Robolectric.buildActivity(NowActivity.class).setup().get();
		now.findViewById(R.id.now_btn_ok).performClick();
		assertEquals(Now2Activity.class, next(now));

		// The first run is marked done before Now2Activity is built, so the instruction dialog
		// does not cover the counter.
		SettingsPrefs.markFirstDone(app);
		Now2Activity test = Robolectric.buildActivity(Now2Activity.class).setup().get();
		for (int i = 0; i < 7; i++) {
			situp(test);
		}
		assertEquals("7", text(test, R.id.count));
		assertEquals("7", text(test, R.id.now2_total));

		// Completing asks for confirmation. "yes" triggers the save, and idle() runs the work it
		// posted.
		test.findViewById(R.id.now2_complete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
		idle();
		// Two rows in "target,level,num,which" form: a which=2 result of 7 reps at level 1, and a
		// which=3 progress row at target 0 with level 1. Level 1 then routes to the introduction.
		assertEquals("0,1,7,2 0,1,0,3", rows());
		assertEquals(1, SettingsPrefs.getLevel(app, 0));
		assertEquals(IntroduceActivity.class, next(test));
	}

	@Test
	public void levelThresholdsByMode() {
		SettingsPrefs.markFirstDone(app);
		// For mode 0 with bounds 5 and 10, the reps 11, 6, 5 and 10 give levels 2, 1, 0 and 1.
		// Above the upper bound is level 2, above the lower bound up to the upper is level 1, and
		// at or below the lower bound is level 0. Every mode shares this pattern with its own
		// bounds.
		assertEquals("2101", levels(0, 5, 10));
		assertEquals("2101", levels(3, 5, 10));
		assertEquals("2101", levels(6, 20, 25));
		assertEquals("2101", levels(9, 20, 25));
		assertEquals("2101", levels(12, 35, 40));
		assertEquals("2101", levels(15, 50, 60));
	}

	@Test
	public void backAsksBeforeQuitting() {
		SettingsPrefs.markFirstDone(app);
		Now2Activity test = Robolectric.buildActivity(Now2Activity.class).setup().get();
		// "no" closes the quit dialog and keeps the test running.
		AlertDialog dialog = back(test);
		dialog.findViewById(R.id.no).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(test.isFinishing());

		back(test).findViewById(R.id.yes).performClick();
		assertTrue(test.isFinishing());
		// With no stored level, quitting returns to the test intro. With level 2 it returns to the
		// home screen.
		assertEquals(NowActivity.class, next(test));

		SettingsPrefs.setLevel(app, 2);
		test = Robolectric.buildActivity(Now2Activity.class).setup().get();
		back(test).findViewById(R.id.yes).performClick();
		assertEquals(MainActivity.class, next(test));
	}

	@Test
	public void firstRunInstructionsBlinkUntilClosed() {
		// There is no first-run mark, so the instruction dialog opens on both passes. Each dismiss
		// button must stop the blinking on the "instructions" image. Only the final "close" is
		// expected to clear the first-run flag.
		for (int button : new int[] { R.id.no, R.id.close }) {
			Robolectric.buildActivity(Now2Activity.class).setup();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			View image = dialog.findViewById(R.id.image);
			idle();
			// The blink starts on instructions2 and shows instructions one second later. After
			// dismissal it stays on instructions even as time advances.
			assertEquals(R.drawable.instructions2, background(image));
			second();
			assertEquals(R.drawable.instructions, background(image));

			dialog.findViewById(button).performClick();
			second();
			assertFalse(dialog.isShowing());
			assertEquals(R.drawable.instructions, background(image));
		}
		assertFalse(SettingsPrefs.isFirst(app));
	}

	private static AlertDialog back(Now2Activity test) {
		// A down and then an up event, the same pair a real back press delivers. The quit dialog
		// is read after both events.
		test.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		test.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void second() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** saveReps levels at and above a mode's bounds, each after another level, since a missed range keeps the last. */
	private String levels(int mode, int low, int high) {
		// Seeds a which=3 row whose target is the mode, so saveReps works in that mode. The check
		// on column 4 then shows that each saved row keeps the mode.
		record(2020, 1, 1, mode, 0, 0, 3);
		Now2Activity test = Robolectric.buildActivity(Now2Activity.class).setup().get();
		String levels = "";
		for (int reps : new int[] { high + 1, low + 1, low, high }) {
			test.saveReps(reps);
			Cursor row = test.dbHelper.queryLastWhich3Record();
			assertEquals(mode, row.getInt(4));
			levels += row.getInt(5);
			row.close();
		}
		return levels;
	}

	/** SitUpsRecord as "target,level,num,which", row by row. */
	private String rows() {
		// The store is opened before querying and closed after the cursor is closed.
		SitUpsRecordStore store = new SitUpsRecordStore(app);
		store.open();
		Cursor cursor = store.queryAllRecords();
		String rows = "";
		for (; !cursor.isAfterLast(); cursor.moveToNext()) {
			rows += (rows.isEmpty() ? "" : " ") + cursor.getInt(4) + "," + cursor.getInt(5) + ","
					+ cursor.getInt(6) + "," + cursor.getInt(7);
		}
		cursor.close();
		store.close();
		return rows;
	}
}
