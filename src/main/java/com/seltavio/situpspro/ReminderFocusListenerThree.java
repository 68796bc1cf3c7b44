package com.seltavio.situpspro;

import android.view.View;

/**
 * Forwards the view and its focus state to the static ReminderSettings.highlightOnFocus, not the
 * settings screen.
 */
final class ReminderFocusListenerThree implements View.OnFocusChangeListener
{
  /**
   * @param reminderSettings
   */
  ReminderFocusListenerThree(ReminderSettings reminderSettings)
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
