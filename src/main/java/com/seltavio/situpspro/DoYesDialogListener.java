/*
 * Handles the confirm button of the training screen's quit dialog by closing the dialog and record
 * store, clearing the kept rep count, stopping sensing and returning to the main menu.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class DoYesDialogListener implements View.OnClickListener
{
	final DoActivity activity;
	private final AlertDialog dialog;

	DoYesDialogListener(DoActivity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		// Leaves the training as the test screen's quit does.
		dialog.dismiss();
		activity.recordDb.close();
		// With the kept count at zero, the next training screen starts its set fresh instead of
		// resuming it.
		SettingsPrefs.setCountedReps(activity, 0);
		activity.repCounter.stop();
		activity.finish();
		activity.startActivity(new Intent(activity, MainActivity.class));
	}
}
