package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class ShowStatisticsClickListener implements View.OnClickListener
{
	final WorkoutActivity activity;

	ShowStatisticsClickListener(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		 final Intent intent = new Intent(activity, StatisticActivity.class);
			
			 // Saves the shown total as the record only when it reached the record.
			 if (activity.recordReached)
			 {
				 SettingsPrefs.setRecord(activity, activity.repCounter.getCount() + activity.extraCount);
			 }
			
		 // Goal takes the counter's count without extraCount.
		 activity.goal = activity.repCounter.getCount();
		
         activity.startActivity(intent);
		
	
		 // Resets the counted reps and stops the counter after launching statistics.
		 SettingsPrefs.setCountedReps(activity, 0);
		 
        
		 activity.repCounter.stop();
	}
}
