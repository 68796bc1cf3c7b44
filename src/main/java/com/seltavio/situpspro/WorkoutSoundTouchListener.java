/*
 * Changes the sound button's background when it is pressed and again when it is released, picking
 * each image from the current soundEnabled value.
 */
package com.seltavio.situpspro;

import android.view.MotionEvent;
import android.view.View;

final class WorkoutSoundTouchListener implements View.OnTouchListener
{
	final WorkoutActivity activity;

	WorkoutSoundTouchListener(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				if (activity.soundEnabled)
					activity.soundButton.setBackgroundResource(R.drawable.button_soundonon);
				else
					activity.soundButton.setBackgroundResource(R.drawable.button_soundoffon);
				break;
			
			// On release the image shows the opposite of soundEnabled; for example, true gives
			// button_soundoff.
			case MotionEvent.ACTION_UP:
				if (activity.soundEnabled)
					activity.soundButton.setBackgroundResource(R.drawable.button_soundoff);
				else
					activity.soundButton.setBackgroundResource(R.drawable.button_soundon);
				break;
		}
		
		// Returning false leaves the touch unconsumed, so the view's own handling, including click
		// listeners, still runs.
		return false;
	}
}
