/*
 * Closes the options-screen dialog it was built with and does nothing else. The activity reference
 * is held as a field alongside the dialog.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener
{
  DismissDialogListener(OptionsActivity optionsActivity, AlertDialog dialog)
  {
    activity = optionsActivity;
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
  final OptionsActivity activity;
  private final AlertDialog dialog;

}
