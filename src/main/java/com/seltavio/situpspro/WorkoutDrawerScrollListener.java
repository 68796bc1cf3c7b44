/*
 * Scroll listener for the workout screen's drawer whose start and end callbacks are empty, so
 * scrolling changes no state.
 */
package com.seltavio.situpspro;

import android.widget.SlidingDrawer;

final class WorkoutDrawerScrollListener implements SlidingDrawer.OnDrawerScrollListener
{
	final WorkoutActivity activity;

	WorkoutDrawerScrollListener(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onScrollEnded()
	{
	}

	@Override
	public final void onScrollStarted()
	{
	}
}
