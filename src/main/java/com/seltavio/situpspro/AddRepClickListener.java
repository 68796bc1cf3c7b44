package com.seltavio.situpspro;

import android.os.Message;
import android.view.View;

final class AddRepClickListener implements View.OnClickListener
{
	final DoActivity activity;

	AddRepClickListener(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Counts one rep by hand, as a sensed rep does.
		activity.repCounter.setCount(activity.repCounter.getCount() + 1);
		activity.handler.sendMessage(new Message());
	}
}
