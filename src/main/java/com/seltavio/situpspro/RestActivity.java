/*
 * Runs the rest pause between sets. onCreate reads the last record, chooses the same repTable row
 * as the plan screen from the workout index in column 4 and the day index in column 5, and puts
 * that row's set counts into up to twelve number views, with the total in a thirteenth. The set at
 * SettingsPrefs.getRepeat minus one is highlighted. The rest length in seconds comes from
 * ExerciseData.setDurations at the workout index. handler.post starts a RestTimerTask built with
 * this activity, which can reach the package-private restSeconds and timeView. onDestroy removes
 * that task from the handler before it refreshes the widget and closes the store. The back key
 * leads to DoActivity.
 */
package com.seltavio.situpspro;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavio.situpspro.utils.SettingsPrefs;

public class RestActivity extends LanguageActivity {

	private Button continueButton;

	/**
	 * Slots 0 to 11 hold set counts and slot 12 holds the total. A repTable row may therefore have
	 * at most twelve sets plus its total, or the loop in onCreate runs past the array.
	 */
	private TextView[] numViews = new TextView[13];
	TextView timeView;
	
	private LayoutHeightAdjuster adHelper;

	private int workoutIndex;
	private int dayIndex;
	private int selectedIndex;
	/**
	 * Seconds of rest, package-private so the timer task built with this activity can reach it.
	 */
	int restSeconds;
	
	SitUpsRecordStore database;
	
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread.
     */
    Handler handler = new Handler();
	public boolean soundOn;
 
	View.OnClickListener continueListener = new RestDoListener(this);
	
	Runnable tickRunnable = new RestTimerTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888); 
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
		
		setContentView(R.layout.rest);

		// initiate layout adjuster
		adHelper = new LayoutHeightAdjuster(this);
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.ads);
		adHelper.adjustLayoutHeight(adLayout);
		
		// initiate workout component
		database = new SitUpsRecordStore(this);
		database.open();

		// initiate widgets from layout
		continueButton = (Button) findViewById(R.id.rest_btn_continue);
		numViews[0] = (TextView) findViewById(R.id.num1);
		numViews[1] = (TextView) findViewById(R.id.num2);
		numViews[2] = (TextView) findViewById(R.id.num3);
		numViews[3] = (TextView) findViewById(R.id.num4);
		numViews[4] = (TextView) findViewById(R.id.num5);
		numViews[5] = (TextView) findViewById(R.id.num6);
		numViews[6] = (TextView) findViewById(R.id.num7);
		numViews[7] = (TextView) findViewById(R.id.num8);
		numViews[8] = (TextView) findViewById(R.id.num9);
		numViews[9] = (TextView) findViewById(R.id.num10);
		numViews[10] = (TextView) findViewById(R.id.num11);
		numViews[11] = (TextView) findViewById(R.id.num12);
		numViews[12] = (TextView) findViewById(R.id.rest_total);
		timeView = (TextView) findViewById(R.id.time);
		
		// initiate listeners
		continueButton.setOnClickListener(continueListener);

		// The repeat setting counts from 1 and the views from 0. A repeat of 3 gives index 2, so
		// the third set is highlighted. A repeat of 0 gives -1, which matches no slot.
		selectedIndex = SettingsPrefs.getRepeat(this) - 1;
		
		// get last workout data
		Cursor requestCursor = database.queryLastWhich3Record();
				
		workoutIndex = requestCursor.getInt(4);
		dayIndex = requestCursor.getInt(5);
		
		numViews[12].setText(""
				+ ExerciseData.repTable[(workoutIndex / 3 % 6) * 9
						+ workoutIndex % 3 + dayIndex * 3][ExerciseData.repTable[(workoutIndex / 3 % 6) * 9
						+ workoutIndex % 3 + dayIndex * 3].length - 1]);

		// Same row formula as the plan screen. For example, workoutIndex 4 and dayIndex 2 give (1
		// % 6) * 9 + 1 + 6 = row 16.
		for (int i = 0; i < ExerciseData.repTable[(workoutIndex / 3 % 6) * 9
				+ workoutIndex % 3 + dayIndex * 3].length - 1; i++) {
			numViews[i].setBackgroundResource(R.drawable.bg_sets_gray);
			numViews[i].setText(""
							+ ExerciseData.repTable[(workoutIndex / 3 % 6) * 9 + workoutIndex % 3
									+ dayIndex * 3][i]);
			if (i == selectedIndex) {
				// The current set gets dark text on the light background, and the other sets get
				// cyan text on gray.
				numViews[i].setTextColor(Color.rgb(0x2C, 0x2A, 0x24));
				numViews[i].setBackgroundResource(R.drawable.bg_sets_light);
			} else {
				numViews[i].setTextColor(0xFF00D2FF);
				numViews[i].setBackgroundResource(R.drawable.bg_sets_gray);
			}
		}

		// Rest length is indexed by the raw workout index from column 4, not by the table row. A
		// workout index of 4 reads setDurations[4].
		restSeconds = ExerciseData.setDurations[requestCursor.getInt(4)];
		requestCursor.close();
		timeView.setText(String.valueOf(restSeconds));

		// The first tick is posted at once, and the timer task takes over the countdown from
		// there.
		handler.post(tickRunnable);
	}

	@Override
	protected void onDestroy() {
		// Removing the task first means no tick runs after the store is closed and the activity is
		// gone.
		handler.removeCallbacks(tickRunnable);
		
		// update app widget
		AppWidgetManager mgr = AppWidgetManager.getInstance(this);
		WidgetProvider.refreshWidget(this, mgr);
		database.close();

		super.onDestroy();
	}

	/**
	 * Global override of back button press for navigation
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		boolean quick = false;

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	// Here the next screen starts before this one finishes, the opposite order to the
        	// other screens, and the store is closed before either step.
        	Intent intent= new Intent(this, DoActivity.class);
        	
        	database.close();
			startActivity(intent);
			finish();
        	
        	quick = true;
        }
        else
        	quick = super.onKeyDown(keyCode, event);
        
        return quick;
	}
}
