/*
 * Shows a progress screen after a workout, filling the bar from the program position in the last
 * stored record and the level in SettingsPrefs. The record button uses RecordClickListener, and
 * showExitDialog builds a yes/no dialog served by ExitYesDialogListener and ExitNoDialogListener.
 * The store opens in onCreate and closes in onDestroy, which also refreshes the widget.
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
import android.widget.ProgressBar;

import com.seltavio.situpspro.utils.AutoBgButton;
import com.seltavio.situpspro.utils.SettingsPrefs;

public class ExitActivity extends LanguageActivity {

	private ProgressBar progressBar;
	private Button recordButton;
	
	SitUpsRecordStore recordDb;
	
	private int recordCount;
	
	private LayoutHeightAdjuster adHelper;
	
	//Listener-------------------------------		
	  View.OnClickListener recordListener = new RecordClickListener(this);
	//Listener-------------------------------

		public final void showExitDialog() {
			
			// Shown first, so the custom layout set next replaces the one AlertDialog installs
			// when it is shown.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	    	alertDialog.show();
	    	alertDialog.getWindow().setContentView(R.layout.alamr_dialog);	
	    	
			AutoBgButton yes = (AutoBgButton)alertDialog.findViewById(R.id.yes);
			yes.setOnClickListener(new ExitYesDialogListener(this, alertDialog));
			AutoBgButton no = (AutoBgButton)alertDialog.findViewById(R.id.no);
			no.setOnClickListener(new ExitNoDialogListener(this, alertDialog));
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.exit);
		
		adHelper = new LayoutHeightAdjuster(this);
		LinearLayout adLinearLayout = (LinearLayout)findViewById(R.id.ads);
		adHelper.adjustLayoutHeight(adLinearLayout);
		
		recordDb = new SitUpsRecordStore(this);
		recordDb.open();
		
		recordButton = (Button)findViewById(R.id.exit_btn_record);
		progressBar = (ProgressBar)findViewById(R.id.progress01);
		
		recordButton.setOnClickListener(recordListener);
		Cursor c = recordDb.queryLastRecord();
			recordCount =c.getInt(4);
		// The bar is full only when the position is a nonzero multiple of 3 and the level is at
		// most position/3: position 6 gives 100 with level 2 but 25 with level 3. Other multiples
		// of 3, including 0, give 25, and remainders 1 and 2 give 33 and 66.
		if(recordCount != 0 && recordCount%3 == 0 && SettingsPrefs.getLevel(this, 1) <= c.getInt(4)/3)
			progressBar.setProgress(100);
		else
			if(recordCount%3 == 0)
				progressBar.setProgress(25);
			else
				progressBar.setProgress((recordCount%3) * 33);
		c.close();
	}
	
	 protected void onDestroy() {

			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
			WidgetProvider.refreshWidget(this,appWidgetManager);
			// Closes the store opened in onCreate, after the widget refresh.
			recordDb.close();

	    	super.onDestroy();
	    }
	
}
