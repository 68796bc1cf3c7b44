package com.seltavio.situpspro;

import android.widget.SeekBar;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class TargetSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final WorkoutActivity activity;

	TargetSeekBarListener(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Each seek step adds five: progress 3 gives extraCount 15.
		activity.extraCount = progress * 5;
		activity.countText.setText(String.valueOf(activity.repCounter.getCount() + activity.extraCount));
		activity.popupCountText.setText(activity.countText.getText().toString());
		
		// Strict less-than, unlike the tap listeners: a total exactly equal to the record takes
		// the else branch, showing gap 0 with recordReached false. The counted reps are not updated
		// here.
		if (SettingsPrefs.getRecord(activity) - activity.repCounter.getCount() - activity.extraCount < 0)
		{ 
			activity.gapText.setText("0");
			activity.recordText.setText(String.valueOf(activity.repCounter.getCount() + activity.extraCount));
			activity.recordReached = true;
		}
		else
		{
			activity.gapText.setText(String.valueOf(SettingsPrefs.getRecord(activity) - activity.repCounter.getCount() - activity.extraCount));
			activity.recordText.setText(String.valueOf(SettingsPrefs.getRecord(activity)));
			activity.recordReached = false;
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{

	}
}
