/*
 * Click handler that animates the workout screen's sliding drawer open, paired with
 * CloseDrawerClickListener.
 */
package com.seltavio.situpspro;

import android.view.View;

final class OpenDrawerClickListener implements View.OnClickListener
{
	final WorkoutActivity activity;

	OpenDrawerClickListener(WorkoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.drawer.animateOpen();
	}
}
