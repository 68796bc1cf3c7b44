/*
 * Draws the home-screen widget from every stored record. A tap opens the main screen. The widget
 * shows a daily average since the first record, this week's total, and an up or down arrow
 * comparing the two. refreshWidget is static so activities can call it with their own context. Of
 * the callbacks, onUpdate alone refreshes the widget; the others only defer to the base class. It
 * opens its own record store and closes it, with the cursor, before returning.
 */
package com.seltavio.situpspro;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.RemoteViews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WidgetProvider extends AppWidgetProvider {
	
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		refreshWidget(context, appWidgetManager);
	}
	
	public static void refreshWidget(Context context, AppWidgetManager appWidgetManager){
		RemoteViews updateViews = new RemoteViews(context.getPackageName(),R.layout.widget);
		
		Intent openMainActivity = new Intent(context, MainActivity.class);
		PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 0, openMainActivity, 0);
		updateViews.setOnClickPendingIntent(R.id.widget_layout, mainPendingIntent);
		
		SitUpsRecordStore d = new SitUpsRecordStore(context);
		d.open();
		Cursor c = d.queryAllRecords();
		int y,m,day = 0;
		long countDay = 0;
		// The first row's year, month and day (columns 1 to 3) are the start date for the day
		// count.
		if(c.getCount() != 0){
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String record = c.getInt(1) + "-" + c.getInt(2) + "-" + c.getInt(3);
			y = c.getInt(1);
			m = c.getInt(2);
			day = c.getInt(3);
			String today = dateFormat.format(new Date());
			try {
				Date recordDate = dateFormat.parse(record);
				Date todayDate = dateFormat.parse(today);
				long diff = Math.abs(todayDate.getTime() - recordDate.getTime());
				// Counts the whole days between the dates plus one, so both ends are included. A
				// first record on the 3rd with today the 9th gives 6 + 1 = 7 days.
				countDay = diff/1000/60/60/24 + 1;
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Column 6 holds each row's reps. The sum is divided by the day count using integer
			// division, so 50 reps over 7 days shows 7.
			int realCount = 0;
			if(c.getCount() != 0){
				for(int i = 0; i < c.getCount(); i++){
					realCount += c.getInt(6);
					c.moveToNext();
				}
			}
			long dailyAverage = countDay == 0 ? 0 : realCount/countDay;
			updateViews.setTextViewText(R.id.daily, String.valueOf(dailyAverage));
			
			//average of week
			c.moveToFirst();
			int countOfThisWeek = 0;
			Date now = new Date();
			Calendar cal = Calendar.getInstance();
			// dates from the first day of this week up to today
			int[] dates = new int[cal.get(Calendar.DAY_OF_WEEK)];
			int[] months = new int[dates.length];
			int[] years = new int[dates.length];
			for(int i = 0; i < dates.length; i++){
				// When counting back crosses into the previous month, the day is taken from that
				// month's length. With today the 2nd and DAY_OF_WEEK 5, slot 0 of a 31-day
				// previous month is 31 - (4 - 2) + 0 = 29.
				if(now.getDate() - (cal.get(Calendar.DAY_OF_WEEK) - 1) + i <= 0){
					if(now.getMonth()+1 == 2 || now.getMonth()+1 == 4 || now.getMonth()+1 == 6 || now.getMonth()+1 == 8 || now.getMonth()+1 == 9
							|| now.getMonth()+1 == 11 || now.getMonth()+1 == 1){
						dates[i] = 31 - (cal.get(Calendar.DAY_OF_WEEK) - 1 - now.getDate()) + i;
						if(now.getMonth() + 1 == 1){
							months[i] = 12;
							years[i] = now.getYear() + 1900 - 1;
						}else{
							// getMonth is zero-based, so its raw value is already the previous
							// month's 1-based number. January instead wraps to December of the
							// year before.
							months[i] = now.getMonth();
							years[i] = now.getYear() + 1900;
						}
					}else if(now.getMonth()+1 == 5 || now.getMonth()+1 == 7 || now.getMonth()+1 == 10 || now.getMonth()+1 == 12){
						dates[i] = 30 - (cal.get(Calendar.DAY_OF_WEEK) - 1 - now.getDate()) + i;
						months[i] = now.getMonth();
						years[i] = now.getYear() + 1900;
					}else if(now.getMonth()+1 == 3){
						int fullYear = now.getYear() + 1900;
						// Uses the Gregorian rule: a year is leap when divisible by 4, except for
						// century years that are not divisible by 400.
						boolean leapYear = fullYear % 4 == 0 && (fullYear % 100 != 0 || fullYear % 400 == 0);
						if(!leapYear){
							dates[i] = 28 - (cal.get(Calendar.DAY_OF_WEEK) - 1 - now.getDate()) + i;
						}else{
							dates[i] = 29 - (cal.get(Calendar.DAY_OF_WEEK) - 1 - now.getDate()) + i;
						}
						months[i] = now.getMonth();
						years[i] = now.getYear() + 1900;
					}
				}else{
					dates[i] = now.getDate() - (cal.get(Calendar.DAY_OF_WEEK) - 1) + i;
					months[i] = now.getMonth()+1;
					years[i] = now.getYear() + 1900;
				}
			}
			// A row's reps count toward the week only when its year, month and day match a slot.
			// The cursor was rewound first, so every row is checked.
			for(int i = 0; i < c.getCount(); i++){
				boolean isMatch = false;
				for(int j = 0; j < dates.length; j++){
					if(c.getInt(1) == years[j] && c.getInt(2) == months[j]
					    	       && c.getInt(3) == dates[j]){
						isMatch = true;
						break;
					}
				}
				countOfThisWeek = isMatch ? countOfThisWeek + c.getInt(6) : countOfThisWeek;
				c.moveToNext();
			}
			
			updateViews.setTextViewText(R.id.weekly, String.valueOf(countOfThisWeek));
			
			// With more than seven days of history, the week's per-day rate is compared to the
			// daily average. That rate is the total divided by DAY_OF_WEEK, using integer
			// division. A lower rate shows the down arrow; an equal or higher rate shows the up
			// arrow.
			if(countDay > 7){
				if((countOfThisWeek / (cal.get(Calendar.DAY_OF_WEEK))) < dailyAverage){
					updateViews.setImageViewResource(R.id.arrow, R.drawable.arrow_down);
				}else{
					updateViews.setImageViewResource(R.id.arrow, R.drawable.arrow_up);
				}
			}else{
				// With seven days or fewer, a first record in the current calendar week divides
				// the week's total by the day count instead, so 30 reps over 3 days gives 10.
				// Calendar months are zero-based, hence m - 1.
				Calendar calRecord = Calendar.getInstance();
				calRecord.set(y, m - 1, day);
				boolean sameWeek = (calRecord.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) && (calRecord.get(Calendar.WEEK_OF_YEAR) == cal.get(Calendar.WEEK_OF_YEAR));
				if(sameWeek){
					if((countOfThisWeek / countDay) < dailyAverage){
						updateViews.setImageViewResource(R.id.arrow, R.drawable.arrow_down);
					}else{
						updateViews.setImageViewResource(R.id.arrow, R.drawable.arrow_up);
					}
				}else{
					if((countOfThisWeek / (cal.get(Calendar.DAY_OF_WEEK))) < dailyAverage){
						updateViews.setImageViewResource(R.id.arrow, R.drawable.arrow_down);
					}else{
						updateViews.setImageViewResource(R.id.arrow, R.drawable.arrow_up);
					}
				}
			}
			
			appWidgetManager.updateAppWidget(new ComponentName(context, WidgetProvider.class), updateViews);
		}else{
			//无数据时
			updateViews.setTextViewText(R.id.daily, String.valueOf(0));
			updateViews.setTextViewText(R.id.weekly, String.valueOf(0));
			updateViews.setImageViewResource(R.id.arrow, R.drawable.arrow_down);
			appWidgetManager.updateAppWidget(new ComponentName(context, WidgetProvider.class), updateViews);
		}
		
		// The cursor and the store are closed on both paths.
		c.close();
		d.close();
	}
}
