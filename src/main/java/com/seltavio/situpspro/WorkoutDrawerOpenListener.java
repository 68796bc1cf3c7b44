/*
 * Clears the workout screen's initialized flag when its sliding drawer opens;
 * WorkoutDrawerCloseListener sets it true again.
 */
package com.seltavio.situpspro;

import android.widget.SlidingDrawer;

final class WorkoutDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener
{
	final WorkoutActivity activity;

	WorkoutDrawerOpenListener(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDrawerOpened()
	{
		activity.initialized = false;
	}
}
