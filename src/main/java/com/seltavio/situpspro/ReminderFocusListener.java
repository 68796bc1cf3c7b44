package com.seltavio.situpspro;

import android.view.View;

/**
 * Forwards the focused view and its focus state to the static ReminderSettings.highlightOnFocus. The
 * settings screen is not handed over.
 */
final class ReminderFocusListener implements View.OnFocusChangeListener
{
  /**
   * @param reminderSettings
   */
  ReminderFocusListener(ReminderSettings reminderSettings)
  {
    settings = reminderSettings;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
   */
  @Override
  public void onFocusChange(View v, boolean hasFocus)
  {
    ReminderSettings.highlightOnFocus(v, hasFocus);
  }
  final ReminderSettings settings;
}
