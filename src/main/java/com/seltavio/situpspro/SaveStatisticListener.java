/*
 * Saves the statistics screen's count. It raises the stored all-time and today records when they
 * are beaten, inserts a dated row of type 1 holding the count, and then either shows the alarm
 * dialog or closes the workout and statistics screens and opens the chart.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

import java.util.Date;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class SaveStatisticListener implements View.OnClickListener
{
  /**
   * @param statisticActivity
   */
  SaveStatisticListener(StatisticActivity statisticActivity)
  {
    activity = statisticActivity;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    // The all-time record is compared with this count alone. The today record uses todayReps plus
    // the count, so 30 earlier today plus 20 now stores 50.
    if (activity.totalCount > SettingsPrefs.getRecord(activity))
      SettingsPrefs.setRecord(activity, activity.totalCount);
    if (activity.todayReps + activity.totalCount > SettingsPrefs.getTodayRecord(activity))
      SettingsPrefs.setTodayRecord(activity, activity.todayReps + activity.totalCount);
    Date date = new Date();
    // Date's getYear counts from 1900 and getMonth starts at 0, which is why 1900 and 1 are added.
    activity.database.insertRecord(date.getYear() + 1900,
                        date.getMonth() + 1,
                        date.getDate(),
                        0,
                        0,
                        activity.totalCount,
                        1);
    // The alarm dialog shows only when the stored alarm is off and both flags are set. In that
    // case the screens stay open for the dialog.
    if (activity.database.loadAlarmSettings().getTurnOn() == 0 && SettingsPrefs.isAlarmW(activity) && SettingsPrefs.isFirstRemind(activity))
      activity.showAlarmDialog();
    else
    {
      Intent intent = new Intent(activity, ChartActivity.class);
      WorkoutActivity.instance.database.close();
      WorkoutActivity.instance.finish();
      activity.database.close();
      activity.finish();
      activity.startActivity(intent);
    }
  }
  final StatisticActivity activity;



}
