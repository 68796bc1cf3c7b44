/*
 * Sets the workout screen's initialized flag to true when its sliding drawer closes;
 * WorkoutDrawerOpenListener sets it back to false.
 */
package com.seltavio.situpspro;

import android.widget.SlidingDrawer;

final class WorkoutDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener
{
	final WorkoutActivity activity;

	WorkoutDrawerCloseListener(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDrawerClosed()
	{
		activity.initialized = true;
	}
}
