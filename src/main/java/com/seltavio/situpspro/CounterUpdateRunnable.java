package com.seltavio.situpspro;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class CounterUpdateRunnable implements Runnable
{
	final WorkoutActivity activity;

	CounterUpdateRunnable(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		
		
		// The shown count is the counter's count plus extraCount.
		activity.countText.setText(String.valueOf(activity.repCounter.getCount() + activity.extraCount));
		activity.popupCountText.setText(activity.countText.getText().toString());
		
		int record = SettingsPrefs.getRecord(activity);
		// The gap is the record minus the shown count, e.g. record 50, count 30, extra 10 gives
		// 10. At or above the record the gap shows 0 and recordReached becomes true, which makes the
		// statistics listeners save the total.
		if (record - activity.repCounter.getCount() - activity.extraCount > 0)
		{ 
		activity.gapText.setText(String.valueOf(SettingsPrefs.getRecord(activity) - activity.repCounter.getCount() - activity.extraCount));

		}
		else
		{
			activity.gapText.setText("0");
			activity.recordText.setText(String.valueOf(activity.repCounter.getCount() + activity.extraCount));
			activity.recordReached = true;
		}
		
		// Uses the counter's count only, without extraCount.
		SettingsPrefs.setCountedReps(activity, activity.repCounter.getCount());
	
		if (activity.soundEnabled)
        {
        	// Every tenth count, including 0, plays sound 0; every other count plays sound 1.
        	if (activity.repCounter.getCount() % 10 !=0)
        	{
        		SoundPlayer.getInstance(activity.getApplicationContext()).playSound(1);
        	}
        	else
        	{
        		SoundPlayer.getInstance(activity.getApplicationContext()).playSound(0);
        	}
        }
		 

	}
}
