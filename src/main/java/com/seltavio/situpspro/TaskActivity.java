/*
 * Asks how the last workout felt. onCreate opens the record store and binds the easy, right and
 * hard buttons to TaskNextExitListener, TaskNextCongratsListener and TaskExitListener. Those
 * listeners receive this activity and can reach its package-private selectedLevel, currentLevel,
 * rowTotal and database fields. The back key is consumed without any action. onDestroy refreshes
 * the widget and closes the store.
 */
package com.seltavio.situpspro;

import android.appwidget.AppWidgetManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

public class TaskActivity extends LanguageActivity {
	
	private Button easyButton;
	private Button rightButton;
	private Button hardButton; 

	int selectedLevel;
	int currentLevel;
	int rowTotal;
	
	private LayoutHeightAdjuster adHelper;
	
	SitUpsRecordStore database;

	/**
	 * Built during construction with this activity, before onCreate attaches them to the three
	 * buttons.
	 */
	View.OnClickListener easyListener = new TaskNextExitListener(this);
	View.OnClickListener rightListener = new TaskNextCongratsListener(this);
	View.OnClickListener hardListener = new TaskExitListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888); 
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
		
		setContentView(R.layout.task);
		
		// initiate layout adjuster
		adHelper = new LayoutHeightAdjuster(this);
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.ads);
		adHelper.adjustLayoutHeight(adLayout);
		
		// initiate fitness component
		database = new SitUpsRecordStore(this);
		// The store stays open until onDestroy, so the button listeners can use it while the
		// screen is up.
		database.open();
		
		// initiate widgets from layout
		easyButton = (Button) findViewById(R.id.task_btn_easy); 
		rightButton =  (Button) findViewById(R.id.task_btn_right);
		hardButton = (Button) findViewById(R.id.task_btn_hard);
		
		// initiate listeners
		easyButton.setOnClickListener(easyListener); 
		rightButton.setOnClickListener(rightListener);
		hardButton.setOnClickListener(hardListener);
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

        // Returning true for back without any other step keeps the user on this screen. Every
        // other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        	quick = true;
        else
        	quick = super.onKeyDown(keyCode, event);
        
        return quick;
	}
}
