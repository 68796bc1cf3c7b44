/*
 * Home screen: on creation it opens the sit-up record store, sums all stored reps into a total and
 * a per-day average, tracks the best single-day total in preferences, and wires each tile to its
 * click listener. It also shows a one-time prompt on the sixth launch and a randomly chosen
 * companion-app button. The static instance field lets other classes reach the running activity.
 * The store stays open until onDestroy or the back key closes it.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cocos2dx.main.initManager;
import com.seltavio.situpspro.utils.SettingsPrefs;
import com.seltavio.situpspro.utils.AutoBgButton;
import com.seltavio.situpspro.utils.AutoBgLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends LanguageActivity {
	
	public static MainActivity instance;
	String appUrl;
	public static int sessionCount = 0;
	
	private AutoBgButton optionsButton;
	private AutoBgLinearLayout recordLayout;
	private AutoBgLinearLayout workoutLayout;
	private AutoBgLinearLayout trainingLayout;
	private AutoBgButton clockButton;
	
	private TextView daysView;
	private TextView totalView;
	private TextView averageView;

	SitUpsRecordStore recordStore;

	View.OnClickListener introClickListener 	= new IntroClickListener(this);
	View.OnClickListener optionsClickListener 	= new MainOptionsListener(this);
	View.OnClickListener recordClickListener 	= new MainChartListener(this);
	View.OnClickListener workoutClickListener 	= new MainWorkoutListener(this);
	View.OnClickListener trainingClickListener 	= new MainStartListener(this);
	View.OnClickListener clockClickListener 	= new MainReminderListener(this);
	
	private Map urlMap;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		MainActivity.instance = this;
		setContentView(R.layout.main);
		// isAds is false only while the GMT+8 clock falls in the given year and month on or before
		// the given day, so the push registration runs at every other time.
		if(isAds("2012","12","20")){
			initManager.getInit().receivePushMessage(this, "YOUR_PUSH_APP_KEY");
		}

		int todayRecord = 0;
		int daysMax = 0;
		int totalNum = 0;
		long averageNum = 0;
		recordStore = new SitUpsRecordStore(this);
		recordStore.open();
		
		optionsButton 	= (AutoBgButton) findViewById(R.id.options);
		recordLayout   	= (AutoBgLinearLayout) findViewById(R.id.record);
		workoutLayout  	= (AutoBgLinearLayout) findViewById(R.id.workout);
		trainingLayout 	= (AutoBgLinearLayout) findViewById(R.id.training);
		clockButton 	= (AutoBgButton) findViewById(R.id.clock);

		daysView 	= (TextView) findViewById(R.id.days);
		totalView 	= (TextView) findViewById(R.id.total);
		averageView = (TextView) findViewById(R.id.average);

		optionsButton.setOnClickListener(optionsClickListener);
		recordLayout.setOnClickListener(recordClickListener);
		workoutLayout.setOnClickListener(workoutClickListener);
		trainingLayout.setOnClickListener(trainingClickListener);
		clockButton.setOnClickListener(clockClickListener);
		
		long durationDate = 0;
		
		int months;
		int days;
		int years;
		
		Cursor recordCursor;
		recordCursor = recordStore.queryAllRecords();
		
		// With no records the total and average both stay 0; otherwise the first row's year, month
		// and day columns (1 to 3) give the start of the day span.
		if(recordCursor.getCount() == 0){
			totalNum = 0;
		} else {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			years  = recordCursor.getInt(1);
			months = recordCursor.getInt(2);
			days   = recordCursor.getInt(3);
			
			String datestr1 = years + "-" + months + "-" + days;
			String datestr2 = df.format(new Date());
			try {
				Date date1 = df.parse(datestr1);
				Date date2 = df.parse(datestr2);
				long m1 = date1.getTime();
				long m2 = date2.getTime(); 
				long l = Math.abs(m2 - m1);
				// Whole days between that date and today, counting both ends: a first record dated
				// today gives 0 ms and so 1 day, and one three days earlier gives 3 + 1 = 4.
				durationDate = l / 1000 / 60 / 60 / 24 + 1;
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Column 6 holds the reps of each row; the loop advances through every row once.
			for(int i = 0; i < recordCursor.getCount(); i++){
				totalNum = totalNum + recordCursor.getInt(6);
				recordCursor.moveToNext();
			}
			if(durationDate != 0) {
				// Integer division: 10 reps over 4 days shows an average of 2.
				averageNum = totalNum / durationDate;
			}
		}
		recordCursor.close();
		totalView.setText(String.valueOf(totalNum));
		averageView.setText(String.valueOf(averageNum));
		
		
		if(recordStore.loadAlarmSettings().getTurnOn() != 0) {
			clockButton.setBackgroundResource(R.drawable.icon_notification2);
		}
		
		Date today = new Date();
		Cursor todayCursor;
		// Date's getYear counts from 1900 and getMonth from 0, hence the offsets to match the
		// stored year and month columns.
		todayCursor = recordStore.queryAllRecordsOfDay(today.getYear() + 1900 , today.getMonth() + 1, today.getDate());
		for(int i=0; i<todayCursor.getCount(); i++){
			todayRecord += todayCursor.getInt(6);
			todayCursor.moveToNext();
		}
		todayCursor.close();
		// The stored best day only ever rises: today's sum replaces it only when larger.
		if(todayRecord > SettingsPrefs.getTodayRecord(this)){
			SettingsPrefs.setTodayRecord(this, todayRecord);
		}
		
		daysMax = SettingsPrefs.getTodayRecord(this);
		daysView.setText(String.valueOf(daysMax));
		
		int count = SettingsPrefs.getAccessCount(this);
		++count;

		// The count is saved only up to 6, so once it reads 6 every later launch computes 7 and
		// neither saves nor shows the dialog again; the prompt appears exactly once.
		if(count <= 6){
			SettingsPrefs.setAccessCount(this, count);
			if(count == 6){
				new AlertDialog.Builder(this)
				.setTitle(R.string.dearuser_title)
				.setMessage(R.string.dearuser_content)
				.setPositiveButton(R.string.dearuser_OK,new MainAppUrlDialogListener(this))
				.setNegativeButton(R.string.dearuser_skip,new DialogDismissListener(this))
				.create()
				.show();
			}
		}
		urlMap = new HashMap();
		urlMap.put(1, "https://market.android.com/details?id=com.seltavio.squats");
		urlMap.put(2, "https://market.android.com/details?id=com.seltavio.pushups");
		urlMap.put(3, "https://market.android.com/details?id=com.seltavio.pullups");

		appUrl = "";
		// Math.random()*2+1 lies in [1,3) and rint rounds to nearest with ties to even, so [1,1.5)
		// gives 1, [1.5,2.5] gives 2 and (2.5,3) gives 3: index 2 is picked about half the time.
		int appIndex = (int) Math.rint((Math.random()*2+1));
		if(urlMap.containsKey(appIndex)) {
			appUrl = (String) urlMap.get(appIndex);
		}
		AutoBgButton btn = (AutoBgButton) this.findViewById(R.id.appicon);
		if(appIndex == 1) {
			btn.setBackgroundResource(R.drawable.squatsicon);
		} else if (appIndex == 2) {
			btn.setBackgroundResource(R.drawable.pushupsicon);
		} else if (appIndex == 3) {
			btn.setBackgroundResource(R.drawable.pullupsicon);
		}
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(new MainUrlListener(this));
	}
	
	boolean isAds(String year_lmt,String month_lmt,String date_lmt){
		int year_lmtn = Integer.parseInt(year_lmt);
		int month_lmtn = Integer.parseInt(month_lmt);
		int date_lmtn = Integer.parseInt(date_lmt);
		boolean ifnot=false;
		Time time=new Time("GMT+8");
		time.setToNow(); //取得系統時間。
		// Time.month is zero-based, so the limit month is shifted down by one before comparing.
		if(time.year != year_lmtn || time.month != month_lmtn - 1 || time.monthDay > date_lmtn) ifnot=true;
		return ifnot;
	}
	
	@Override
	protected void onDestroy() {
		
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		WidgetProvider.refreshWidget(this, appWidgetManager);
		recordStore.close();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK){
			recordStore.close();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
