/*
 * Introduces the current stage before a workout. The title appears only at level 1, the message is
 * picked for levels 1 to 6, and one of six step marks turns green according to the program
 * position in the last record. Any other level leaves the message as the layout defines it. The
 * record store is opened in onCreate for that single query and closed in onDestroy.
 */
package com.seltavio.situpspro;

import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavio.situpspro.utils.SettingsPrefs;

public class IntroduceActivity extends LanguageActivity {

	private ImageView[] signImages = new ImageView[6];
	private Button okButton;
	private TextView titleText;
	private TextView messageText;
	
	SitUpsRecordStore recordDb;
	private LayoutHeightAdjuster adHelper;
	
	/**
	 * Program position, read from column 4 of the last record.
	 */
	private int step;
	
	//Listener--------------------------------
	View.OnClickListener okListener = new IntroduceNextListener(this);
	//Listener---------------------------------
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.introduce);
		
		recordDb = new SitUpsRecordStore(this);
		recordDb.open();
		
		okButton = (Button)findViewById(R.id.introduce_btn_ok);
		titleText = (TextView)findViewById(R.id.text02);
		messageText = (TextView)findViewById(R.id.text01);
		
		signImages[0] = (ImageView)findViewById(R.id.sign); 
		signImages[1] = (ImageView)findViewById(R.id.sign2); 
		signImages[2] = (ImageView)findViewById(R.id.sign3); 
		signImages[3] = (ImageView)findViewById(R.id.sign4); 
		signImages[4] = (ImageView)findViewById(R.id.sign5);
		signImages[5] = (ImageView)findViewById(R.id.sign6);
		
		okButton.setOnClickListener(okListener);
		
		// Passed 1 as the second argument, the same call the other screens use to read the level.
		int level = SettingsPrefs.getLevel(this, 1);
		
		if(level == 1)
			titleText.setText(getString(R.string.introduce));
		else
			titleText.setText("");
		
		if(level == 1)
			messageText.setText(getString(R.string.introduce1));
		else
			if(level == 2)
				messageText.setText(getString(R.string.introduce2));
			else
				if(level == 3)
					messageText.setText(getString(R.string.introduce3));
				else
					if(level ==4)
						messageText.setText(getString(R.string.introduce4));
					else
						if(level == 5)
							messageText.setText(getString(R.string.introduce5));
						else
							if(level == 6)
								messageText.setText(getString(R.string.introduce6));
		Cursor c = recordDb.queryLastWhich3Record();
		
		step = c.getInt(4);
		c.close();
		
		// step/3%6 maps each group of three positions onto one mark and wraps after six marks; for
		// example, step 7 gives 2 and lights the third mark.
		signImages[step/3%6].setBackgroundResource(R.drawable.step_green);
		
		// Sizes the ads container through LayoutHeightAdjuster once the layout is set.
		adHelper = new LayoutHeightAdjuster(this);
		LinearLayout adLinearLayout = (LinearLayout)findViewById(R.id.ads);
		adHelper.adjustLayoutHeight(adLinearLayout);
	}

	@Override
	protected void onDestroy() {
		// Closes the store opened in onCreate before the base class tears the screen down.
		recordDb.close();
		super.onDestroy();
	}
	
}
