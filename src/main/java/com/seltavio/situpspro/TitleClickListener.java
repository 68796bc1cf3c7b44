/*
 * Closes the training screen's sliding drawer with an animation when its title is clicked.
 */
package com.seltavio.situpspro;

import android.view.View;

final class TitleClickListener implements View.OnClickListener
{
	final DoActivity activity;

	TitleClickListener(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.drawer.animateClose();
	}
}
