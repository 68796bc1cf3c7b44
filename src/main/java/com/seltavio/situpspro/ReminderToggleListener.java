package com.seltavio.situpspro;

import android.view.View;

/**
 * Click handler that passes the settings screen to ReminderSettings.saveSettings.
 */
final class ReminderToggleListener implements View.OnClickListener
{
  /**
   * @param reminderSettings
   */
  ReminderToggleListener(ReminderSettings reminderSettings)
  {
    settings = reminderSettings;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    ReminderSettings.saveSettings(settings);
  }
  final ReminderSettings settings;
}
