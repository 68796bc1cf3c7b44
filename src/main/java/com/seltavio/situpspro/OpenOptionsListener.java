/*
 * Leaves the reminder settings screen for the options screen. The intent is built from the
 * settings activity before finish is called, and the new screen is started after that.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

final class OpenOptionsListener implements View.OnClickListener
{
  /**
   * @param reminderSettings
   */
  OpenOptionsListener(ReminderSettings reminderSettings)
  {
    settings = reminderSettings;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(settings, OptionsActivity.class);
    settings.finish();
    settings.startActivity(intent);
  }
  final ReminderSettings settings;


}
