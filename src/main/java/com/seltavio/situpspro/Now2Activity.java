/*
 * Live workout screen: a RepCounter built with tickRunnable is started in onCreate, while the
 * complete button, sound button and quit dialog act through listener objects that reach back into
 * the public fields and the static instance. saveReps grades a finished set by mode and writes it
 * to the record store. The store is opened in onCreate and closed in onDestroy, after pending
 * ticks are removed and the counter is stopped. On first run a dialog with a toggling instruction
 * image is shown.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.database.Cursor;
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
import android.widget.TextView;

import com.seltavio.situpspro.utils.SettingsPrefs;
import com.seltavio.situpspro.utils.AutoBgButton;

import java.util.Date;

public class Now2Activity extends LanguageActivity {

    SitUpsRecordStore dbHelper;

    public RepCounter repCounter = null;

    TextView countView;
    TextView totalView;
    Button soundButton;

    private AutoBgButton completeButton;

    /**
     * repCount is the running total shown beside the live count; the total view shows repCount
     * plus RepCounter's current count.
     */
    public int repCount;
    public int count;
    private int level;
    boolean instructionsShown;
    ImageView instructionsView;

    public static Now2Activity instance;

    public boolean soundOn;
    /**
     * Mode comes from column 4 of the last which3 record and selects the rep thresholds in
     * saveReps; it is 0 when no such record exists.
     */
    private int mode;

    private LayoutHeightAdjuster adHelper;

    private Runnable tickRunnable = new Now2UiUpdater(this);
    Handler handler = new Handler();

    View.OnClickListener soundClickListener = new SoundToggleClickListener(this);
    View.OnTouchListener soundTouchListener = new SoundButtonTouchListener(this);
    View.OnClickListener completeClickListener = new ActionClickListener(this);

	private void showQuitDialog() {

	    // show() comes first because AlertDialog installs its own content when first shown, which
	    // would replace a layout set earlier.
	    AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.training_dialog);

        Button exitBtn = (Button) window.findViewById(R.id.yes);
        exitBtn.setOnClickListener(new Now2NavigateClickListener(this));

        Button cancelBtn = (Button) window.findViewById(R.id.no);
        cancelBtn.setOnClickListener(new DismissDialogClickListener(this, dialog));
    }

	Runnable toggleRunnable = new InstructionsToggleTask(this);

    public final void showCompleteDialog()
    {
        AlertDialog dialog_result = new AlertDialog.Builder(this).create();
        dialog_result.show();

        Window window_result = dialog_result.getWindow();
        window_result.setContentView(R.layout.now2_dialog);
       	dialog_result.setCancelable(true);

        AutoBgButton intentBtn = (AutoBgButton)window_result.findViewById(R.id.yes);
        intentBtn.setOnClickListener(new IntroduceClickListener(this));

        AutoBgButton closeBtn = (AutoBgButton)window_result.findViewById(R.id.no);
        closeBtn.setOnClickListener(new PlainDismissClickListener(this, dialog_result));
    }

	/**
	 * Grades reps into level 0, 1 or 2 using thresholds that depend on mode, then inserts two rows
	 * for today: one carrying the reps with last argument 2 and one with 0 reps and last argument
	 * 3. Modes other than 0, 3, 6, 9, 12 and 15 insert nothing.
	 */
	public final void saveReps(int reps)
    {
		Date now = new Date();

		// Modes 0 and 3: up to 5 reps is level 0, 6 to 10 is level 1, and 11 or more is level 2;
		// for example 8 reps gives level 1.
		if (mode == 0){
	        if (reps<6) {
	            level = 0;
			} else if (reps>5 && reps<11) {
	            level = 1;
			} else if (reps>10) {
	            level = 2;
			}

	        // Mode 0 writes the reps row first; every other mode writes the zero-rep row first.
	        dbHelper.insertRecord(now.getYear() + 1900, now.getMonth() + 1, now.getDate(),mode, level, reps, 2);
			dbHelper.insertRecord(now.getYear() + 1900, now.getMonth() + 1, now.getDate(),mode, level, 0, 3);

		} else if (mode == 3){
			if (reps<6){
				level = 0;
			} else if (reps>5 && reps<11) {
				level = 1;
			} else if (reps>10){
				level = 2;
			}
			dbHelper.insertRecord(now.getYear() + 1900, now.getMonth() + 1, now.getDate(),mode, level, 0, 3);
			dbHelper.insertRecord(now.getYear() + 1900, now.getMonth() + 1, now.getDate(),mode, level, reps, 2);
		} else if (mode == 6){
			// Modes 6 and 9: 20 or fewer is level 0, 21 to 25 is level 1, and 26 or more is level
			// 2.
			if (reps<21) {
	            level = 0;
			} else if (reps>20 && reps<26) {
	            level = 1;
			} else if (reps>25) {
	            level = 2;
			}
			dbHelper.insertRecord(now.getYear() + 1900, now.getMonth() + 1, now.getDate(),mode, level, 0, 3);
			dbHelper.insertRecord(now.getYear() + 1900, now.getMonth() + 1, now.getDate(),mode, level, reps, 2);
		} else if (mode == 9){
			if (reps<21) {
	            level = 0;
			} else if (reps>20 && reps<26) {
	            level = 1;
			} else if (reps>25) {
	            level = 2;
			}
			dbHelper.insertRecord(now.getYear() + 1900, now.getMonth() + 1, now.getDate(),mode, level, 0, 3);
			dbHelper.insertRecord(now.getYear() + 1900, now.getMonth() + 1, now.getDate(),mode, level, reps, 2);
		} else if (mode == 12){
			// Mode 12: up to 35, 36 to 40, 41 or more.
			if (reps<36) {
	            level = 0;
			} else if (reps>35 && reps<41) {
	            level = 1;
			} else if (reps>40) {
	            level = 2;
			}
			dbHelper.insertRecord(now.getYear() + 1900, now.getMonth() + 1, now.getDate(),mode, level, 0, 3);
			dbHelper.insertRecord(now.getYear() + 1900, now.getMonth() + 1, now.getDate(),mode, level, reps, 2);
		} else if (mode == 15){
			// Mode 15: up to 50, 51 to 60, 61 or more.
			if (reps<51) {
	            level = 0;
			} else if (reps>50 && reps<61) {
	            level = 1;
			} else if (reps>60) {
	            level = 2;
			}
			dbHelper.insertRecord(now.getYear() + 1900, now.getMonth() + 1, now.getDate(),mode, level, 0, 3);
			dbHelper.insertRecord(now.getYear() + 1900, now.getMonth() + 1, now.getDate(),mode, level, reps, 2);
		}
    }

    @Override
	public void onAttachedToWindow() {
    	this.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG); 
    	super.onAttachedToWindow();
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.now2);

        adHelper = new LayoutHeightAdjuster(this);
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ads);

        adHelper.adjustLayoutHeight(adLayout);

        dbHelper = new SitUpsRecordStore(this);
        dbHelper.open();

		Now2Activity.instance = this;

        soundButton = (Button)findViewById(R.id.sound);
        completeButton = (AutoBgButton)findViewById(R.id.now2_complete);
        countView = (TextView)findViewById(R.id.count);
        totalView = (TextView)findViewById(R.id.now2_total);

        soundButton.setOnClickListener(soundClickListener);
        soundButton.setOnTouchListener(soundTouchListener);
        completeButton.setOnClickListener(completeClickListener);

		// The cursor is closed whether or not a record exists; its row is read only when
		// hasWhich3Records reports one.
		Cursor cursor = dbHelper.queryLastWhich3Record();
		if (!dbHelper.hasWhich3Records()) {
			mode = 0;
		} else {
			mode = cursor.getInt(4);
		}
		cursor.close();
        count = 0;
        repCount = 0;

		countView.setText("" + count);
        totalView.setText("" + repCount);

        if(SettingsPrefs.isFirst(this)) {
            Button yesButton, noButton;

            AlertDialog dialog_result = new AlertDialog.Builder(this).create();
            dialog_result.show();

            Window window_result = dialog_result.getWindow();
            window_result.setContentView(R.layout.workout_dialog);

            instructionsView = (ImageView)window_result.findViewById(R.id.image);
            // Posting toggleRunnable starts the instruction image toggling inside the first-run
            // dialog, and each of the dialog's two buttons gets its own dismiss listener.
            handler.post(toggleRunnable);

            yesButton = (Button)window_result.findViewById(R.id.no);

            yesButton.setOnClickListener(new StopAnimationDismissListener(this, dialog_result));

            noButton = (Button)window_result.findViewById(R.id.close);
            noButton.setOnClickListener(new ResetAndDismissClickListener(this, dialog_result));
        }

        soundOn = SettingsPrefs.isSound(this);
        if (soundOn) {
        	soundButton.setBackgroundResource(R.drawable.button_soundon);
		} else {
			soundButton.setBackgroundResource(R.drawable.button_soundoff);
		}

		// RepCounter's reset and setCount are static, so the count lives on the class; it is reset
		// and started before the initial count of 0 is set and the total redrawn.
		repCounter = new RepCounter(this, tickRunnable);
		RepCounter.reset();

		repCounter.start();

		RepCounter.setCount(count);
		totalView.setText("" + (repCount + RepCounter.getCount()));
    }

	@Override
	protected void onDestroy() {

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		WidgetProvider.refreshWidget(this, appWidgetManager);

		handler.removeCallbacks(tickRunnable);
		repCounter.stop();
		dbHelper.close();

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) showQuitDialog();
		if (keyCode == KeyEvent.KEYCODE_HOME) showQuitDialog();
		// Back and Home both open the quit dialog and are reported as handled, so neither reaches
		// the default handling; other keys fall through to the base class.
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(keyCode, event);
	}
}
