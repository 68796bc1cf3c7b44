package com.seltavio.situpspro;

/**
 * Passes the selected number to ReminderSettings.setAdvancedDays together with the settings screen.
 */
final class ReminderCallbackAdapter implements NumberSelectionCallback
{

  /**
   * @param reminderSettings
   */
  ReminderCallbackAdapter(ReminderSettings reminderSettings)
  {
    settings = reminderSettings;
  }

  /* (non-Javadoc)
   * @see com.seltavio.situpspro.NumberSelectionCallback#onNumberSelected(int)
   */
  @Override
  public void onNumberSelected(int number)
  {
    ReminderSettings.setAdvancedDays(settings, number);
  }
  final ReminderSettings settings;
}
