/*
 * Dismisses whichever dialog fired the button click, leaving the main screen as it was.
 */
package com.seltavio.situpspro;

import android.content.DialogInterface;

/**
 * 首页对话框中取消按钮的事件
 *
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	DialogDismissListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
