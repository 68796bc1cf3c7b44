/*
 * Handles each message sent to it on the rep screen. While the current set runs and count is above
 * 1, it counts down, updates the display and plays a tick sound. Otherwise it closes the record
 * store, stops the rep counter and saves progress through SettingsPrefs. It then opens the rest
 * screen, or after the last set the task or congratulations screen, and finishes the activity.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.seltavio.situpspro.utils.SettingsPrefs;

import java.util.Random;

final class CountHandler extends Handler
{
	final DoActivity activity;

	CountHandler(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{

		// The repTable row comes from programIndex / 3 % 6 * 9 + programIndex % 3 + level * 3. For
		// example, programIndex 4 and level 1 give 9 + 1 + 3 = 13, a six-entry row, so this branch
		// runs while selectedIndex < 5 and count > 1.
		if ((activity.selectedIndex < ExerciseData.repTable[activity.programIndex / 3 % 6 * 9 + activity.programIndex % 3 + activity.level * 3].length - 1)
			&& (activity.count > 1))
		{
			
			activity.count--;
			// The display shows initialCount minus the counter's count, not count itself.
			activity.countText.setText(String.valueOf(activity.initialCount - activity.repCounter.getCount()));
			
			SettingsPrefs.setCountedReps(activity, activity.repCounter.getCount());
			
			if (activity.soundOn)
	        {
				// The sound choice here follows count, not the counter's count.
				if (activity.count % 10 !=0)
	        	{
	        		SoundPlayer.getInstance(activity.getApplicationContext()).playSound(1);
	        	}
	        	else
	        	{
	        		SoundPlayer.getInstance(activity.getApplicationContext()).playSound(0);
	        	}
	        }

		}
		else if (activity.selectedIndex < ExerciseData.repTable[activity.programIndex / 3 % 6 * 9 + activity.programIndex % 3 + activity.level * 3].length - 2)
		{
			
			// The record is raised to this set's target from the table, not to the reps actually
			// counted.
			if (ExerciseData.repTable[activity.programIndex / 3 % 6 * 9 + activity.programIndex % 3 + activity.level * 3][activity.selectedIndex] > SettingsPrefs.getRecord(activity))
	   		 {
	   			 SettingsPrefs.setRecord(activity, ExerciseData.repTable[activity.programIndex / 3 % 6 * 9 + activity.programIndex % 3 + activity.level * 3][activity.selectedIndex]);
	   		 }

			final Intent intent = new Intent(activity, RestActivity.class);
			
			// The next set index is saved and the counted reps are reset before the next screen
			// starts, so a resumed session begins that set from zero.
			activity.selectedIndex++;
						
			SettingsPrefs.setRepeat(activity, activity.selectedIndex);
			
			SettingsPrefs.setCountedReps(activity, 0);
			
			// close database
			activity.recordDb.close();
			
			// The database is closed and the counter stopped before the next activity starts and
			// this one finishes.
			activity.repCounter.stop();
	    
			if (activity.soundOn)
	        {
	        	Random generator = new Random();
	        	// nextInt(13) % 3 is 0 to 2, so sound 11, 12 or 13 plays.
	        	int type = 11 + (generator.nextInt(13) % 3);
	        	SoundPlayer.getInstance(activity.getApplicationContext()).playSound(type);
	        }

	        
			activity.startActivity(intent);
			activity.finish();

			// close current main activity
		}
		else
			// last set of the program is completed
		{
				 if (ExerciseData.repTable[activity.programIndex / 3 % 6 * 9 + activity.programIndex % 3 + activity.level * 3][activity.selectedIndex] > SettingsPrefs.getRecord(activity))
		   		 {
		   			 SettingsPrefs.setRecord(activity, ExerciseData.repTable[activity.programIndex / 3 % 6 * 9 + activity.programIndex % 3 + activity.level * 3][activity.selectedIndex]);
		   		 }
				
				int level = SettingsPrefs.getLevel(activity, 1);			
							
				// A stored level of 6 or less (default 1) leads to the task screen and a higher
				// one to congratulations. Both paths reset selectedIndex to 0.
				if (level <= 6)
				{
				final Intent intent = new Intent(activity, TaskActivity.class);
				
				activity.selectedIndex = 0;
				
				SettingsPrefs.setRepeat(activity, activity.selectedIndex);
				
				SettingsPrefs.setCountedReps(activity, 0);
				
				// close database
				activity.recordDb.close();
				
				activity.repCounter.stop();
		    
				if (activity.soundOn)
		        {
		        	Random generator = new Random();
		        	int type = 11 + (generator.nextInt(13) % 3);
		        	SoundPlayer.getInstance(activity.getApplicationContext()).playSound(type);
		        }

		        
				activity.startActivity(intent);
				activity.finish();
					
				}
				else
				{
				final Intent intent = new Intent(activity, CongratulationsActivity.class);
				
				activity.selectedIndex = 0;
				
				SettingsPrefs.setRepeat(activity, activity.selectedIndex);
				
				SettingsPrefs.setCountedReps(activity, 0);
				
				// close database
				activity.recordDb.close();
				
				activity.repCounter.stop();
		    
				if (activity.soundOn)
		        {
		        	Random generator = new Random();
		        	int type = 11 + (generator.nextInt(13) % 3);
		        	SoundPlayer.getInstance(activity.getApplicationContext()).playSound(type);
		        }

		        
				activity.startActivity(intent);
				activity.finish();
				}
	        }
	}
}
