package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class ViewStatisticsClickListener implements View.OnClickListener
{
	final WorkoutActivity activity;

	ViewStatisticsClickListener(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		 Intent intent = new Intent(activity, StatisticActivity.class);
			
		 // Saves the shown total as the record only when running says it reached the record.
		 if (activity.running)
		 {
			 SettingsPrefs.setRecord(activity, activity.timer.getCount() + activity.extraCount);
		 }
		
		 // Goal takes the timer count without extraCount.
		 activity.goal = activity.timer.getCount();
		
         activity.startActivity(intent);
		
	
		 // Resets the lock-screen count and stops the timer after launching statistics.
		 SettingsPrefs.setLockScreen(activity, 0);
		 
    
		 activity.timer.stop();
	}
}
