/*
 * Tests the monthly chart. It opens on the current month, plots one point per day with that day's
 * total reps, and switches to calories at 0.18 per rep. It also steps between months and returns
 * to the main menu through its home button.
 */
package com.seltavio.situpspro;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChartTest extends AppTestCase {

	@Test
	public void plotsDailyTotalsOrCaloriesMonthByMonth() {
		Calendar month = Calendar.getInstance();
		month.set(Calendar.DATE, 1);
		// Begins at the previous month's last day, so that record must not appear in the current
		// month.
		month.add(Calendar.MONTH, -1);
		int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		add(month, lastDay, 20);
		month.add(Calendar.MONTH, 1);
		add(month, 1, 40);
		add(month, 28, 100);
		// A second record on day 1 is added to the first, so the chart shows 40 + 10 = 50 there.
		add(month, 1, 10);

		ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
		assertEquals(title(month), text(chart, R.id.recordTitle));
		// xValues and yValues hold one series each, hence the nested lists.
		assertEquals(asList(asList(1d, 28d)), chart.xValues);
		assertEquals(asList(asList(50d, 100d)), chart.yValues);

		chart.findViewById(R.id.select_calorie).performClick();
		assertEquals(asList(asList(1d, 28d)), chart.xValues);
		assertCalories(chart.yValues, 50 * 0.18, 100 * 0.18);

		// One month back, only the last day's 20 reps remain, which is 20 * 0.18 = 3.6 calories.
		chart.findViewById(R.id.monthPre).performClick();
		month.add(Calendar.MONTH, -1);
		assertEquals(title(month), text(chart, R.id.recordTitle));
		assertEquals(asList(asList((double) lastDay)), chart.xValues);
		assertCalories(chart.yValues, 20 * 0.18);

		// Back to reps, then two steps forward lands on next month, which has no records, so the
		// series is empty.
		chart.findViewById(R.id.select_pushups).performClick();
		chart.findViewById(R.id.monthNext).performClick();
		chart.findViewById(R.id.monthNext).performClick();
		month.add(Calendar.MONTH, 2);
		assertEquals(title(month), text(chart, R.id.recordTitle));
		assertEquals(asList(asList()), chart.yValues);

		chart.findViewById(R.id.chart_btn_home).performClick();
		assertEquals(MainActivity.class, next(chart));
	}

	private void add(Calendar month, int day, int reps) {
		record(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day, 0, 0, reps, 1);
	}

	private static String title(Calendar month) {
		return String.format("%d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
	}

	private static void assertCalories(List<?> series, double... calories) {
		List<?> points = (List<?>) series.get(0);
		assertEquals(calories.length, points.size());
		for (int i = 0; i < calories.length; i++) {
			// Compared with a tolerance because calories are doubles such as 50 * 0.18 = 9.0.
			assertEquals(calories[i], (Double) points.get(i), 0.01);
		}
	}
}
