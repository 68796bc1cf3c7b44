/*
 * Tests the training screen's counted sets. The count shows reps left in the set and falls with
 * each sensed or added rep, and ending a set moves on to the rest, task or congratulations screen.
 * Progress within a set is kept in SettingsPrefs as counted reps, so a reopened screen resumes
 * from it. Hand controls for add, undo and reset are covered, along with the back-key quit dialog
 * and the drawer.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.SlidingDrawer;

import com.seltavio.situpspro.utils.SettingsPrefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class CountedSetsTest extends AppTestCase {

	/** Programme step 0, day level 0: sets 4, 3, 3, 2, 6 (18 in all). */
	private DoActivity set(int repeat, int countedReps) {
		record(2024, 1, 1, 0, 0, 18, 3);
		// repeat picks which set of the programme opens, and countedReps gives the reps already
		// done in it.
		SettingsPrefs.setRepeat(app, repeat);
		SettingsPrefs.setCountedReps(app, countedReps);
		// setup() drives the screen through create, start and resume before the test touches it.
		return Robolectric.buildActivity(DoActivity.class).setup().get();
	}

	private void press(DoActivity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	private void situps(DoActivity screen, int n) {
		for (int i = 0; i < n; i++) {
			situp(screen);
			// Idling runs the queued main-looper work, such as the handler message a rep sends,
			// before the next check.
			idle();
		}
	}

	@Test
	public void sensedRepsCountTheSetDownThenRest() {
		DoActivity screen = set(0, 0);
		assertEquals("4", text(screen, R.id.count));
		assertEquals("18", text(screen, R.id.dopush_total));
		situps(screen, 1);
		assertEquals("3", text(screen, R.id.count));
		assertEquals(1, SettingsPrefs.getCountedReps(app));
		// Three more reps finish the set of 4. The next set index is saved, the kept count clears
		// and the record becomes 4.
		situps(screen, 3);
		assertEquals(RestActivity.class, next(screen));
		assertEquals(1, SettingsPrefs.getRepeat(app));
		assertEquals(0, SettingsPrefs.getCountedReps(app));
		assertEquals(4, SettingsPrefs.getRecord(app));
	}

	@Test
	public void completedLastSetOpensTaskOrCongratulationsPastLevelSix() {
		SettingsPrefs.setRecord(app, 10);
		// Set 4 is the last. Completing it opens the task screen and wraps repeat to 0, while the
		// stored record of 10 is not lowered.
		DoActivity screen = set(4, 0);
		press(screen, R.id.dopush_complete);
		assertEquals(TaskActivity.class, next(screen));
		assertEquals(0, SettingsPrefs.getRepeat(app));
		assertEquals(10, SettingsPrefs.getRecord(app));

		// At level 7, past six, completing the last set opens congratulations instead.
		SettingsPrefs.setLevel(app, 7);
		screen = set(4, 0);
		press(screen, R.id.dopush_complete);
		assertEquals(CongratulationsActivity.class, next(screen));
	}

	@Test
	public void handControlsCountTakeBackAndRestart() {
		DoActivity screen = set(0, 0);
		// button02 adds a rep, taking 4 to 2 after two presses. button01 takes one back, and
		// further undos stop at the full 4.
		press(screen, R.id.button02);
		press(screen, R.id.button02);
		assertEquals("2", text(screen, R.id.count));
		press(screen, R.id.button01);
		assertEquals("3", text(screen, R.id.count));
		assertEquals(1, SettingsPrefs.getCountedReps(app));
		press(screen, R.id.button01);
		press(screen, R.id.button01);
		assertEquals("4", text(screen, R.id.count));
		situps(screen, 1);
		// button03 resets the set after a sensed rep, and the next sensed rep counts down from 4
		// again.
		press(screen, R.id.button03);
		assertEquals("4", text(screen, R.id.count));
		assertEquals(0, SettingsPrefs.getCountedReps(app));
		situps(screen, 1);
		assertEquals("3", text(screen, R.id.count));
	}

	@Test
	public void resumedSetGoesOnFromTheKeptCount() {
		// With countedReps 1, the first set opens at 3. The next rep shows 2 and saves 2, and
		// reset returns to the full 4.
		DoActivity screen = set(0, 1);
		assertEquals("3", text(screen, R.id.count));
		situps(screen, 1);
		assertEquals("2", text(screen, R.id.count));
		assertEquals(2, SettingsPrefs.getCountedReps(app));
		press(screen, R.id.button03);
		assertEquals("4", text(screen, R.id.count));
	}

	@Test
	public void backOffersToQuit() {
		DoActivity screen = set(0, 0);
		situps(screen, 1);
		// The back key shows the quit dialog. No only closes it and starts nothing, while Yes
		// opens the main menu, clears the kept count and finishes the screen.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.no).performClick();
		assertFalse(dialog.isShowing());
		assertNull(next(screen));
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
		assertEquals(MainActivity.class, next(screen));
		assertEquals(0, SettingsPrefs.getCountedReps(app));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void arrowOpensTheDrawerContinueAndTitleCloseIt() {
		DoActivity screen = set(0, 0);
		SlidingDrawer drawer = (SlidingDrawer) screen.findViewById(R.id.drawer);
		int[] presses = { R.id.dopush_arrow, R.id.continue1, R.id.dopush_arrow, R.id.popup_title };
		for (int i = 0; i < presses.length; i++) {
			screen.findViewById(presses[i]).performClick();
			// Idling two seconds lets the drawer animation finish before its state is read. Arrow
			// presses at even indices open it, and the others close it.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			assertEquals(i % 2 == 0, drawer.isOpened());
		}
	}
}
