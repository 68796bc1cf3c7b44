package com.seltavio.situpspro;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Shows the picked time and stores it back into alarmConfig, so the picker reopens at that time.
 */
final class TimeSetListener implements TimePickerDialog.OnTimeSetListener
{
  /**
   * @param pickerListener
   */
  TimeSetListener(TimePickerListener pickerListener)
  {
    parent = pickerListener;
  }

  /* (non-Javadoc)
   * @see android.app.TimePickerDialog.OnTimeSetListener#onTimeSet(android.widget.TimePicker, int, int)
   */
  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute)
  {
    parent.settings.timeView.setText(AlarmHelper.formatTime(hourOfDay, minute));
    parent.settings.alarmConfig.setHours(hourOfDay);
    parent.settings.alarmConfig.setMinutes(minute);
  }
  final TimePickerListener parent;


}
