/*
 * Applies the language picked in the options dialog. The clicked index goes to setLanguage, then
 * the activity restarts through an intent to its own class so its screen is built again.
 */
package com.seltavio.situpspro;

import android.content.DialogInterface;
import android.content.Intent;

final class RestartDialogListener implements DialogInterface.OnClickListener
{
  RestartDialogListener(OptionsItemClickListener optionsItemClickListener)
  {
    owner = optionsItemClickListener;
  }

  /* (non-Javadoc)
   * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
   */
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
dialog.dismiss();
owner.activity.database.close();
// which is the index of the picked list entry and is passed on unchanged.
owner.activity.setLanguage(which);
Intent intent = new Intent(owner.activity, owner.activity.getClass());
owner.activity.finish();
owner.activity.startActivity(intent);
  }

  final OptionsItemClickListener owner;
}
