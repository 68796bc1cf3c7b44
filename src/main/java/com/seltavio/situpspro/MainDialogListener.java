/*
 * Handles the home choice in the statistics dialog. It turns the alarm flag off, closes the
 * dialog, shuts the workout and statistics screens along with their databases, marks the first
 * reminder as done and opens the main screen.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class MainDialogListener implements View.OnClickListener
{
  /**
   * @param dialog 
   * @param statisticActivity
   */
  MainDialogListener(StatisticActivity statisticActivity, AlertDialog dialog)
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
    SettingsPrefs.disableAlarmW(activity);
    dialog.dismiss();
    Intent intent = new Intent(activity, MainActivity.class);
    // WorkoutActivity.instance must be set here, since the workout database is reached through
    // that static reference.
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
