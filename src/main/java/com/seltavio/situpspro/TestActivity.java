/*
 * Shows the test screen, which the main start button opens. It reads the step stored in the last
 * record, highlights one of six step markers and sets a title from the saved level. A record store
 * stays open from creation until the back key or destroy. The home-screen widget is refreshed when
 * the screen is destroyed.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavio.situpspro.utils.SettingsPrefs;

public class TestActivity extends LanguageActivity {
	private TextView titleText;
	private ImageView[] signs = new ImageView[6];
	private Button startButton;
	private LayoutHeightAdjuster adLoader;
	private int currentStep;
	SitUpsRecordStore database;
	View.OnClickListener startClickListener = new TestNowListener(this);

	
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.test);
		
		// The store opened here is closed in onDestroy and also when back is pressed.
		database = new SitUpsRecordStore(this);
		database.open();
		
		startButton = (Button)findViewById(R.id.test_btn_start);
		titleText = (TextView)findViewById(R.id.text01);
		signs[0] = (ImageView)findViewById(R.id.sign);
		signs[1] = (ImageView)findViewById(R.id.sign2);
		signs[2] = (ImageView)findViewById(R.id.sign3);
		signs[3] = (ImageView)findViewById(R.id.sign4);
		signs[4] = (ImageView)findViewById(R.id.sign5);
		signs[5] = (ImageView)findViewById(R.id.sign6);
		startButton.setOnClickListener(startClickListener);
		
		// Column 4 of the last record gives the current step. It is read once here and not
		// refreshed while the screen is open.
		Cursor c = database.queryLastWhich3Record();
		currentStep = c.getInt(4);
		c.close();
		// Each marker covers three steps and the index wraps after six. Step 0 lights marker 0,
		// step 7 gives (7-1)/3 = 2, and step 19 gives 18/3 % 6 = 0.
		if(currentStep == 0){
			signs[(currentStep)/3%6].setBackgroundResource(R.drawable.step_green);
		}else{
			signs[(currentStep-1)/3%6].setBackgroundResource(R.drawable.step_green);
		}
		// Levels 1 to 6 each pick a matching title string. Any other level leaves the layout's own
		// text in place.
		final int level = SettingsPrefs.getLevel(this,1);
		if(level == 1){
			titleText.setText(getString(R.string.test1));
		}else if(level == 2){
			titleText.setText(getString(R.string.test2));
		}else if(level == 3){
			titleText.setText(getString(R.string.test3));
		} else if (level == 4){
			titleText.setText(getString(R.string.test4));
		} else if (level == 5){
			titleText.setText(getString(R.string.test5));
		} else if(level == 6){
			titleText.setText(getString(R.string.test6));
		}
		//广告载入
		adLoader = new LayoutHeightAdjuster(this);
		LinearLayout adLayout = (LinearLayout)findViewById(R.id.ads);
		adLoader.adjustLayoutHeight(adLayout);
		
	}
	
	@Override
	protected void onDestroy() {
		// The widget is refreshed before the store closes, so it recomputes its totals from the
		// records as they stand when leaving this screen.
		AppWidgetManager m = AppWidgetManager.getInstance(this);
		WidgetProvider.refreshWidget(this, m);
		database.close();
		super.onDestroy(); 
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按返回键 返回首页
		if( keyCode == KeyEvent.KEYCODE_BACK){
			// Back returns to the main screen. The store is closed here before the activity
			// finishes, and onDestroy closes it again later.
			Intent nextIntent = new Intent(this, MainActivity.class);
			database.close();
			this.startActivity(nextIntent);
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
