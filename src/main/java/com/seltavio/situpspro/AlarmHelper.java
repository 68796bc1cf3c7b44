package com.seltavio.situpspro;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Time;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Static helpers only; the private constructor keeps it from being created.
 */
public final class AlarmHelper
{
	private AlarmHelper()
	{
		
	}
	
	/**
	 * Pads each part below 10 with a leading zero: (7, 5) gives "07:05" and (14, 30) gives
	 * "14:30".
	 */
	public static String formatTime(int hour, int minute)
	{
		StringBuilder str = new StringBuilder();
		if (hour < 10)
			str.append(0);
		
		str.append(hour).append(":");
		
		if (minute < 10)
			str.append(0);

		str.append(minute);

		return str.toString();
	}
	
	/**
	 * Returns false without scheduling when settings are null, the ringtone path is null or empty,
	 * or vibrate is null; any exception also yields false.
	 */
	public static boolean scheduleAlarm(Context context)
	{
		boolean bSuccess = false;
		AlarmManager am = null;
		Intent intent = null;
		PendingIntent pendingIntent = null;
		try
		{
			SitUpsRecordStore db = new SitUpsRecordStore(context);
			db.open();
			TrainingSettings settings = db.loadAlarmSettings();
		
			db.close();
			
			if (settings == null)
				return bSuccess;
			
			if ((settings.getRingtonePath() == null) || (settings.getRingtonePath().length() == 0))
				return bSuccess;
			
			if (settings.getVibrate() == null)
				return bSuccess;
		
			Calendar calendar = Calendar.getInstance();
	    	calendar.clear();
	    	// Starts from now, so only the time of day is replaced and today's date is kept.
	    	calendar.setTimeInMillis(System.currentTimeMillis());

	    	calendar.set(Calendar.HOUR_OF_DAY, settings.getHours());
	    	calendar.set(Calendar.MINUTE, settings.getMinutes());
	    	calendar.set(Calendar.SECOND, 0);
	    	calendar.set(Calendar.MILLISECOND, 0);
	    	
			am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
			
			intent = new Intent(context, AlamrReceiver.class);
			intent.putExtra("Ringtone", Uri.parse(settings.getRingtonePath()));
			intent.putExtra("Vibrate", settings.getVibrate());
			
			Time t = new Time();
			t.setToNow(); // take current time
			// Minutes since the epoch, so the same minute of a later hour or day differs.
			int currentMinuteCount = (int) (t.toMillis(false) / 60000);
			 intent.putExtra("Current", currentMinuteCount);
			
			pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			// 0 advanced days sets a single alarm; otherwise it repeats every that many days, e.g. 2
			// days give 2*24*60*60*1000 = 172,800,000 ms.
			if (settings.getAdvancedDays() == 0)
			{
				am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
			}
			else
			{
				am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 
						settings.getAdvancedDays()*24L*60*60*1000, pendingIntent);
			}
						
			Toast.makeText(context, R.string.alarm_set, Toast.LENGTH_LONG).show();
			
			bSuccess = true;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return bSuccess;
	}
}
