/*
 * Opens the training screen's sliding drawer with an animation when the arrow is clicked.
 */
package com.seltavio.situpspro;

import android.view.View;

final class ArrowClickListener implements View.OnClickListener
{
	final DoActivity activity;

	ArrowClickListener(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.drawer.animateOpen();
	}
}
