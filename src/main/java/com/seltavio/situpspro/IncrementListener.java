package com.seltavio.situpspro;

import android.view.View;

import java.math.BigDecimal;

import com.seltavio.situpspro.utils.SettingsPrefs;

/**
 * Adds one rep to the unsaved count and refreshes the count, kcal, record, average and chart.
 */
final class IncrementListener implements View.OnClickListener
{
  /**
   * @param statisticActivity
   */
  IncrementListener(StatisticActivity statisticActivity)
  {
    activity = statisticActivity;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
     activity.totalCount = activity.totalCount + 1;
     activity.countView.setText(String.valueOf(activity.totalCount));
     // Each rep counts as 0.54 kcal, so 7 reps give 3.78.
     activity.kcal = (float)activity.totalCount * 0.54F;
     // The float's string form is rounded half up to two places so float noise never
     // shows.
     BigDecimal b = new BigDecimal(String.valueOf(activity.kcal)).setScale(2, BigDecimal.ROUND_HALF_UP);
     activity.kcalView.setText(String.valueOf(b));
     activity.currentView.setText(String.valueOf(activity.totalCount));
     // Shows the higher of todayReps plus this count and the stored today record. The stored value
     // is not changed here.
     if (activity.todayReps + activity.totalCount> SettingsPrefs.getTodayRecord(activity))
     {
       activity.recordView.setText(String.valueOf(activity.todayReps + activity.totalCount));
       // The average includes the unsaved count before dividing by days.
       activity.averageView.setText(String.valueOf((activity.totalReps + activity.totalCount) / activity.days));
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

  final StatisticActivity activity;



}
