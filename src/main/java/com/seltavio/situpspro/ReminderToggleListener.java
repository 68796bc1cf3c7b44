package com.seltavio.situpspro;

import android.view.View;

/**
 * Click handler that passes the settings screen to ReminderSettings.access$100.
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
    ReminderSettings.access$100(settings);
  }
  final ReminderSettings settings;
}
