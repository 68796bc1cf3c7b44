/*
 * Does what the cancel listener does, removing the pending updateRunnable and dismissing the
 * dialog. First it also calls SettingsPrefs.markFirstDone, a step that cancelling skips.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class ConfirmClickListener implements View.OnClickListener
{
	private final AlertDialog dialog;
	final WorkoutActivity activity;

	ConfirmClickListener(WorkoutActivity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		SettingsPrefs.markFirstDone(activity);
		activity.handler.removeCallbacks(activity.updateRunnable);
		dialog.dismiss();
	}
}
