package com.seltavio.situpspro;

import android.view.MotionEvent;
import android.view.View;

final class SoundTouchListener implements View.OnTouchListener
{
	final DoActivity activity;

	SoundTouchListener(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// Pressing shows the pressed image of the current state; releasing shows the state the
		// click is about to switch to.
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				if (activity.soundOn)
					activity.soundButton.setBackgroundResource(R.drawable.button_soundonon);
				else
					activity.soundButton.setBackgroundResource(R.drawable.button_soundoffon);
				break;
			case MotionEvent.ACTION_UP:
				if (activity.soundOn)
					activity.soundButton.setBackgroundResource(R.drawable.button_soundoff);
				else
					activity.soundButton.setBackgroundResource(R.drawable.button_soundon);
				break;
		}
		return false;
	}
}
