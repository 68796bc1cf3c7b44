/*
 * Leaves the plan screen for the main screen. The plan database is closed first, then the plan
 * activity finishes, and the main activity starts from the intent built beforehand.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

final class PlanHomeListener implements View.OnClickListener
{
  /**
   * @param planActivity
   */
  PlanHomeListener(PlanActivity planActivity)
  {
    activity = planActivity;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(activity, MainActivity.class);
    activity.database.close();
    activity.finish();
    activity.startActivity(intent);
  }
  final PlanActivity activity;

}
