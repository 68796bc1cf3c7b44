/*
 * Instruction screen shown before the workout: it opens the record store, posts hideRunnable to
 * toggle the instruction image, and hands the OK button to a listener that reaches the screen
 * through the static instance. Back returns to MainActivity instead of the previous screen.
 */
package com.seltavio.situpspro;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class NowActivity extends LanguageActivity {

    SitUpsRecordStore dbHelper;

    public int count;

    private Button okButton;

    ImageView instructionsView;

    private LayoutHeightAdjuster adHelper;

    Handler handler = new Handler();

	public static NowActivity instance;

	boolean instructionsShown;

    View.OnClickListener okClickListener = new NowToNow2ClickListener(this);

	Runnable hideRunnable = new NowInstructionsToggleTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		instance = this;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.now);

    	adHelper = new LayoutHeightAdjuster(this);
    	LinearLayout adLayout = (LinearLayout) findViewById(R.id.ads);
        adHelper.adjustLayoutHeight(adLayout);

		dbHelper = new SitUpsRecordStore(this);
        dbHelper.open();

		okButton = (Button)findViewById(R.id.now_btn_ok);
		instructionsView = (ImageView)findViewById(R.id.now_instructions);

        okButton.setOnClickListener(okClickListener);
 
 		// hideRunnable is posted once here and removed in onDestroy, so no pending toggle outlives
 		// the activity.
 		handler.post(hideRunnable);

		count = 0;
	}

	@Override
	protected void onDestroy() {

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		WidgetProvider.refreshWidget(this, appWidgetManager);

		handler.removeCallbacks(hideRunnable);
		dbHelper.close();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result;

		// Back closes the store, finishes this screen and starts MainActivity, then reports the
		// key as handled so the default back behaviour does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, MainActivity.class);
	        dbHelper.close();
			finish();
			startActivity(intent);
			
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
