package com.seltavio.situpspro;

import android.view.View;

final class ContinueClickListener implements View.OnClickListener
{
	final DoActivity activity;

	ContinueClickListener(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Only the drawer closes; the counter keeps running.
		activity.drawer.animateClose();
	}
}
