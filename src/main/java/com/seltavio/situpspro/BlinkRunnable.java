/*
 * Each run flips dialogShown and swaps dialogImage between the instructions2 and instructions
 * drawables to match, then posts the activity's updateRunnable to its handler with a 1000 ms
 * delay.
 */
package com.seltavio.situpspro;

final class BlinkRunnable implements Runnable
{
	final WorkoutActivity activity;

	BlinkRunnable(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		if (activity.dialogShown == false)
		{
			activity.dialogShown = true;
			activity.dialogImage.setBackgroundResource(R.drawable.instructions2);
		}
		else
		{
			activity.dialogShown = false;
			activity.dialogImage.setBackgroundResource(R.drawable.instructions);
		}
		
		activity.handler.postDelayed(activity.updateRunnable, 1000);
	}
}
