package com.seltavio.situpspro;

import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class DecrementClickListener implements View.OnClickListener
{
	final WorkoutActivity activity;

	DecrementClickListener(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Does nothing at zero, so the counter's count never goes below 0.
		if (activity.repCounter.getCount() > 0)
        {
        activity.repCounter.setCount(activity.repCounter.getCount() - 1);
        activity.countText.setText(String.valueOf(activity.repCounter.getCount() + activity.extraCount));
        activity.popupCountText.setText(activity.countText.getText().toString());
        // workoutTotal counts taps, so it rises on decrement too.
        activity.workoutTotal++;
		
		int record = SettingsPrefs.getRecord(activity);
		
		// Dropping below the record clears recordReached, so leaving the screen won't save the total.
		// Equal to the record counts as reached: the gap shows 0 and recordReached is set.
		if (record - activity.repCounter.getCount() - activity.extraCount > 0)
		{ 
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
		
		SettingsPrefs.setCountedReps(activity, activity.repCounter.getCount());
        
        }
	}
}
