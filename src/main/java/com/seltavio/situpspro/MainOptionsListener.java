/*
 * Leaves the main screen for the options screen. It closes the main activity's record store,
 * finishes that activity and then starts the options activity.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

/**
 * 首页菜单中，选项按钮的事件
 *
 */
final class MainOptionsListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainOptionsListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		Intent nextIntent = new Intent(activity, OptionsActivity.class);
		activity.recordStore.close();
		activity.finish();
		activity.startActivity(nextIntent);
	}
}
