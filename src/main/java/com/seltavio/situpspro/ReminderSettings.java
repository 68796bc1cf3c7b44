/*
 * Edits the reminder alarm. onCreate loads a TrainingSettings from SitUpsRecordStore into
 * alarmConfig, closes the store, and fills the on/off and vibrate checkboxes, the time, the
 * ringtone title and the advance-days label from it. Each row gets focus and click listeners. The
 * static helpers, which take the activity as a parameter, carry out the actions. pickRingtone
 * starts the system picker, and onActivityResult writes its answer into alarmConfig.
 * showDaysDialog and setAdvancedDays change the advance days, and saveSettings stores the result
 * and reschedules the alarm. Until saveSettings runs, edits live only in the in-memory
 * alarmConfig, and the back key leaves for OptionsActivity without storing them.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Reminder settings activity
 * */
public class ReminderSettings extends LanguageActivity {
	
	/**
	 * Package-private so the static helpers and listener classes in this package can update the
	 * labels and checkboxes.
	 */
	TextView timeView;
	private TextView ringtoneView;
	TextView advancedDaysView;
		
	CheckBox alarmCheck; 
	CheckBox vibrateCheck;

	/**
	 * Working copy of the alarm settings, loaded once in onCreate. Changes made through this
	 * screen's helpers are held here and reach the store only through saveSettings.
	 */
	TrainingSettings alarmConfig;
	
	private LayoutHeightAdjuster adHelper; 

	/**
	 * Shows the list selector background on a row that gains focus
	 * */
	static void highlightOnFocus(View view, boolean hasFocus) {
		// The background is set only when focus is gained. Losing focus leaves whatever background
		// the row has.
		if (hasFocus)
			view.setBackgroundResource(android.R.drawable.list_selector_background);
	}
	
	/**
	 * Stores the reminder configuration, reschedules the alarm and returns to options
	 * */
	static void saveSettings(ReminderSettings settings) {
		// Saving is refused while no ringtone path is set. The user gets a toast and stays on the
		// screen, and neither the store nor the alarm is touched.
		if (settings.alarmConfig.getRingtonePath() == null) {
			Toast.makeText(settings, R.string.plz_choose_a_ringtone, 20).show();
		} else {
			// The alarm switch and vibration are each stored as 1 or 0.
			if (settings.alarmCheck.isChecked())
				settings.alarmConfig.setTurnOn(1);
			else
				settings.alarmConfig.setTurnOn(0);
			
			if (settings.vibrateCheck.isChecked())
				settings.alarmConfig.setVibrate(1);
			else
				settings.alarmConfig.setVibrate(0);
			
			// A store is opened just for this write and closed right after it, because this screen
			// keeps no store open between calls.
			SitUpsRecordStore database = new SitUpsRecordStore(settings);
			database.open();
			database.saveAlarm(settings.alarmConfig);
			database.close();
			
			// Rescheduling happens only after the new settings have been written.
			AlarmHelper.scheduleAlarm(settings);
			
			// This screen is finished before OptionsActivity is started, so it does not stay in
			// the back stack.
			Intent intent = new Intent(settings, OptionsActivity.class);
			settings.finish();
			settings.startActivity(intent);
		}
	}
	
	/**
	 * Updates the number of days the reminder comes in advance
	 * */
	static void setAdvancedDays(ReminderSettings settings, int days) {
		// The label is rebuilt from the stored value.
		settings.alarmConfig.setAdvancedDays(days);
		// The same format call is used in onCreate, so the label reads the same whether it comes
		// from loading or from the dialog.
		String advancedString = String.format(
				settings.getString(R.string.days_advanced), settings.alarmConfig.getAdvancedDays());
		settings.advancedDaysView.setText(advancedString);
	}
	
	/**
	 * Shows the dialog for choosing the advance days
	 * */
	static void showDaysDialog(ReminderSettings settings) {
		ReminderCallbackAdapter listener = new ReminderCallbackAdapter(settings);
		// The dialog opens at the current advance days and reports through a
		// ReminderCallbackAdapter built for this activity.
		new NumberInputDialog(settings, listener, settings.alarmConfig.getAdvancedDays()).show();
	}
	
	/**
	 * Opens the system ringtone picker
	 * */
	static void pickRingtone(ReminderSettings settings) {
		// Only ringtones are offered. onActivityResult accepts any OK result that carries a picked
		// URI and does not compare the request code 1.
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone");
		settings.startActivityForResult(intent, 1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888); 
		
		setContentView(R.layout.reminder);
		
		// initiate layout adjuster
		adHelper = new LayoutHeightAdjuster(this);
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.logo_lo);
		adHelper.adjustLayoutHeight(adLayout);
		
