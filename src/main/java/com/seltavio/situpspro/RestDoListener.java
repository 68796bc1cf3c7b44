/*
 * Ends the rest period early and moves to DoActivity. The rest database is closed, DoActivity is
 * started, and only then does the rest activity finish.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

final class RestDoListener implements View.OnClickListener
{
  /**
   * @param restActivity
   */
  RestDoListener(RestActivity restActivity)
  {
    activity = restActivity;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(activity, DoActivity.class);
    activity.database.close();
    activity.startActivity(intent);
    activity.finish();
  }
  final RestActivity activity;
}
