/*
 * Closes the dialog passed in at construction when clicked. The statistics screen, its count and
 * its database are left untouched, so the user stays on that screen.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.view.View;

final class DismissStatisticListener implements View.OnClickListener
{
  /**
   * @param dialog 
   * @param statisticActivity
   */
  DismissStatisticListener(StatisticActivity statisticActivity, AlertDialog dialog)
  {
    activity = statisticActivity;
    this.dialog = dialog;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    dialog.dismiss();
  }

  final StatisticActivity activity;
  private final AlertDialog dialog;


}
