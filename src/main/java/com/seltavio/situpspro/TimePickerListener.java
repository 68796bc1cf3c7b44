/*
 * Click handler on the reminder screen that gives the picker a TimeSetListener built around this
 * object, so the chosen time comes back through this object's settings field.
 */
package com.seltavio.situpspro;

import android.app.TimePickerDialog;
import android.view.View;

/**
 * Opens a 24-hour time picker preset from alarmConfig's hours and minutes.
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
    // The listener holds this object rather than the screen and reaches the screen through
    // settings.
    TimeSetListener listener = new TimeSetListener(this);
    // getHours and getMinutes must be non-null, since intValue is called on each of them.
    new TimePickerDialog(settings,
                         listener,
                         settings.alarmConfig.getHours()
                                             .intValue(),
                         settings.alarmConfig.getMinutes()
                                             .intValue(),
                         true).show();
  }
  final ReminderSettings settings;
}
