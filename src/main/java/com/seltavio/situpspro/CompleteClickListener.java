package com.seltavio.situpspro;

import android.os.Message;
import android.view.View;

final class CompleteClickListener implements View.OnClickListener
{
	final DoActivity activity;

	CompleteClickListener(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// With count at 1 the handler ends the set as if its last rep was counted.
		activity.count = 1;
		activity.handler.sendMessage(new Message());
	}
}
