/*
 * Runs a training session. It reads the current program position and level from the last record,
 * fills twelve set views and a total from ExerciseData.repTable, highlights the set chosen in
 * SettingsPrefs and shows the reps left in that set. A RepCounter started in onCreate reports
 * through SendMessageRunnable, and a CountHandler is created alongside it. The separate listener
 * objects work on this screen through its public fields and static instance. Back and home open a
 * confirm-exit dialog, and menu toggles the sliding drawer. The record store is opened in onCreate
 * and closed in onDestroy.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.seltavio.situpspro.utils.AutoBgButton;
import com.seltavio.situpspro.utils.SettingsPrefs;

public class DoActivity extends LanguageActivity{
	
	/**
	 * Set in onCreate so that other classes can reach the running session.
	 */
	public static DoActivity instance;
	
	/**
	 * Twelve per-set views followed by the total view at index 12.
	 */
	private TextView[] numberViews = new TextView[13];
	TextView countText;
	Button soundButton;
	
	public int count;
	
	public boolean soundOn;
	
	public int initialCount;
	
	public int selectedIndex;
	
	SlidingDrawer drawer;
	AutoBgButton continueButton;
	boolean firstRun;
	AutoBgButton undoButton;
	AutoBgButton addButton;
	AutoBgButton resetButton;
	
	private AutoBgButton completeButton;
	private AutoBgButton arrowButton;
	private ImageView titleImage;
	
	SitUpsRecordStore recordDb;
	
	RepCounter repCounter = null;
	Handler handler = null;
	
	private LayoutHeightAdjuster adHelper;
	

	
	int programIndex;
	
	public int level;
	
	/**
	 * The dialog is shown before its window content is replaced, because showing an AlertDialog
	 * installs its own layout; swapping the layout afterwards keeps training_dialog and makes its
	 * yes and no buttons findable.
	 */
	public final void showExitDialog() {

    	AlertDialog alertDialog = new AlertDialog.Builder(this).create();
    	alertDialog.show();
    	alertDialog.getWindow().setContentView(R.layout.training_dialog);

    	
		AutoBgButton yes = (AutoBgButton)alertDialog.findViewById(R.id.yes);
		yes.setOnClickListener(new DoYesDialogListener(this, alertDialog));
		AutoBgButton no = (AutoBgButton)alertDialog.findViewById(R.id.no);
		no.setOnClickListener(new DoNoDialogListener(this, alertDialog));
	
	}
	

	
	//Listener--------------------------------
	  View.OnClickListener soundListener = new DoSoundToggleListener(this);
	  
	 	  
	  View.OnTouchListener soundTouchListener = new SoundTouchListener(this);
	  
	  View.OnClickListener completeListener = new CompleteClickListener(this);
	  
	  View.OnClickListener arrowListener = new ArrowClickListener(this);
	  
	  View.OnClickListener titleListener = new TitleClickListener(this);
	  
	  View.OnClickListener continueListener = new ContinueClickListener(this);
	  
	  View.OnClickListener undoListener = new UndoRepClickListener(this);
	  
	  View.OnClickListener addListener = new AddRepClickListener(this);
	  
	  View.OnClickListener resetListener = new ResetCountClickListener(this);
	  
	  SlidingDrawer.OnDrawerOpenListener drawerOpenListener = new DoDrawerOpenListener(this);
	  
	  SlidingDrawer.OnDrawerCloseListener drawerCloseListener = new DoDrawerCloseListener(this);
	  
	  SlidingDrawer.OnDrawerScrollListener drawerScrollListener = new DoDrawerScrollListener(this);
	  
	  //Listener----------------------------------
	  
		
		@Override
		public void onAttachedToWindow() {
			this.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
			super.onAttachedToWindow();
		}
		
		protected void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFormat(PixelFormat.RGBA_8888);
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					
			setContentView(R.layout.dopush);
			
			adHelper = new LayoutHeightAdjuster(this);
			LinearLayout adLinearLayout = (LinearLayout)findViewById(R.id.ads);
			adHelper.adjustLayoutHeight(adLinearLayout);
			
			instance = this;

			recordDb = new SitUpsRecordStore(this);
			recordDb.open();
			
			soundButton = (Button) findViewById(R.id.sound);
			
			//Assign TextViews  
			numberViews[0] = (TextView) findViewById(R.id.num1);
			numberViews[1] = (TextView) findViewById(R.id.num2);
			numberViews[2] = (TextView) findViewById(R.id.num3);
			numberViews[3] = (TextView) findViewById(R.id.num4);
			numberViews[4] = (TextView) findViewById(R.id.num5);
			numberViews[5] = (TextView) findViewById(R.id.num6);
			numberViews[6] = (TextView) findViewById(R.id.num7);
			numberViews[7] = (TextView) findViewById(R.id.num8);
			numberViews[8] = (TextView) findViewById(R.id.num9);
			numberViews[9] = (TextView) findViewById(R.id.num10);
			numberViews[10] = (TextView) findViewById(R.id.num11);
			numberViews[11] = (TextView) findViewById(R.id.num12);
			numberViews[12] = (TextView) findViewById(R.id.dopush_total);
			
			countText = (TextView) findViewById(R.id.count);
			
			completeButton = (AutoBgButton) findViewById(R.id.dopush_complete);
			arrowButton = (AutoBgButton) findViewById(R.id.dopush_arrow);
			titleImage = (ImageView) findViewById(R.id.popup_title);	
			
			drawer = (SlidingDrawer) findViewById(R.id.drawer);
			continueButton = (AutoBgButton) findViewById(R.id.continue1);
	
			//Set Listeners-------------------------------------------
			soundButton.setOnClickListener(soundListener);
			soundButton.setOnTouchListener(soundTouchListener);
			completeButton.setOnClickListener(completeListener);
			arrowButton.setOnClickListener(arrowListener);
			titleImage.setOnClickListener(titleListener);
			continueButton.setOnClickListener(continueListener);	
			undoButton = (AutoBgButton) findViewById(R.id.button01);
			addButton = (AutoBgButton) findViewById(R.id.button02);
			resetButton = (AutoBgButton) findViewById(R.id.button03);
			undoButton.setOnClickListener(undoListener);
			addButton.setOnClickListener(addListener);
			resetButton.setOnClickListener(resetListener);
			drawer.setOnDrawerOpenListener(drawerOpenListener);
			drawer.setOnDrawerCloseListener(drawerCloseListener);
			drawer.setOnDrawerScrollListener(drawerScrollListener);
			//Set Listeners----------------------------------------
			
			drawer.close();
		
			firstRun = true;
			
			selectedIndex =  SettingsPrefs.getRepeat(this);
			
			// Column 4 of this record is the program position and column 5 the level; together
			// they choose the repTable row used below.
			Cursor c = recordDb.queryLastWhich3Record();
			programIndex = c.getInt(4);
			level = c.getInt(5);
			c.close();
			
			// The row index is programIndex/3%6*9 + programIndex%3 + level*3; for example,
			// programIndex 7 and level 1 give 2*9 + 1 + 3 = 22. The last entry of the row is the
			// total, and the entries before it are the sets.
			numberViews[12].setText(""+ExerciseData.repTable[programIndex/3%6*9+ programIndex%3+level*3][ExerciseData.repTable[programIndex/3%6*9+ programIndex%3+level*3].length-1]);
			
			for(int i = 0; i < ExerciseData.repTable[programIndex/3%6*9+ programIndex%3+level*3].length-1;++i)
			{
				numberViews[i].setBackgroundResource(R.drawable.bg_sets_gray);
				numberViews[i].setText(""+ExerciseData.repTable[programIndex/3%6*9+ programIndex%3+level*3][i]);
				
				// Only the set at selectedIndex gets dark text on the light background; every
				// other set is drawn in cyan on gray.
				if(i == selectedIndex)
				{
					numberViews[i].setTextColor(Color.rgb(44,42,36));
					numberViews[i].setBackgroundResource(R.drawable.bg_sets_light_landscape);
				}
				else
				{
					numberViews[i].setTextColor(0xFF00d2ff);
					numberViews[i].setBackgroundResource(R.drawable.bg_sets_gray_landscape);
				}
			}
			
			//Set count
					if(SettingsPrefs.getCountedReps(this) == 0)
						count = ExerciseData.repTable[programIndex/3%6*9+ programIndex%3+level*3][selectedIndex];
					else
						count = ExerciseData.repTable[programIndex/3%6*9+ programIndex%3+level*3][selectedIndex] - SettingsPrefs.getCountedReps(this);
			// count is the selected set's target minus getCountedReps, e.g. 15 - 4 = 11. A value of
			// 0 leaves the full target.
			countText.setText(""+count);
			
			//Read preferences---------------------------------------------		
			soundOn = SettingsPrefs.isSound(this);
			
			
			if(soundOn)
				soundButton.setBackgroundResource(R.drawable.button_soundon);
			else
				soundButton.setBackgroundResource(R.drawable.button_soundoff);
			//Read preferences end-------------------------------------------
			//Set init value: the set's full target, as the shown count is initialCount minus the counter's count
			initialCount = count + SettingsPrefs.getCountedReps(this);
						
			// The counter is started and then seeded with the reps already counted, in line with
			// count = initialCount - counted reps.
			repCounter = new RepCounter(this,new SendMessageRunnable(this));
			repCounter.prepare();
			repCounter.start();
			repCounter.setStartValue(SettingsPrefs.getCountedReps(this));
			
			handler = new CountHandler(this);
		}
		
		protected void onDestroy() {

			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
			WidgetProvider.refreshWidget(this,appWidgetManager);
			// Closes the store opened in onCreate; recordDb must not be used after this point.
			recordDb.close();

	    	super.onDestroy();
	    }
		
		
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			
			// Back, home and menu are all consumed by returning true; only other keys reach the
			// base class.
			boolean result = true;
			if(keyCode == KeyEvent.KEYCODE_BACK)
			{
				showExitDialog();
			}
			else
			{	
				if(keyCode == KeyEvent.KEYCODE_HOME)
				{
					showExitDialog();
				}
				else
				{
					if(keyCode == KeyEvent.KEYCODE_MENU)
					{
						// Menu opens the drawer when it is closed and closes it when it is open,
						// with animation either way.
						if(!drawer.isOpened())
							drawer.animateOpen();
						else
							drawer.animateClose();
					}
					else
					{
						result = super.onKeyDown(keyCode, event);
					}
				}
			}
			
			return result;
		}
}
