/*
 * Runs the count-based workout screen. Each control gets its own listener object built with this
 * activity, which reads and changes the activity's package-visible fields. On create it opens a
 * record store, shows the goal and the gap to the best record, sums today's reps, may show a
 * first-run hint dialog, and starts a RepCounter. Leaving by back or by destroy clears the
 * counted-reps goal, stops the counter and closes the store. Destroy also refreshes the widget.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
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
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.seltavio.situpspro.utils.AutoBgButton;
import com.seltavio.situpspro.utils.SettingsPrefs;

import java.util.Date;

/**
 * Count-based workout screen. It reads today's goal from the counted reps setting and totals
 * today's stored reps.
 */
public class WorkoutActivity extends LanguageActivity {
	public boolean soundEnabled;// 是否要声音
	Button soundButton;// 声音按钮
	TextView gapText;// 距离目标无几
	TextView recordText;// 历史最好成绩
	TextView countText;// 次数文本
	SlidingDrawer drawer;// 抽屉
	ImageView dialogImage; //提示图片
	boolean dialogShown;
	private ImageView popupTitle; //弹出标题
	/**
	 * The sum of column 6 over today's rows, filled in during onCreate.
	 */
	public int workoutTotal;// 当天运动总次数
	public int goal;// 目标是累计运动次数
	public int dailyGoal;// 每天运动的目标是多少
	/**
	 * Added to dailyGoal wherever the goal is shown, and reset to 0 each time the screen is
	 * created.
	 */
	public int extraCount;// 额外增加次数
	TextView popupCountText;// 弹出窗运动次数
	private SeekBar seekBar;
	private AutoBgButton arrowButton,subtractButton,plusButton;
	private Button completeButton,popupCompleteButton; 
	public SitUpsRecordStore database;	//数据库
	public RepCounter repCounter = null;// 计数器
	public boolean recordReached;
	boolean initialized;
	
	private LayoutHeightAdjuster adLoader;
	
	//点击事件
	View.OnClickListener soundClickListener = new WorkoutSoundToggleListener(this);
	View.OnTouchListener soundTouchListener = new WorkoutSoundTouchListener(this);
	View.OnClickListener arrowClickListener = new OpenDrawerClickListener(this);
	View.OnClickListener popupClickListener = new CloseDrawerClickListener(this);
	View.OnClickListener completeClickListener = new ShowStatisticsClickListener(this);
	/**
	 * Both complete buttons use separate instances of the same statistics listener.
	 */
	View.OnClickListener popupCompleteClickListener = new ShowStatisticsClickListener(this);
	View.OnClickListener subtractClickListener = new DecrementClickListener(this);
	View.OnClickListener plusClickListener = new IncrementClickListener(this);
	
	//事件
	SeekBar.OnSeekBarChangeListener seekBarListener = new TargetSeekBarListener(this);
	SlidingDrawer.OnDrawerOpenListener drawerOpenListener = new WorkoutDrawerOpenListener(this);
	SlidingDrawer.OnDrawerCloseListener drawerCloseListener = new WorkoutDrawerCloseListener(this);
	SlidingDrawer.OnDrawerScrollListener drawerScrollListener = new WorkoutDrawerScrollListener(this);
	
	//单例模式
	public static WorkoutActivity instance;
	
	Handler handler = new Handler();
	
	/**
	 * Posted once to handler when the first-run dialog is shown, with that dialog's image in
	 * place.
	 */
	Runnable updateRunnable = new BlinkRunnable(this);
	
	
	//特殊设置
	@Override
	public void onAttachedToWindow() {
		getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
		super.onAttachedToWindow();
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.workout);
		
		adLoader = new LayoutHeightAdjuster(this);
		LinearLayout adLayout = (LinearLayout)findViewById(R.id.ads);
		adLoader.adjustLayoutHeight(adLayout);
		
		//加载入数据库
		database = new SitUpsRecordStore(this);
		database.open();
		
		//设置私有变量
		instance = this;
		soundButton = (Button) findViewById(R.id.sound);
		gapText = (TextView) findViewById(R.id.workout_gap);
		recordText = (TextView) findViewById(R.id.workout_record);
		countText = (TextView) findViewById(R.id.count);
		drawer = (SlidingDrawer) findViewById(R.id.drawer);
		arrowButton = (AutoBgButton) findViewById(R.id.workout_arrow);
		popupTitle = (ImageView) findViewById(R.id.popup_title);
		subtractButton = (AutoBgButton) findViewById(R.id.popup_subtract);
		plusButton = (AutoBgButton) findViewById(R.id.popup_plus);
		seekBar = (SeekBar) findViewById(R.id.seekbar);
		completeButton = (Button) findViewById(R.id.workout_complete);
		popupCompleteButton = (AutoBgButton) findViewById(R.id.popup_btn_complete);
		popupCountText = (TextView) findViewById(R.id.popup_count);
		
