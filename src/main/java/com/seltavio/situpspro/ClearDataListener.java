/*
 * Click handler for the clear-data confirmation. It closes the dialog, zeroes both stored record
 * values, empties the records table through the options screen's database and shows a short toast.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class ClearDataListener implements View.OnClickListener
{
  ClearDataListener(OptionsActivity optionsActivity, AlertDialog dialog, Context context)
  {
    activity = optionsActivity;
    this.dialog = dialog;
    this.context = context;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    dialog.dismiss();
    // Both record values go to zero along with the table, so nothing stored still points at the
    // removed history.
    SettingsPrefs.setRecord(activity, 0);
    SettingsPrefs.setTodayRecord(activity, 0);
    activity.database.clearRecords();
    Toast.makeText(activity,
                   context.getResources()
                                 .getString(R.string.clear_toast),
                   Toast.LENGTH_SHORT)
                 .show();
  }
  final OptionsActivity activity;
  private final AlertDialog dialog;
  private final Context context;

}
