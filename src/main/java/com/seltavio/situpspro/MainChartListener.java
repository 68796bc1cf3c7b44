/*
 * Leaves the main screen for the chart screen. It closes the main activity's record store,
 * finishes that activity and then starts the chart activity.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

/**
 * 首页菜单中，图表按钮的事件
 *
 */
final class MainChartListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainChartListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		Intent nextIntent = new Intent(activity, ChartActivity.class);
		activity.recordStore.close();
		activity.finish();
		activity.startActivity(nextIntent);
	}
}
