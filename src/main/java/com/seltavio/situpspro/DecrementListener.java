/*
 * Click handler that takes one rep off the statistics screen's count and redraws every figure
 * derived from it: the count and current views, calories, the shown today record, the average and
 * the chart. Nothing is written to preferences or the database.
 */
package com.seltavio.situpspro;

import android.view.View;

import java.math.BigDecimal;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class DecrementListener implements View.OnClickListener
{
  /**
   * @param statisticActivity
   */
  DecrementListener(StatisticActivity statisticActivity)
  {
    activity = statisticActivity;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    // The count stops at zero, so a tap at zero changes nothing.
    if (activity.totalCount > 0)
    {
      activity.totalCount--;
      activity.countView.setText(String.valueOf(activity.totalCount));
      // Calories are 0.54 per rep. For example, a count of 10 gives 5.4, which shows as 5.40 after
      // rounding.
      activity.kcal = (float)activity.totalCount * 0.54F;
      BigDecimal b = new BigDecimal(String.valueOf(activity.kcal)).setScale(2, BigDecimal.ROUND_HALF_UP);
      activity.kcalView.setText(String.valueOf(b));
      activity.currentView.setText(String.valueOf(activity.totalCount));
      // The record falls back to the stored today record once todayReps plus this count no longer
      // exceeds it.
      if (activity.todayReps + activity.totalCount> SettingsPrefs.getTodayRecord(activity))
      {
        activity.recordView.setText(String.valueOf(activity.todayReps + activity.totalCount));
        // Average of all reps including this count over days. For example, totalReps 95 plus count
        // 5 over 4 days gives 25.
        activity.averageView.setText(String.valueOf((activity.totalReps + activity.totalCount) / activity.days));
        // Chart arguments are, in order, the average, this count and the record being shown.
        activity.chart.setValues((activity.totalReps + activity.totalCount) / activity.days,
                         activity.totalCount,
                         activity.todayReps + activity.totalCount);
      } else
      {
        activity.recordView.setText(String.valueOf(SettingsPrefs.getTodayRecord(activity)));
        activity.averageView.setText(String.valueOf((activity.totalReps + activity.totalCount) / activity.days));
        activity.chart.setValues((activity.totalReps + activity.totalCount) / activity.days,
                         activity.totalCount,
                         SettingsPrefs.getTodayRecord(activity));
      }
    }
  }
  final StatisticActivity activity;

}
