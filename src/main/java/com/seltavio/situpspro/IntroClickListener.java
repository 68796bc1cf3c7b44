/*
 * Handles the main menu's introduction button by closing the menu's record store, finishing the
 * menu and opening the introduction screen in its place.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

/**
 * 首页菜单中，介绍按钮的事件
 *
 */
final class IntroClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	IntroClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		Intent nextIntent = new Intent(activity, IntroduceActivity.class);
		activity.recordStore.close();
		activity.finish();
		activity.startActivity(nextIntent);
	}
}
