/*
 * Scroll listener for the rep screen's drawer with empty start and end callbacks; the open and
 * close listeners hold the drawer's state.
 */
package com.seltavio.situpspro;

import android.widget.SlidingDrawer;

final class DoDrawerScrollListener implements SlidingDrawer.OnDrawerScrollListener
{
	final DoActivity activity;

	DoDrawerScrollListener(DoActivity activity)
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
