/*
 * Shows a monthly bar chart for the month held in the calendar field, either of recorded
 * repetitions or of calories derived from them. onCreate wires the buttons and draws the current
 * month. The previous and next buttons move the calendar through changeMonth and then redraw, and
 * the two mode buttons flip calorieMode and redraw. updateChart reads every record from
 * SitUpsRecordStore, sums the counts per day of the shown month and hands the series to
 * ChartViewFactory. Back and home both finish this screen and start MainActivity.
 */
package com.seltavio.situpspro;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavio.situpspro.utils.AutoBgButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChartActivity extends LanguageActivity implements View.OnClickListener{
	
	/**
	 * Set in onCreate so other classes can reach the running chart screen.
	 */
	public static ChartActivity instance;
	public Display display;
	
	private LinearLayout chartLayout;
	
	private AutoBgButton preButton;
	private AutoBgButton nextButton;
	private TextView recordTitle;
	Calendar calendar;
	
	private AutoBgButton pushupsButton;
	private AutoBgButton calorieButton;
	
	/**
	 * When true the bars show calories instead of reps; each mode button sets it and then redraws.
	 */
	boolean calorieMode;
	
	//Chart widget
	private ChartViewFactory chartBuilder;
	private AutoBgButton homeButton;
	
	/**
	 * Each list receives one series per redraw, and updateChart clears both before adding to them.
	 */
	List xValues = new ArrayList();
	List yValues = new ArrayList();
	
	int year;
	int month;
	int dayCount;
	
	private LayoutHeightAdjuster adHelper;
	
	private void updateChart()
	{
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		// Pads single-digit months, so month 3 appears as 03 in the title.
		if(month < 10)
			recordTitle.setText(year + "-0"+month);
		else
			recordTitle.setText(year + "-"+month);
		
		if(month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)
			dayCount = 31;
		else
		{
			if(month == 4 || month == 6 || month == 9 || month == 11)
				dayCount = 30;
			else
			{
				// February gets 29 days whenever the year divides by 4, and 28 otherwise.
				if(year%4 == 0)
					dayCount = 29;
				else
					dayCount = 28;
			}
		}
		
		// One slot per day of the month; slot i holds the total for day i + 1.
		int[] numArray = new int[dayCount];
		
		
		chartBuilder = new ChartViewFactory(this);
		xValues.clear();
		yValues.clear();
		
		List xPoints = new ArrayList();
		List yPoints = new ArrayList();
		
		SitUpsRecordStore store = new SitUpsRecordStore(this);
		store.open();
		Cursor cursor = store.queryAllRecords();
		if(cursor.getCount() != 0)
		{
			do
			{
				// Column 1 is matched against the year and column 2 against the month; column 3
				// gives the day and column 6 the count added to that day, so rows from other
				// months are ignored.
				if(cursor.getInt(1) == year && cursor.getInt(2) == month)
				{
					numArray[cursor.getInt(3) - 1] += cursor.getInt(6);
				}
				
			}while(cursor.moveToNext());
			
			for(int i = 0; i < numArray.length;++i)
			{
				// Days with a zero total get no point at all, so the series has gaps rather than
				// zero-height bars.
				if(numArray[i] != 0)
				{
					xPoints.add(1d + i);
					if(!calorieMode)
						yPoints.add((double)numArray[i]);
					else
						yPoints.add((double)(numArray[i] * 0.18f));
				}
			}
			
			xValues.add(xPoints);
			yValues.add(yPoints);
		}
		else
		{
			// With no records at all, each list gets a single point at -1000, so the factory still
			// receives one series.
			List dummyList = new ArrayList();
			dummyList.add(-1000d);
			List dummyListy = new ArrayList();
			dummyListy.add(-1000d);
			xValues.add(dummyList);
			yValues.add(dummyListy);
		}
		
		// Both are closed before the chart is built, because the series lists already hold
		// everything the chart needs.
		cursor.close();
		store.close();
		
		View chartView = chartBuilder.buildChartView(xValues, yValues,calorieMode);

		chartLayout.removeAllViews();
		chartLayout.addView(chartView);
	}

	private void changeMonth(int id)
	{
		switch(id)
		{
		case 0:
			calendar.set(year + 1, month - 1);
			break;
		case 1:
			calendar.set(year - 1, month - 1);
			break;
		// month is 1-based while Calendar months are 0-based, so passing month selects the next
		// month, and month 12 rolls into January of the following year; pinning the day to 1 keeps
		// a date such as the 31st from overflowing into a later month.
		case 2:
			calendar.set(year, month,1);
			break;
		// month - 2 is the previous month in Calendar terms; for January it is -1, which Calendar
		// rolls back to December of the prior year.
		case 3:
			calendar.set(year, month - 2, 1);
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.select_pushups:
			calorieMode = false;
			calorieButton.setTextColor(0xFF00d2ff);
			calorieButton.setBackgroundResource(R.drawable.blanktitlebar);
			pushupsButton.setTextColor(0xFF201f1c);
			pushupsButton.setBackgroundResource(R.drawable.titlebar_selected);
			updateChart();
			break;
		case R.id.select_calorie:
			calorieMode = true;
			pushupsButton.setTextColor(0xFF00d2ff);
			pushupsButton.setBackgroundResource(R.drawable.blanktitlebar);
			calorieButton.setTextColor(0xFF201f1c);
			calorieButton.setBackgroundResource(R.drawable.titlebar_selected);
			updateChart();
			break;
		case R.id.chart_btn_home:
			Intent intent = new Intent();
			intent.setClass(ChartActivity.this, MainActivity.class);
			// Finishing before starting MainActivity removes the chart from the back stack.
			ChartActivity.this.finish();
			startActivity(intent);
			break;
		case R.id.monthPre:
			changeMonth(3);
			updateChart();
			break;
		case R.id.monthNext:
			changeMonth(2);
			updateChart();
			break;
		}
	}
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		instance = this;
		
		display = getWindowManager().getDefaultDisplay(); 

		setContentView(R.layout.chart);
		
		chartLayout = (LinearLayout)findViewById(R.id.linearChart);
		
		preButton = (AutoBgButton) findViewById(R.id.monthPre);
		nextButton = (AutoBgButton) findViewById(R.id.monthNext);
		recordTitle = (TextView) findViewById(R.id.recordTitle);
		
		pushupsButton = (AutoBgButton) findViewById(R.id.select_pushups);
		calorieButton = (AutoBgButton) findViewById(R.id.select_calorie);
		
		homeButton = (AutoBgButton)findViewById(R.id.chart_btn_home);
		
		preButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
		pushupsButton.setOnClickListener(this);
		calorieButton.setOnClickListener(this);
		
		homeButton.setOnClickListener(this);
		
		// Must be assigned before updateChart, which reads the year and month from it.
		calendar = Calendar.getInstance();
		
		updateChart();
		adHelper = new LayoutHeightAdjuster(this);
		LinearLayout adLinearLayout = (LinearLayout)findViewById(R.id.ads);
		adHelper.adjustLayoutHeight(adLinearLayout);
	}
	
	 /**
	  * Refreshes the home-screen widget whenever this screen is destroyed.
	  */
	 protected void onDestroy() {

			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
			WidgetProvider.refreshWidget(this,appWidgetManager);

	    	super.onDestroy();
	    }
	
	/**
	 * Back finishes this screen and starts MainActivity, and the key event is then still passed to
	 * the base class.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent intent = new Intent();
			intent.setClass(ChartActivity.this, MainActivity.class);
			ChartActivity.this.finish();
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}	
}
