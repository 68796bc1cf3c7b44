/*
 * Sets the rep screen's firstRun flag to true when its sliding drawer closes; the open listener
 * clears it.
 */
package com.seltavio.situpspro;

import android.widget.SlidingDrawer;

final class DoDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener
{
	final DoActivity activity;

	DoDrawerCloseListener(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDrawerClosed()
	{
		activity.firstRun = true;
	}
}
