/*
 * Leaves the main screen for the reminder settings screen. It closes the main activity's record
 * store, finishes that activity and then starts the reminder settings activity.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

/**
 * 首页菜单中，提醒按钮的事件
 *
 */
final class MainReminderListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainReminderListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		Intent nextIntent = new Intent(activity, ReminderSettings.class);
		activity.recordStore.close();
		activity.finish();
		activity.startActivity(nextIntent);
	}
}
