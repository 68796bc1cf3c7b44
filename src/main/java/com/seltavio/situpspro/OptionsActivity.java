/*
 * Shows the options list. onCreate opens a SitUpsRecordStore, creates a PreferenceHelper and a
 * SoundHelper, and fills the list from an OptionsAdapter, with item clicks routed to an
 * OptionsItemClickListener. The static row builders and openMore take the activity as a parameter,
 * so other classes can build header and item rows or open the More screen through it.
 * showClearDialog wires the yes and no buttons of a custom dialog to ClearDataListener and
 * DismissDialogListener. The back key closes the store, finishes the screen and starts
 * MainActivity, and onDestroy refreshes the home screen widget and closes the store once more.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seltavio.situpspro.utils.AutoBgButton;

/**
 * Main options menu
 * */
public class OptionsActivity extends LanguageActivity {
	
	private ListView optionList;
	
	/**
	 * Left package-private, so classes in this package that are handed the activity can reach the
	 * store, the preferences and the sound helper.
	 */
	SitUpsRecordStore database; 
	PreferenceHelper share; 
	
	SoundHelper backup;
	
	/**
	 * Builds a section header row for the options list
	 * */
	static View createHeaderView(OptionsActivity activity, String title) {
		// Header row: a vertical layout with the bg_setting background holding one TextView. The
		// margins set below are raw pixel values, not dp, so the spacing shrinks on denser
		// screens.
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundResource(R.drawable.bg_setting);
		
		TextView titleView = new TextView(activity);
		titleView.setText(title);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 7;
		params.leftMargin = 2;
		params.bottomMargin = 7;
		layout.addView(titleView, params);
		return layout;
	}
	
	/**
	 * Builds an option row with a title and a summary line
	 * */
	static View createItemView(OptionsActivity activity, String title, String summary) {
		// Item row: the title is white at size 22, which setTextSize(float) treats as scaled
		// pixels, and the summary keeps the default text style. Both sit 15 pixels from the left
		// edge.
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		TextView titleView = new TextView(activity);
		titleView.setText(title);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(22.0f);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		titleParams.topMargin = 2;
		titleParams.leftMargin = 15;
		layout.addView(titleView, titleParams);
		
		TextView summaryView = new TextView(activity);
		summaryView.setText(summary);
		LinearLayout.LayoutParams summaryParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		summaryParams.topMargin = 1;
		summaryParams.leftMargin = 15;
		summaryParams.bottomMargin = 4;
		layout.addView(summaryView, summaryParams);
		return layout;
	}
	
	/**
	 * Opens the "More" screen
	 * */
	static void openMore(OptionsActivity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, More.class);
		activity.startActivity(intent);
	}
	
	/**
	 * Shows the clear data dialog
	 * */
	public final void showClearDialog() {
		// The dialog must be shown before its window gets the custom layout, and the buttons are
		// looked up only after that, because R.id.yes and R.id.no exist only in
		// option_clear_dialog.
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(R.layout.option_clear_dialog);
		
		AutoBgButton yesButton = (AutoBgButton) dialog.findViewById(R.id.yes);
		yesButton.setOnClickListener(new ClearDataListener(this, dialog, this));
			
		AutoBgButton noButton = (AutoBgButton) dialog.findViewById(R.id.no);

		noButton.setOnClickListener(new DismissDialogListener(this,dialog));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A window feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888); 
		// The screen stays on while this activity is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
		
		setContentView(R.layout.options);
		
		// The record store stays open for this screen's lifetime and is closed on the back key
		// path or at destroy.
		database = new SitUpsRecordStore(this);
		database.open();
		
		// initiate share helper object
		share = new PreferenceHelper(this);
		
		// initiate backup helper object
		backup = new SoundHelper(this);
		
		// get reference to options list
		optionList = (ListView) findViewById(R.id.listView1);
		// The adapter and the click listener both get this activity, so rows and their actions are
		// built from its state.
		optionList.setAdapter(new OptionsAdapter(this));
		optionList.setOnItemClickListener(new OptionsItemClickListener(this));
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
		// Consuming the back key returns true, so the default back handling does not also run. The
		// store is closed before finish, and MainActivity is started as a new screen instead of
		// being reached through the back stack.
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
