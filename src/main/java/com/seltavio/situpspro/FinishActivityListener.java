/*
 * Click handler that finishes the congratulations screen, which returns to whatever activity lies
 * below it in the back stack, without saving anything.
 */
package com.seltavio.situpspro;

import android.view.View;

final class FinishActivityListener implements View.OnClickListener
{
  /**
   * @param congratulationsActivity
   */
  FinishActivityListener(CongratulationsActivity congratulationsActivity)
  {
    activity = congratulationsActivity;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    activity.finish();
  }
  final CongratulationsActivity activity;
}
