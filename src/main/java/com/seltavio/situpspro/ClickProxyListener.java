/*
 * Forwards a click to the reminder screen's vibrateCheck through performClick, so this view works
 * as a second tap target for that check.
 */
package com.seltavio.situpspro;

import android.view.View;

final class ClickProxyListener implements View.OnClickListener
{
  /**
   * @param reminderSettings
   */
  ClickProxyListener(ReminderSettings reminderSettings)
  {
    settings = reminderSettings;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    settings.vibrateCheck.performClick();
  }
  final ReminderSettings settings;


}
