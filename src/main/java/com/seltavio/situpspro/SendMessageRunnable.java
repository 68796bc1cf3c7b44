/*
 * When run, sends a new empty Message to the rep screen's handler, which processes it on that
 * handler's thread.
 */
package com.seltavio.situpspro;

import android.os.Message;

final class SendMessageRunnable implements Runnable
{
	final DoActivity activity;

	SendMessageRunnable(DoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		final Message msg = new Message();
		activity.handler.sendMessage(msg);
	}
}
