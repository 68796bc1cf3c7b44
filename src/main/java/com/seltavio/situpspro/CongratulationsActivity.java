/*
 * Shows an end-of-training message: a congratulation when the stored level is 6, otherwise an
 * encouragement to keep going. The exit button closes the screen through FinishActivityListener.
 * Destroying the screen refreshes the home-screen widget.
 */
package com.seltavio.situpspro;

import android.appwidget.AppWidgetManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavio.situpspro.utils.SettingsPrefs;

public class CongratulationsActivity extends LanguageActivity {

	private Button exitButton;
	private TextView messageText;
	private LayoutHeightAdjuster adHelper;
	
	//Listener-----------------------------
	View.OnClickListener exitListener = new FinishActivityListener(this);
	//Listener----------------------------
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
		setContentView(R.layout.congratulations);
		
		exitButton = (Button)findViewById(R.id.congratulations_btn_exit);
		messageText = (TextView)findViewById(R.id.text01);
		
		exitButton.setOnClickListener(exitListener);
		
		if(SettingsPrefs.getLevel(this, 1) == 6)
		{
			messageText.setText(getString(R.string.congratulations));
		}
		else
		{
			messageText.setText(getString(R.string.keep));
		}
		
		// Writes the level that was just read back through setLevel.
		SettingsPrefs.setLevel(this, SettingsPrefs.getLevel(this, 1));
		// Sizes the ads container through LayoutHeightAdjuster after the content view is in place.
		adHelper = new LayoutHeightAdjuster(this);
		LinearLayout adLinearLayout = (LinearLayout)findViewById(R.id.ads);
		adHelper.adjustLayoutHeight(adLinearLayout);
	}
	
	 protected void onDestroy() {

			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
			WidgetProvider.refreshWidget(this,appWidgetManager);

	    	super.onDestroy();
	    }
	

	
}
