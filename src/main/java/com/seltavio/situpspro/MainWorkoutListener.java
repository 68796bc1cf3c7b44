/*
 * Leaves the main screen for the count-based workout screen. It closes the main activity's record
 * store, finishes that activity and then starts the workout activity.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

/**
 * 首页菜单中，次数按钮的事件，跳转到按次数训练的页面
 *
 */
final class MainWorkoutListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainWorkoutListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		Intent nextIntent = new Intent(activity, WorkoutActivity.class);
		activity.recordStore.close();
		activity.finish();
		activity.startActivity(nextIntent);
	}
}
