/*
 * Handles the accept button of the reminder offer. It closes the dialog and the record store,
 * finishes the result screen and opens the reminder settings screen, leaving the offer flag
 * unchanged.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class ExitYesDialogListener implements View.OnClickListener
{
	final ExitActivity activity;
	private final AlertDialog dialog;

	ExitYesDialogListener(ExitActivity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
		activity.recordDb.close();
		activity.finish();
		activity.startActivity(new Intent(activity, ReminderSettings.class));
	}
}
