/*
 * Moves from the test screen to Now2Activity. The test database is closed and the test activity
 * finishes before the new one starts.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

final class TestNowListener implements View.OnClickListener
{
  /**
   * @param testActivity
   */
  TestNowListener(TestActivity testActivity)
  {
    activity = testActivity;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(activity, Now2Activity.class);
    activity.database.close();
    activity.finish();
    activity.startActivity(intent);
  }
  final TestActivity activity;



}
