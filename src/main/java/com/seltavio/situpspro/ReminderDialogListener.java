/*
 * Handles the reminder choice in the statistics dialog. The dialog closes, the workout screen and
 * its database are shut through WorkoutActivity.instance, the first reminder is marked done, and
 * the statistics screen closes before ReminderSettings opens. Unlike the home choice, the alarm
 * flag is left as is.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class ReminderDialogListener implements View.OnClickListener
{
  /**
   * @param dialog 
   * @param statisticActivity
   */
  ReminderDialogListener(StatisticActivity statisticActivity, AlertDialog dialog)
  {
    activity = statisticActivity;
    this.dialog = dialog;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    dialog.dismiss();
    Intent intent = new Intent(activity, ReminderSettings.class);
    WorkoutActivity.instance.database.close();
    WorkoutActivity.instance.finish();
    SettingsPrefs.markFirstRemindDone(activity);
    activity.database.close();
    activity.finish();
    activity.startActivity(intent);
  }

  final StatisticActivity activity;
  private final AlertDialog dialog;

}
