package com.seltavio.situpspro;

import android.view.View;

/**
 * Click handler that calls ReminderSettings.pickRingtone. The clicked view is not passed on.
 */
final class ReminderSettingsListener implements View.OnClickListener
{
  /**
   * @param reminderSettings
   */
  ReminderSettingsListener(ReminderSettings reminderSettings)
  {
    settings = reminderSettings;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    ReminderSettings.pickRingtone(settings);
  }
  final ReminderSettings settings;
}
