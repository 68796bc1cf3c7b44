package com.seltavio.situpspro;

import android.app.TimePickerDialog;
import android.view.View;

/**
 * Opens a 24-hour time picker preset from alarmConfig. Goal holds the hour and progress holds the
 * minute.
 */
final class TimePickerListener implements View.OnClickListener
{
  /**
   * @param reminderSettings
   */
  TimePickerListener(ReminderSettings reminderSettings)
  {
    settings = reminderSettings;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    TimeSetListener listener = new TimeSetListener(this);
    new TimePickerDialog(settings,
                         listener,
                         settings.alarmConfig.getGoal()
                                             .intValue(),
                         settings.alarmConfig.getProgress()
                                             .intValue(),
                         true).show();
  }
  final ReminderSettings settings;
}
