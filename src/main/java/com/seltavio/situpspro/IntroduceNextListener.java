/*
 * Moves from the training introduction to the plan screen. It closes the introduction's record
 * database, finishes that activity and then starts the plan activity.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

/**
 * 训练前介绍，下一步的事件
 *
 */
final class IntroduceNextListener implements View.OnClickListener {

	final IntroduceActivity activity;
	
	IntroduceNextListener(final IntroduceActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		Intent nextIntent = new Intent(activity, PlanActivity.class);
		activity.recordDb.close();
		activity.finish();
		activity.startActivity(nextIntent);
	}
}
