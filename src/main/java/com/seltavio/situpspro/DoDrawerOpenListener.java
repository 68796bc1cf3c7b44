/*
 * Clears the rep screen's firstRun flag when its sliding drawer opens, the reverse of
 * DoDrawerCloseListener.
 */
package com.seltavio.situpspro;

import android.widget.SlidingDrawer;

final class DoDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener
{
	final DoActivity activity;

	DoDrawerOpenListener(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDrawerOpened()
	{
		activity.firstRun = false;
	}
}
