/*
 * Handles the decline button of the reminder offer shown on the result screen. It switches the
 * offer off, closes the dialog and the record store, and finishes the result screen before opening
 * the chart.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class ExitNoDialogListener implements View.OnClickListener
{
	final ExitActivity activity;
	private final AlertDialog dialog;

	ExitNoDialogListener(ExitActivity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		// Declining turns the offer off for good, then the chart opens.
		SettingsPrefs.disableAlarmT(activity);
		dialog.dismiss();
		activity.recordDb.close();
		activity.finish();
		activity.startActivity(new Intent(activity, ChartActivity.class));
	}
}