		//为上面的绑定事件
		soundButton.setOnClickListener(soundClickListener);
		soundButton.setOnTouchListener(soundTouchListener);
		arrowButton.setOnClickListener(arrowClickListener);
		popupTitle.setOnClickListener(popupClickListener);
		completeButton.setOnClickListener(completeClickListener);
		popupCompleteButton.setOnClickListener(popupCompleteClickListener);
		subtractButton.setOnClickListener(subtractClickListener);
		plusButton.setOnClickListener(plusClickListener);
		seekBar.setOnSeekBarChangeListener(seekBarListener);
		drawer.setOnDrawerOpenListener(drawerOpenListener);
		drawer.setOnDrawerCloseListener(drawerCloseListener);
		drawer.setOnDrawerScrollListener(drawerScrollListener);
		drawer.close();//关闭抽屉
	    
		initialized = true;
		recordReached = false;
		// With a goal of 40 and a best record of 55, the count and the popup show 40 and the gap
		// shows 55 - 40 - 0 = 15. A goal above the record gives a negative gap.
		dailyGoal = SettingsPrefs.getCountedReps(this);// 得到今日的训练目标
		extraCount = 0;
		countText.setText(String.valueOf(dailyGoal+extraCount));
		recordText.setText(String.valueOf(SettingsPrefs.getRecord(this)));//成绩
		gapText.setText(String.valueOf(SettingsPrefs.getRecord(this)-dailyGoal-extraCount));//差距
		popupCountText.setText(String.valueOf(dailyGoal+extraCount));
		workoutTotal = 0;
		// Date's getYear counts years since 1900 and getMonth is zero-based, hence the + 1900 and
		// + 1 to match the stored year, month and day.
		Date d = new Date();
		//调用方法获得记录
		Cursor c = database.queryRecordsOfDay(d.getYear() + 1900, d.getMonth() + 1, d.getDate());
		// Each row is read before the cursor moves, so the cursor must already be on its first
		// row.
		for(int i = 0; i < c.getCount(); i++){
			workoutTotal += c.getInt(6);
			c.moveToNext();
		}
		c.close();
		
		//第一次运行时的提示
		boolean isFirst = SettingsPrefs.isFirst(this);
		// The dialog is shown before its content view is set, and the layout then replaces the
		// default content. Its two buttons get cancel and confirm listeners.
		if(isFirst){
			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.show();
			dialog.getWindow().setContentView(R.layout.workout_dialog);
			dialog.setCancelable(true);
			
			dialogImage = (ImageView) dialog.findViewById(R.id.image);
			handler.post(updateRunnable);
			
			((AutoBgButton) dialog.findViewById(R.id.no)).setOnClickListener(
					new CancelClickListener(this, dialog));
			((AutoBgButton) dialog.findViewById(R.id.close)).setOnClickListener(
					new ConfirmClickListener(this, dialog));
		}
		
		//声音
		soundEnabled = SettingsPrefs.isSound(this);
		// The button background matches the saved sound preference at startup.
		if (soundEnabled)
			soundButton.setBackgroundResource(R.drawable.button_soundon);
		else
			soundButton.setBackgroundResource(R.drawable.button_soundoff);

		//更新事件
		repCounter = new RepCounter(this, new CounterUpdateRunnable(this));
		// RepCounter.prepare is called on the class before this instance is started.
		RepCounter.prepare();
		repCounter.start();
	}

	@Override
	protected void onDestroy() {
		// The widget is refreshed before the base call and before the cleanup below.
		AppWidgetManager m = AppWidgetManager.getInstance(this);
		WidgetProvider.refreshWidget(this, m);
		super.onDestroy();
		// Clears the goal, stops the counter and closes the store.
		SettingsPrefs.setCountedReps(this, 0);
		repCounter.stop();
		database.close();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back, home and menu return true and are consumed; any other key goes to the base
		// handler.
		boolean result = true;
		// 按键返回，回到首页
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Does the same cleanup as onDestroy before the main screen starts. onDestroy repeats
			// the stop and close once the finished activity is destroyed.
			Intent nextIntent = new Intent(this, MainActivity.class);
			database.close();
			SettingsPrefs.setCountedReps(this, 0);
			repCounter.stop();
			this.finish();
			this.startActivity(nextIntent);
		// home按键，不起作用
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			// nothing happen
		// menu打开或关闭抽屉
		} else if (keyCode ==KeyEvent.KEYCODE_MENU) {
			// The menu key toggles the drawer with an animation.
			if (!drawer.isOpened())
				drawer.animateOpen();
			else
				drawer.animateClose();
		}
		else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts the counter only if it exists and reports it is not running, so the first resume
		// after onCreate leaves it alone.
		if (repCounter != null && !repCounter.isRunning()) {
			repCounter.start();
		}
	}
}
