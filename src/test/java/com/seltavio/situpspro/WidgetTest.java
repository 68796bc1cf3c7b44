/*
 * Checks the home-screen widget's daily figure, week total and trend arrow. A shadow of
 * AppWidgetManager keeps the RemoteViews the app last pushed. Each test clears it, seeds rows and
 * triggers an update by broadcast or by destroying an activity. It then inflates the kept views
 * into a FrameLayout and reads the texts and the arrow's drawable resource.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@Config(shadows = WidgetTest.ShadowWidgets.class)
public class WidgetTest extends AppTestCase {

	/** Keeps what the app hands to updateAppWidget(ComponentName, RemoteViews), which Robolectric drops. */
	@Implements(AppWidgetManager.class)
	public static class ShadowWidgets extends ShadowAppWidgetManager {
		/**
		 * Static so that the test can read it wherever Robolectric made the shadow. It carries
		 * over between tests, hence the reset to null before each trigger.
		 */
		static RemoteViews shown;

		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			shown = views;
		}
	}

	@Test
	public void showsDailyAverageWeekTotalAndArrow() {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -9);
		// Writes one row per day from nine days ago through today, ten rows in all. The first has
		// 110 reps and each later day 10, 200 reps in total.
		for (int reps = 110; day.compareTo(Calendar.getInstance()) <= 0; reps = 10) {
			record(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE), 0, 0, reps, 1);
			day.add(Calendar.DATE, 1);
		}
		ShadowWidgets.shown = null;
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName())
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { 1 }));
		idle();

		int daysThisWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK counts Sunday as 1, so the week so far holds that many days of 10. The 110
		// day, nine days back, always falls before this week. The ten rows total 200 and the
		// widget must show 20.
		assertWidget("20", String.valueOf(10 * daysThisWeek), R.drawable.arrow_down);
	}

	@Test
	public void emptyOrFirstWeekHistory() {
		ShadowWidgets.shown = null;
		// Destroying the activity pushes a widget update here. With no rows both figures are 0.
		Robolectric.buildActivity(MainActivity.class).setup().destroy();
		assertWidget("0", "0", R.drawable.arrow_down);

		Calendar today = Calendar.getInstance();
		record(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE), 0, 0, 30, 1);
		ShadowWidgets.shown = null;
		Robolectric.buildActivity(ChartActivity.class).setup().destroy();
		// One row of 30 today makes both figures 30 and turns the arrow up.
		assertWidget("30", "30", R.drawable.arrow_up);
	}

	private void assertWidget(String daily, String weekly, int arrow) {
		View widget = ShadowWidgets.shown.apply(app, new FrameLayout(app));
		assertEquals(daily, ((TextView) widget.findViewById(R.id.daily)).getText().toString());
		assertEquals(weekly, ((TextView) widget.findViewById(R.id.weekly)).getText().toString());
		ImageView image = widget.findViewById(R.id.arrow);
		// The drawable's shadow reports the resource it was made from, so the arrow is checked by
		// resource id.
		assertEquals(arrow, shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
