/*
 * Shows the next planned workout. onCreate reads the last record from SitUpsRecordStore, takes the
 * plan index from column 4 and the day index from column 5, and uses them to choose a row of
 * ExerciseData.repTable. Every entry of that row except the last is joined into the set list, and
 * the last entry is shown as the total. The progress bar and one of six step images show where the
 * plan index stands. The start and exit buttons hand control to PlanStartListener and
 * PlanHomeListener. The back key closes the store, finishes the screen and opens MainActivity, and
 * onDestroy refreshes the widget and closes the store.
 */
package com.seltavio.situpspro;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltavio.situpspro.utils.SettingsPrefs;

/**
 * Plan activity
 * */
public class PlanActivity extends LanguageActivity {
	
	private Button startButton;
	private Button exitButton; 

	private TextView numView;
	private TextView totalView; 

	private ProgressBar progressBar;
	
	private LayoutHeightAdjuster adHelper;
	
	/**
	 * There is one image per stage, indexed by planIndex / 3 % 6, so the index always falls
	 * between 0 and 5.
	 */
	private ImageView[] stepImages = new ImageView[6];

	SitUpsRecordStore database;
	
	private int planIndex;
	private int dayIndex;
	private String planText;
	
	/**
	 * Built during construction with this activity, before onCreate attaches them to the buttons.
	 */
	View.OnClickListener startListener = new PlanStartListener(this);
	View.OnClickListener exitListener = new PlanHomeListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888); 
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
		
		setContentView(R.layout.plan);
		
		// initiate layout adjuster
		adHelper = new LayoutHeightAdjuster(this);
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.ads);
		adHelper.adjustLayoutHeight(adLayout);
		
		// initiate fitness component
		database = new SitUpsRecordStore(this);
		database.open();
		
		// initiate widgets from layout
		startButton = (Button) findViewById(R.id.plan_btn_start); 
		exitButton = (Button) findViewById(R.id.plan_btn_exit); 
		numView = (TextView) findViewById(R.id.num); 
		totalView = (TextView) findViewById(R.id.total);
		progressBar = (ProgressBar) findViewById(R.id.progress01);
		stepImages[0] = (ImageView) findViewById(R.id.sign);
		stepImages[1] = (ImageView) findViewById(R.id.sign2);
		stepImages[2] = (ImageView) findViewById(R.id.sign3);
		stepImages[3] = (ImageView) findViewById(R.id.sign4);
		stepImages[4] = (ImageView) findViewById(R.id.sign5);
		stepImages[5] = (ImageView) findViewById(R.id.sign6);
		
		// initiate listeners
		startButton.setOnClickListener(startListener);
		exitButton.setOnClickListener(exitListener);

		// get last workout 
		Cursor requestCursor = database.queryLastWhich3Record();
		// In the last record, column 4 holds the plan index and column 5 the day index.
		planIndex = requestCursor.getInt(4);
		dayIndex = requestCursor.getInt(5);
		
		// update progress info
		if (requestCursor.getInt(6) == 0)
			progressBar.setProgress(0);
		else if (requestCursor.getInt(6) != 0 && planIndex % 3 == 0)
			progressBar.setProgress(25);
		else if (SettingsPrefs.getLevel(this, 1) > 6)
			progressBar.setProgress(100);
		else 
			progressBar.setProgress((planIndex % 3) * 33);
		// The cursor is closed only after column 6 has been read for the progress bar.
		requestCursor.close();

		// Row index is (planIndex / 3 % 6) * 9 + planIndex % 3 + dayIndex * 3. For example,
		// planIndex 7 and dayIndex 1 give 2 * 9 + 1 + 3 = row 22. The loop stops one entry short
		// of the row end, because the last entry is the total.
		for (int i=0;i<ExerciseData.repTable[(planIndex/3%6)*9+planIndex%3+dayIndex*3].length-1;i++) {
			// The first entry assigns instead of appending, because planText starts as null and +=
			// would put the text "null" in front. Each entry is followed by a space.
			if (i!=0)
				planText += ExerciseData.repTable[(planIndex/3%6)*9+planIndex%3+dayIndex*3][i]+" ";
			else 
				planText = ExerciseData.repTable[(planIndex/3%6)*9+planIndex%3+dayIndex*3][i]+" ";
		}
		
		numView.setText(planText);
		// Appending an empty string makes the last entry of the row text, so the String form of
		// setText is used.
		totalView.setText(ExerciseData.repTable[(planIndex/3%6)*9+planIndex%3+dayIndex*3][ExerciseData.repTable[(planIndex/3%6)*9+planIndex%3+dayIndex*3].length-1]+"");
		
		// For planIndex 7 the stage is 7 / 3 % 6 = 2, so the third image turns green.
		stepImages[planIndex/3%6].setBackgroundResource(R.drawable.step_green);	
	}
	
	@Override
	protected void onDestroy() {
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
        	Intent intent= new Intent(this, MainActivity.class);
        	database.close();
        	finish();
        	startActivity(intent);
        	quick = true;
        }
        else
        	quick = super.onKeyDown(keyCode, event);
        
        return quick;
	}
}
