/*
 * Restarts the current set on the training screen. The sensed count, the remaining count and its
 * text, and the kept count in preferences all go back to their start values.
 */
package com.seltavio.situpspro;

import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class ResetCountClickListener implements View.OnClickListener
{
	final DoActivity activity;

	ResetCountClickListener(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Starts the set's count again from its full target.
		activity.repCounter.setCount(0);
		// count holds the reps left in the set, so the full target means none are done yet.
		activity.count = activity.initialCount;
		activity.countText.setText(String.valueOf(activity.initialCount));
		SettingsPrefs.setCountedReps(activity, 0);
	}
}
