/*
 * Posts a reminder notification when an alarm broadcast arrives, but only if alarm settings exist
 * in SitUpsRecordStore and are switched on. The intent carries the minute the alarm was scheduled
 * for, a ringtone and a vibrate flag. The receiver compares that minute with the current one, then
 * builds a notification whose tap opens MainActivity.
 */
package com.seltavio.situpspro;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Time;

public class AlamrReceiver extends BroadcastReceiver {
	@Override
    public void onReceive(Context context, Intent intent) {
    	SitUpsRecordStore db = new SitUpsRecordStore(context);
		db.open();
		TrainingSettings settings = db.loadAlarmSettings();
		db.close();
		// A missing settings row and a zero on-switch both end here without any notification.
		if(settings != null)
		{
			if(settings.getTurnOn() == 0)
				return;
		}
		else
			return;
		Time t=new Time();
		t.setToNow(); 
		// Minutes since the epoch, the same unit in which the "Current" extra is compared.
		int min = (int) (t.toMillis(false) / 60000);
		// A missing "Current" extra reads as 0, which no firing matches.
		int currentMin = intent.getIntExtra("Current", 0);
		// Skip if the alarm fired within the same minute it was scheduled
		if(currentMin == min)
			return;
		
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager nm= (NotificationManager) context.getSystemService(ns);
		int icon = R.drawable.icon;
		CharSequence tickerText = context.getText(R.string.app_name);
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon,tickerText,when);
		
		CharSequence contentTitle = context.getText(R.string.app_name);
		CharSequence contentText = context.getText(R.string.page02alarm);
		Intent notificationIntent = new Intent(context,MainActivity.class);
	
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
	
		notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
				
		notification.sound = (Uri) intent.getParcelableExtra("Ringtone");
		// Only exactly 1 turns vibration on; a missing extra reads as 0 and leaves it off.
		int vibrate = intent.getIntExtra("Vibrate", 0);
		if(vibrate == 1)
		{
		// A notification vibrate pattern starts with an off time, so this waits 200 ms and then
		// vibrates for 300 ms.
		long[] vibratePattern = { 200, 300};
		notification.vibrate=vibratePattern;
		}
		
		// The fixed id 0 means each firing replaces any earlier reminder that is still shown.
		nm.notify(0, notification);
    }
}
