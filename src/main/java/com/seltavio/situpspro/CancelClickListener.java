/*
 * Closes the dialog after removing any pending updateRunnable from the activity's handler, so that
 * callback does not run again once the dialog is gone.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener
{
	private final AlertDialog dialog;
	final WorkoutActivity activity;

	CancelClickListener(WorkoutActivity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		activity.handler.removeCallbacks(activity.updateRunnable);
		dialog.dismiss();
	}
}
