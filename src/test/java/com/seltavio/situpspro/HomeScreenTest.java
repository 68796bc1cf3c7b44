/*
 * Robolectric tests of the home screen. They check the summary figures built from stored which=1
 * rows, the reminder clock icon and the rating dialog shown on the sixth launch. They also check
 * where each link leads, and how the training button picks a screen from the latest which=3
 * progress row and the stored level. Each test builds a fresh MainActivity, so next() sees only
 * the screen started by that activity's click.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;

import com.seltavio.situpspro.utils.SettingsPrefs;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeScreenTest extends AppTestCase {

	@Test
	public void showsBestDayTotalAverageAndReminderOn() {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -2);
		// Two which=1 rows: 60 reps two days ago and 30 today. The expected total of 90 is their
		// sum.
		record(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE), 0, 0, 60, 1);
		Calendar today = Calendar.getInstance();
		record(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE), 0, 0, 30, 1);
		// The reminder is stored as on, which is why the clock's first layer is expected to be
		// icon_notification2.
		alarm(1);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals("30", text(main, R.id.days));
		assertEquals("90", text(main, R.id.total));
		assertEquals("30", text(main, R.id.average));
		LayerDrawable clock = (LayerDrawable) main.findViewById(R.id.clock).getBackground();
		assertEquals(R.drawable.icon_notification2, shadowOf(clock.getDrawable(0)).getCreatedFromResId());
		// At the default launch count no rating dialog appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void sixthLaunchAsksForARating() {
		// Five earlier launches make this the sixth. Setup raises the count to 6 and shows the
		// rating dialog.
		SettingsPrefs.setAccessCount(app, 5);
		Robolectric.buildActivity(MainActivity.class).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(6, SettingsPrefs.getAccessCount(app));
	}

	@Test
	public void linksOpenTheirScreensAndStorePages() {
		// Link ids and target screens are paired by index. A new activity is built for each pair
		// so the started intent belongs to that one click.
		int[] links = { R.id.options, R.id.record, R.id.workout, R.id.clock };
		Class<?>[] screens = { OptionsActivity.class, ChartActivity.class, WorkoutActivity.class, ReminderSettings.class };
		for (int i = 0; i < links.length; i++) {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			main.findViewById(links[i]).performClick();
			assertEquals(screens[i], next(main));
		}
		// Launch count 5 makes the rating dialog open on this launch, so its positive button can
		// be pressed after the app-icon click.
		SettingsPrefs.setAccessCount(app, 5);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.appicon).performClick();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("https://market.android.com/details?id=com.seltavio."));
		// The app icon opens appUrl, a market details page for the app's package.
		assertEquals(main.appUrl, store.getDataString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the button click before the started intent is read.
		idle();
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(app.getString(R.string.dearuser_appurl), rate.getDataString());
	}

	@Test
	public void startOpensFirstTestIntroductionLevelTestOrPlan() {
		SettingsPrefs.setLevel(app, 2);
		// With level 2 but no which=3 row, training opens the first test and resets the level to
		// 0. The default of 1 passed to getLevel would show if no level were stored.
		assertEquals(NowActivity.class, start());
		assertEquals(0, SettingsPrefs.getLevel(app, 1));
		// Each step() adds a new same-day row. Target 0 leads to the introduction, 4 to the plan
		// and 3 to the level test, while target 3 with level 2 leads to the plan.
		step(0);
		assertEquals(IntroduceActivity.class, start());
		step(4);
		assertEquals(PlanActivity.class, start());
		step(3);
		assertEquals(TestActivity.class, start());
		SettingsPrefs.setLevel(app, 2);
		assertEquals(PlanActivity.class, start());
	}

	/** A which=3 row (programme progress) at the given step. */
	private void step(int step) {
		Calendar today = Calendar.getInstance();
		record(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE), step, 0, 0, 3);
	}

	/**
	 * Clicks the training button on a new home screen and returns the class of the screen it
	 * starts.
	 */
	private Class<?> start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.training).performClick();
		return next(main);
	}
}
