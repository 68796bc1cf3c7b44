// Stand-in for the push-message SDK: no push service runs here.
package com.cocos2dx.main;

import android.content.Context;
import android.util.Log;

public final class initManager
{
	private static final initManager INSTANCE = new initManager();

	private initManager() {
	}

	public static initManager getInit() {
		return INSTANCE;
	}

	// Only logs: there is no push service to register with.
	public void receivePushMessage(Context context, String appKey) {
		Log.i("initManager", "No push service runs here; push messages are not received.");
	}
}
