/*
 * Click handler that animates the workout screen's sliding drawer closed, the reverse of
 * OpenDrawerClickListener.
 */
package com.seltavio.situpspro;

import android.view.View;

final class CloseDrawerClickListener implements View.OnClickListener
{
	final WorkoutActivity activity;

	CloseDrawerClickListener(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.drawer.animateClose();
	}
}
