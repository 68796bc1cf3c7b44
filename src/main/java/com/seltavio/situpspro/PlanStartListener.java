/*
 * Starts a workout from the plan screen. The repeat setting is reset to zero, the plan database is
 * closed, and the plan activity is replaced by DoActivity.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class PlanStartListener implements View.OnClickListener
{
  /**
   * @param planActivity
   */
  PlanStartListener(PlanActivity planActivity)
  {
    activity = planActivity;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    // Written before DoActivity starts, so it opens with repeat at zero.
    SettingsPrefs.setRepeat(activity, 0);
    Intent intent = new Intent(activity, DoActivity.class);
    activity.database.close();
    activity.finish();
    activity.startActivity(intent);
  }
  final PlanActivity activity;

}
