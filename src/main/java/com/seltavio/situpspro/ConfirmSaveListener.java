package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.view.View;

final class ConfirmSaveListener implements View.OnClickListener
{
  /**
   * @param dialog 
   * @param statisticActivity
   */
  ConfirmSaveListener(StatisticActivity statisticActivity, AlertDialog dialog)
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
    // The count is saved through PreferenceHelper before the dialog closes. Nothing goes to the
    // database here.
    PreferenceHelper p = new PreferenceHelper(activity);
    p.save(activity.totalCount);
    dialog.dismiss();
  }

  final StatisticActivity activity;
  private final AlertDialog dialog;


}
