/*
 * Shows the results after a workout. The current count is WorkoutActivity.instance.goal plus
 * extraCount, read from that static instance, so this screen expects a workout to have run first.
 * From that count onCreate derives calories, a per-day average over all stored records since the
 * first record's date, and today's best. The chart and text views show these values. The increase,
 * reduce and record buttons go to listeners built with this activity, which can reach its
 * package-private count and view fields. showAlarmDialog offers a reminder dialog. When the
 * workout instance flags a new record, a dialog with cancel and share buttons opens at once.
 * onDestroy refreshes the widget and closes the store.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavio.situpspro.utils.AutoBgButton;
import com.seltavio.situpspro.utils.SettingsPrefs;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Statistic information activity
 * */
public class StatisticActivity extends LanguageActivity {

	private Button increaseButton;
	private Button reduceButton;
	private Button recordButton;

	TextView countView;
	TextView kcalView;
	TextView averageView;
	TextView currentView;
	TextView recordView;

	private LayoutHeightAdjuster adHelper;

	ChartView chart;

	int totalCount;
	float kcal;
	/**
	 * days and averagePerDay start at 0. If the date parse in onCreate fails, days stays 0 and the
	 * average comes out as 0.
	 */
	long days = 0;
	int totalReps = 0;
	private long averagePerDay = 0;
	int todayReps = 0;

	SitUpsRecordStore database;

	View.OnClickListener increaseListener = new IncrementListener(this);
	View.OnClickListener reduceListener = new DecrementListener(this);
	View.OnClickListener recordListener = new SaveStatisticListener(this);
	
	/**
	 * Shows the alarm dialog
	 * */
	public final void showAlarmDialog() {

		// The dialog is shown before its window gets the alamr_dialog layout, because the yes and
		// no buttons exist only after that call.
		final AlertDialog alarmDialog = new AlertDialog.Builder(this).create();
		alarmDialog.show();
		alarmDialog.getWindow().setContentView(R.layout.alamr_dialog);

		AutoBgButton yesButton = (AutoBgButton) alarmDialog.findViewById(R.id.yes);

		yesButton.setOnClickListener(new ReminderDialogListener(this, alarmDialog));

		AutoBgButton noButton = (AutoBgButton) alarmDialog.findViewById(R.id.no);

		noButton.setOnClickListener(new MainDialogListener(this, alarmDialog));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.statistic);

		// initiate layout adjuster
		adHelper = new LayoutHeightAdjuster(this);
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.ads);
		adHelper.adjustLayoutHeight(adLayout);

		// initiate fitness component
		database = new SitUpsRecordStore(this);
		database.open();

		// initiate widgets from layout
		increaseButton = (Button) findViewById(R.id.increase);
		reduceButton = (Button) findViewById(R.id.reduce);
		recordButton = (Button) findViewById(R.id.statistic_btn_record);
		chart = (ChartView) findViewById(R.id.statistic_chartview);
		countView = (TextView) findViewById(R.id.count);
		kcalView = (TextView) findViewById(R.id.KCal);
		averageView = (TextView) findViewById(R.id.statistic_average);
		currentView = (TextView) findViewById(R.id.statistic_current);
		recordView = (TextView) findViewById(R.id.statistic_record);

		// initiate listeners
		increaseButton.setOnClickListener(increaseListener);
		reduceButton.setOnClickListener(reduceListener);
		recordButton.setOnClickListener(recordListener);

		// get values from last workout
		totalCount = WorkoutActivity.instance.goal
				+ WorkoutActivity.instance.extraCount;
		countView.setText(String.valueOf(totalCount));
		// Each repetition counts as 0.54 kcal.
		kcal = totalCount * 0.54f;

		// The float goes through its string form and is rounded HALF_UP to two places. For 25 reps
		// the float prints as 13.500001, and the label shows 13.50.
		BigDecimal b = new BigDecimal(kcal + "");
		b = b.setScale(2, BigDecimal.ROUND_HALF_UP);

		kcalView.setText(b + "");

		// get information about statistic
		Cursor requestCursor = database.queryAllRecords();
		// With no stored records the span is one day, so the average equals this workout's count.
		if (requestCursor.getCount() == 0) {
			days = 1;
			totalReps = 0;
			averagePerDay = totalCount;
		} else {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd");
			// The first row's year, month and day columns are joined with dashes and no zero
			// padding, which SimpleDateFormat still parses for yyyy-MM-dd.
			String beginDay = requestCursor.getInt(1) + "-"
					+ requestCursor.getInt(2) + "-" + requestCursor.getInt(3);
			// Today is formatted and parsed back so both dates fall at midnight and their
			// difference is a whole number of days. A first record 3 days ago gives 3 + 1 = 4
			// days, counting both ends.
			String currentDay = simpleDateFormat.format(new Date());

			try {
				Date date = simpleDateFormat.parse(beginDay);

				days = Math.abs(simpleDateFormat.parse(currentDay).getTime()
						- date.getTime())
						/ (1000 * 60 * 60 * 24) + 1;
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Column 6 of every stored record is added up as the historical repetition total.
			for (int i = 0; i < requestCursor.getCount(); i++) {
				totalReps += requestCursor.getInt(6);
				requestCursor.moveToNext();
			}

			if (days == 0)
				averagePerDay = 0;
			else
				averagePerDay = (totalReps + totalCount) / days;
		}

		requestCursor.close();
		averageView.setText(averagePerDay + "");
		currentView.setText(totalCount + "");

		Date todayDate = new Date();
		// Date counts years from 1900 and months from 0, hence the offsets. todayReps sums
		// only today's records.
		Cursor todayCursor = database.queryAllRecordsOfDay(
				todayDate.getYear() + 1900, todayDate.getMonth() + 1,
				todayDate.getDate());
		for (int i = 0; i < todayCursor.getCount(); i++) {
			todayReps += todayCursor.getInt(6);
			todayCursor.moveToNext();
		}
		todayCursor.close();

		// The larger of today's total and the stored day record is shown and charted. For example,
		// 40 earlier reps plus 25 now gives 65. Against a stored record of 80 the screen shows 80,
		// and against 60 it shows 65.
		if (todayReps + totalCount > SettingsPrefs.getTodayRecord(this)) {
			recordView.setText(String.valueOf(todayReps + totalCount));
			chart.setValues((int) averagePerDay, totalCount, todayReps
					+ totalCount);
		} else {
			recordView.setText(String.valueOf(SettingsPrefs.getTodayRecord(this)));
			chart.setValues((int) averagePerDay, totalCount,
					SettingsPrefs.getTodayRecord(this));
		}

		// The new record dialog appears only while the workout instance reports the record reached.
		if (WorkoutActivity.instance.recordReached) {
			// Shown before its layout is set, as in showAlarmDialog, so the cancel and share
			// buttons can be found.
			final AlertDialog recordDialog = new AlertDialog.Builder(this).create();
			recordDialog.show();
			recordDialog.getWindow().setContentView(R.layout.newrecord);

			AutoBgButton cancelButton = (AutoBgButton) recordDialog.findViewById(R.id.newrecord_cancel);
			cancelButton.setOnClickListener(new DismissStatisticListener(this, recordDialog));

			AutoBgButton shareButton = (AutoBgButton) recordDialog.findViewById(R.id.newrecord_share);
			shareButton.setOnClickListener(new ConfirmSaveListener(this, recordDialog));
		}

	}

	@Override
	protected void onDestroy() {
		// update app widget
		AppWidgetManager mgr = AppWidgetManager.getInstance(this);
		WidgetProvider.refreshWidget(this, mgr);
		database.close();

		super.onDestroy();
	}
}
