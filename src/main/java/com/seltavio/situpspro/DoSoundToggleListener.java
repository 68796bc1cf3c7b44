/*
 * Flips the rep screen's sound setting on each click. It writes the new value through
 * SettingsPrefs.setSound and mirrors it in soundOn, which CountHandler checks before playing any
 * sound.
 */
package com.seltavio.situpspro;

import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class DoSoundToggleListener implements View.OnClickListener
{
	final DoActivity activity;

	DoSoundToggleListener(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		if (activity.soundOn == true)
        {
		SettingsPrefs.setSound(activity, false);
		activity.soundOn = false;
        }
		else
        {
		SettingsPrefs.setSound(activity, true);
		activity.soundOn = true;
        
        }
	}
}
