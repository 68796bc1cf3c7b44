package com.seltavio.situpspro;

import android.os.Message;
import android.view.View;

final class Button02ClickListener implements View.OnClickListener
{
	final DoActivity activity;

	Button02ClickListener(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Counts one rep by hand, as a sensed rep does.
		activity.timer.setCount(activity.timer.getCount() + 1);
		activity.handler.sendMessage(new Message());
	}
}
