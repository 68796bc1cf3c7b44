package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class RecordClickListener implements View.OnClickListener
{
	final ExitActivity activity;

	RecordClickListener(ExitActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// A reminder is offered while no alarm is on and the offer was not declined; otherwise the
		// chart opens.
		if (activity.recordDb.loadAlarmSettings().getTurnOn() == 0 && SettingsPrefs.isAlarmT(activity))
		{
			activity.showExitDialog();
		}
		else
		{
			Intent intent = new Intent(activity, ChartActivity.class);
			activity.recordDb.close();
			activity.finish();
			activity.startActivity(intent);
		}
	}
}
