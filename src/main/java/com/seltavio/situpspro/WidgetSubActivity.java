/*
 * Shows a full-screen page from the widgetsub layout with no title bar, keeping the screen on.
 * Pressing back finishes it and opens the options screen.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

public class WidgetSubActivity extends LanguageActivity {
		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFormat(PixelFormat.RGBA_8888);
			getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	        setContentView(R.layout.widgetsub);
	    }
	    
	   @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The key event still goes to the base handler after the options screen starts.
			if(keyCode == KeyEvent.KEYCODE_BACK){
				Intent nextIntent = new Intent(this, OptionsActivity.class);
				this.finish();
				this.startActivity(nextIntent);
			}
			return super.onKeyDown(keyCode, event);
		}
}