		// open the record store
		SitUpsRecordStore database;
		// The store is used only to load the settings and is closed at once.
		database = new SitUpsRecordStore(this);
		database.open();
		// get alarm configuration
		TrainingSettings alarmConfig = database.loadAlarmSettings();
		database.close();
		this.alarmConfig = alarmConfig;
		
		// initiate widgets from layout
		alarmCheck = (CheckBox) findViewById(R.id.turnAlarmOnCheck);
		vibrateCheck = (CheckBox) findViewById(R.id.vibrateCheck);
		timeView = (TextView) findViewById(R.id.alarm_time);
		ringtoneView = (TextView) findViewById(R.id.alarm_ringtone);
		advancedDaysView = (TextView) findViewById(R.id.advanced_days);
				
		// initiate listeners
		Button saveButton = (Button) findViewById(R.id.alarmDoneBtn);
		saveButton.setOnClickListener(new ReminderToggleListener(this));

		Button cancelButton = (Button) findViewById(R.id.alarmRevertBtn);
		cancelButton.setOnClickListener(new OpenOptionsListener(this));
		
		// Each clickable row gets its own ReminderFocusListener plus a click listener for its
		// action.
		RelativeLayout turnOnLayout = (RelativeLayout) findViewById(R.id.turon);
		turnOnLayout.setOnFocusChangeListener(new ReminderFocusListener(this));
		turnOnLayout.setOnClickListener(new ReminderProxyClickListener(this));
		
		LinearLayout advancedLayout = (LinearLayout) findViewById(R.id.advanced);
		advancedLayout.setOnFocusChangeListener(new ReminderFocusListener(this));
		advancedLayout.setOnClickListener(new ReminderClickListener(this));

		LinearLayout timeLayout = (LinearLayout) findViewById(R.id.timelo);
		timeLayout.setOnFocusChangeListener(new ReminderFocusListener(this));
		timeLayout.setOnClickListener(new TimePickerListener(this));
		
		LinearLayout ringToneLayout = (LinearLayout) findViewById(R.id.ringtonelo);
		ringToneLayout.setOnFocusChangeListener(new ReminderFocusListener(this));
		ringToneLayout.setOnClickListener(new ReminderSettingsListener(this));
		
		RelativeLayout vibrateLayout = (RelativeLayout) findViewById(R.id.vibratelo);
		vibrateLayout.setOnFocusChangeListener(new ReminderFocusListener(this));
		vibrateLayout.setOnClickListener(new ClickProxyListener(this));

		// Only a turn_on of exactly 1 shows the alarm as on.
		if (alarmConfig.getTurnOn() == 1)
			alarmCheck.setChecked(true);
		else
			alarmCheck.setChecked(false);
		
		// show time of alarm
		timeView.setText(AlarmHelper.formatTime(
				alarmConfig.getHours(), alarmConfig.getMinutes()));
		
		// show ringtone
		if (alarmConfig.getRingtonePath() != null) {
			// A title is looked up only when a path is stored. Otherwise the label keeps the text
			// from the layout.
			Uri ringToneUri = Uri.parse(alarmConfig.getRingtonePath());
			Ringtone ringTone = RingtoneManager.getRingtone(this, ringToneUri);
			String ringToneTitle = ringTone.getTitle(this);
			ringtoneView.setText(ringToneTitle);
		}

		// enable vibrate
		if (alarmConfig.getVibrate() == 1)
			vibrateCheck.setChecked(true);
		else
			vibrateCheck.setChecked(false);
		
		// show advance days
		String advancedString = String.format(
				getString(R.string.days_advanced), alarmConfig.getAdvancedDays());
		advancedDaysView.setText(advancedString);
	}
	
	@Override
	protected void onActivityResult(
			int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			// The picker returns a null URI when silence is chosen. In that case the label and the
			// stored path stay as they were.
			Uri uri = (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			if (uri != null) {
				String uriStr = uri.toString();
				Ringtone ringTone = RingtoneManager.getRingtone(this, uri);
				String ringToneTitle = ringTone.getTitle(this);
				ringtoneView.setText(ringToneTitle);
				// The URI is kept in string form. saveSettings checks this path for null before it
				// saves anything.
				alarmConfig.setRingtonePath(uriStr);
			} 
		}
	}

	/**
	 * Global override of back button press for navigation
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// The back key discards unsaved edits and returns to the options screen as a new activity.
		boolean quick = false;

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	Intent intent= new Intent(this, OptionsActivity.class);
        	finish();
        	startActivity(intent);
        	
        	quick = true;
        }
        else
        	quick = super.onKeyDown(keyCode, event);
        
        return quick;
	}
}
