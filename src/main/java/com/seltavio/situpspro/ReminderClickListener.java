package com.seltavio.situpspro;

import android.view.View;

final class ReminderClickListener implements View.OnClickListener
{
  /**
   * @param reminderSettings
   */
  ReminderClickListener(ReminderSettings reminderSettings)
  {
    settings = reminderSettings;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    // Calls ReminderSettings.showDaysDialog and ignores the clicked view.
    ReminderSettings.showDaysDialog(settings);
  }
  final ReminderSettings settings;
}
