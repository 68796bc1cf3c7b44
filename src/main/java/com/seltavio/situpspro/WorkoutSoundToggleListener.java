/*
 * Toggles the workout screen's sound on each click. It saves the new value through
 * SettingsPrefs.setSound and keeps it in soundEnabled, which the counter update and the touch
 * listener read.
 */
package com.seltavio.situpspro;

import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class WorkoutSoundToggleListener implements View.OnClickListener
{
	final WorkoutActivity activity;

	WorkoutSoundToggleListener(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		if (activity.soundEnabled == true)
        {
		SettingsPrefs.setSound(activity, false);
		activity.soundEnabled = false;
        }
		else 
        {
		SettingsPrefs.setSound(activity, true);
		activity.soundEnabled = true;
        }
	}
}
