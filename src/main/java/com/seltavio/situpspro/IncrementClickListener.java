/*
 * Adds one rep per click: raises the counter's count, shows it plus extraCount in both count
 * views, and compares that total with the stored record to set the gap, record text and
 * recordReached.
 */
package com.seltavio.situpspro;

import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class IncrementClickListener implements View.OnClickListener
{
	final WorkoutActivity activity;

	IncrementClickListener(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		
		activity.repCounter.setCount(activity.repCounter.getCount() + 1);
        activity.countText.setText(String.valueOf(activity.repCounter.getCount() + activity.extraCount));
        activity.popupCountText.setText(activity.countText.getText().toString());
        // workoutTotal rises by one here, and the decrement listener also raises it on each of its
        // taps.
        activity.workoutTotal++;
		
		int record = SettingsPrefs.getRecord(activity);
		// Strictly below the record shows the gap and keeps the stored record. Equal or above
		// shows 0, displays the new total and sets recordReached.
		if (record - activity.repCounter.getCount() - activity.extraCount > 0)
		{ 
		// The gap is the record minus the shown total; for example, record 40, count 25 and extra
		// 10 show 5.
		activity.gapText.setText(String.valueOf(SettingsPrefs.getRecord(activity) - activity.repCounter.getCount() - activity.extraCount));
		activity.recordText.setText(String.valueOf(SettingsPrefs.getRecord(activity)));
		activity.recordReached = false;
		}
		else
		{
			activity.gapText.setText("0");
			activity.recordText.setText(String.valueOf(activity.repCounter.getCount() + activity.extraCount));
			activity.recordReached = true;
		}
		
		// Only the counter's count is saved as counted reps, without extraCount.
		SettingsPrefs.setCountedReps(activity, activity.repCounter.getCount());
	}
}
