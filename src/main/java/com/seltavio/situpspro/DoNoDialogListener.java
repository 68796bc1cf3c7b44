/*
 * Handles the decline button of the training screen's quit dialog by only dismissing it, so the
 * set goes on and no screen opens.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.view.View;

final class DoNoDialogListener implements View.OnClickListener
{
	final DoActivity activity;
	private final AlertDialog dialog;

	DoNoDialogListener(DoActivity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
	}
}
