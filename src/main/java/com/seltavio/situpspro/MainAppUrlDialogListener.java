/*
 * When the dialog's confirm button is pressed, opens the link held in the dearuser_appurl string
 * resource with a generic view intent, so the system chooses the app that handles it.
 */
package com.seltavio.situpspro;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 首页Dearuser对话框中确定的按钮事件，打开应用链接
 *
 */
final class MainAppUrlDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	
	MainAppUrlDialogListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse(activity.getResources().getString(R.string.dearuser_appurl));
		Intent n = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(n);
	}
}
