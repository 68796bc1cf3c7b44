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
     activity.countView.setText((new StringBuilder()).append(activity.totalCount)
                                              .toString());
     // Each rep counts as 0.54 kcal, so 7 reps give 3.78.
     activity.kcal = (float)activity.totalCount * 0.54F;
     // The float's string form is rounded half up (mode 4) to two places so float noise never
     // shows.
     BigDecimal b = (new BigDecimal((new StringBuilder()).append(activity.kcal)
                                                          .toString())).setScale(2, 4);
     activity.kcalView.setText((new StringBuilder()).append(b)
                                              .toString());
     activity.currentView.setText((new StringBuilder()).append(activity.totalCount)
                                                 .toString());
     // Shows the higher of monthReps plus this count and the stored today record. The stored value
     // is not changed here.
     if (activity.monthReps + activity.totalCount> SettingsPrefs.getTodayRecord(activity))
     {
       activity.recordView.setText((new StringBuilder()).append(activity.monthReps + activity.totalCount)
                                                  .toString());
       // The average includes the unsaved count before dividing by days.
       activity.averageView.setText((new StringBuilder()).append((activity.totalReps + activity.totalCount) / activity.days)
                                                    .toString());
       activity.chart.setValues((activity.totalReps + activity.totalCount) / activity.days,
                      activity.totalCount,
                      activity.monthReps + activity.totalCount);
     } else
     {
       activity.recordView.setText((new StringBuilder()).append(SettingsPrefs.getTodayRecord(activity))
                                                  .toString());
       activity.averageView.setText((new StringBuilder()).append((activity.totalReps + activity.totalCount) / activity.days)
                                                    .toString());
       activity.chart.setValues((activity.totalReps + activity.totalCount) / activity.days,
                      activity.totalCount,
                      SettingsPrefs.getTodayRecord(activity));
     }
  }

  final StatisticActivity activity;



}
