/*
 * Takes back one counted rep on the training screen, keeping the remaining count, the counter, the
 * shown text and the kept count in step.
 */
package com.seltavio.situpspro;

import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class UndoRepClickListener implements View.OnClickListener
{
	final DoActivity activity;

	UndoRepClickListener(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Takes one counted rep back, never past the set's start.
		if (activity.count < activity.initialCount)
		{
			// Reps left rise while the counter's total falls. For example, with target 4 and 2
			// counted, undo gives 3 left, shows 4 - 1 = 3 and keeps 1.
			activity.count++;
			activity.repCounter.setCount(activity.repCounter.getCount() - 1);
			activity.countText.setText(String.valueOf(activity.initialCount - activity.repCounter.getCount()));
			SettingsPrefs.setCountedReps(activity, activity.repCounter.getCount());
		}
	}
}
