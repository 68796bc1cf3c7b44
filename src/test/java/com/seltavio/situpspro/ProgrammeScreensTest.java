/*
 * Robolectric tests of the training programme screens: test intro, introduction, plan and
 * congratulations. Each screen is driven by the latest which=3 row (target, day and reps) and the
 * stored level. A row of six step signs marks the current stage, with exactly one lit in
 * step_green. Plan tests check each day's sets, their total and the progress bar, and that
 * starting the plan resets the stored repeat count.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ProgressBar;

import com.seltavio.situpspro.utils.SettingsPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProgrammeScreensTest extends AppTestCase {

	/**
	 * The six step-sign views in display order. greenSign() returns an index into this array.
	 */
	private static final int[] SIGNS = { R.id.sign, R.id.sign2, R.id.sign3, R.id.sign4, R.id.sign5, R.id.sign6 };

	@Test
	public void testScreenShowsStepAndLevelThenStartsTheTest() {
		record(2020, 1, 1, 6, 0, 0, 3);
		SettingsPrefs.setLevel(app, 2);
		TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
		// Target 6 with level 2 lights sign 1 and shows the level-2 test text.
		assertEquals(1, greenSign(test));
		assertEquals(app.getString(R.string.test2), text(test, R.id.text01));
		test.findViewById(R.id.test_btn_start).performClick();
		assertEquals(Now2Activity.class, next(test));
	}

	@Test
	public void introductionShowsLevelAndStageThenThePlan() {
		// Target 3, day 1, level 2: this also lights sign 1, with the level-2 introduction text.
		record(2020, 1, 1, 3, 1, 0, 3);
		SettingsPrefs.setLevel(app, 2);
		IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
		assertEquals(1, greenSign(intro));
		assertEquals(app.getString(R.string.introduce2), text(intro, R.id.text01));
		intro.findViewById(R.id.introduce_btn_ok).performClick();
		assertEquals(PlanActivity.class, next(intro));
	}

	@Test
	public void planShowsTheDaysSetsAndStartsAtTheFirstSet() {
		record(2020, 1, 1, 4, 1, 69, 3);
		SettingsPrefs.setLevel(app, 2);
		SettingsPrefs.setRepeat(app, 3);
		PlanActivity plan = Robolectric.buildActivity(PlanActivity.class).setup().get();
		// Target 4, day 1 gives the sets 15, 17, 13, 13 and 20, each followed by a space. Their
		// total is 15 + 17 + 13 + 13 + 20 = 78, and progress is 33.
		assertEquals("15 17 13 13 20 ", text(plan, R.id.num));
		assertEquals("78", text(plan, R.id.total));
		assertEquals(33, progress(plan));
		assertEquals(1, greenSign(plan));
		plan.findViewById(R.id.plan_btn_start).performClick();
		// Starting resets the stored repeat count from 3 to 0, so the workout begins at its first
		// set.
		assertEquals(0, SettingsPrefs.getRepeat(app));
		assertEquals(DoActivity.class, next(plan));

		plan = Robolectric.buildActivity(PlanActivity.class).setup().get();
		plan.findViewById(R.id.plan_btn_exit).performClick();
		assertEquals(MainActivity.class, next(plan));
	}

	@Test
	public void everyPlansTotalIsTheSumOfItsSets() {
		// Covers 18 plans by 3 days. The "plan/day" message names the failing case, and each
		// screen reads the newest row added just before it.
		for (int plan = 0; plan < 18; plan++)
			for (int day = 0; day < 3; day++) {
				record(2020, 1, 1, plan, day, 69, 3);
				PlanActivity screen = Robolectric.buildActivity(PlanActivity.class).setup().get();
				int sum = 0;
				for (String reps : text(screen, R.id.num).trim().split(" "))
					sum += Integer.parseInt(reps);
				assertEquals(plan + "/" + day, sum, Integer.parseInt(text(screen, R.id.total)));
			}
	}

	@Test
	public void planProgressByStage() {
		// Target 4 gives progress 0, target 6 gives 25, and target 17 at level 7 gives 100.
		record(2020, 1, 1, 4, 0, 0, 3);
		assertEquals(0, progress(Robolectric.buildActivity(PlanActivity.class).setup().get()));
		record(2020, 1, 1, 6, 0, 69, 3);
		assertEquals(25, progress(Robolectric.buildActivity(PlanActivity.class).setup().get()));
		record(2020, 1, 1, 17, 0, 69, 3);
		SettingsPrefs.setLevel(app, 7);
		assertEquals(100, progress(Robolectric.buildActivity(PlanActivity.class).setup().get()));
	}

	@Test
	public void congratulationsAtTheLastLevelElseKeepGoing() {
		// Level 3 shows "keep". Level 6 shows congratulations, and its exit button finishes
		// without starting another screen.
		SettingsPrefs.setLevel(app, 3);
		Activity keep = Robolectric.buildActivity(CongratulationsActivity.class).setup().get();
		assertEquals(app.getString(R.string.keep), text(keep, R.id.text01));

		SettingsPrefs.setLevel(app, 6);
		Activity done = Robolectric.buildActivity(CongratulationsActivity.class).setup().get();
		assertEquals(app.getString(R.string.congratulations), text(done, R.id.text01));
		done.findViewById(R.id.congratulations_btn_exit).performClick();
		assertTrue(done.isFinishing());
		assertNull(next(done));
	}

	private static int progress(Activity plan) {
		return ((ProgressBar) plan.findViewById(R.id.progress01)).getProgress();
	}

	/** The only sign lit step_green. */
	private static int greenSign(Activity screen) {
		// Stays -1 when no sign is lit. Finding a second green sign fails the check on -1.
		int green = -1;
		for (int i = 0; i < SIGNS.length; i++) {
			// Signs without a background are skipped, because shadowOf needs a drawable.
			if (screen.findViewById(SIGNS[i]).getBackground() != null && shadowOf(screen.findViewById(SIGNS[i])
					.getBackground()).getCreatedFromResId() == R.drawable.step_green) {
				assertEquals(-1, green);
				green = i;
			}
		}
		return green;
	}
}
