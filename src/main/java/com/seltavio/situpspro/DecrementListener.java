package com.seltavio.situpspro;

import android.view.View;

import java.math.BigDecimal;

import com.seltavio.situpspro.utils.SettingsPrefs;

/**
 * Takes back one rep and refreshes the same views as IncrementListener.
 */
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
    // At 0 the click does nothing, so the count never goes negative.
    if (activity.totalCount > 0)
    {
      activity.totalCount--;
      activity.countView.setText((new StringBuilder()).append(activity.totalCount)
                                                .toString());
      // Uses the same 0.54 kcal per rep as IncrementListener, rounded half up to two places.
      activity.kcal = (float)activity.totalCount * 0.54F;
      BigDecimal b = (new BigDecimal((new StringBuilder()).append(activity.kcal)
                                                           .toString())).setScale(2, 4);
      activity.kcalView.setText((new StringBuilder()).append(b)
                                                   .toString());
      activity.currentView.setText((new StringBuilder()).append(activity.totalCount)
                                                      .toString());
      // The record falls back to the stored today record once monthReps plus this count no longer
      // exceeds it.
      if (activity.monthReps + activity.totalCount> SettingsPrefs.getTodayRecord(activity))
      {
        activity.recordView.setText((new StringBuilder()).append(activity.monthReps + activity.totalCount)
                                                       .toString());
        // The average and chart use the reduced total, so they follow the undo.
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
  }
  final StatisticActivity activity;

}
