/*
 * Routes the main screen's start button to one of four screens, chosen from the stored records and
 * the saved level. Every branch closes the record store, finishes the main activity and starts the
 * chosen screen.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.seltavio.situpspro.utils.SettingsPrefs;

/**
 * 首页的开始测试按钮的事件
 *
 */
final class MainStartListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainStartListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		Intent nextIntent = null;
		
		// With no such record, the saved level is reset to 0 before the now screen opens.
		if(!activity.recordStore.hasWhich3Records()) {
			nextIntent = new Intent(activity, NowActivity.class);
			SettingsPrefs.setLevel(activity, 0);
			activity.recordStore.close();
			activity.finish();
			activity.startActivity(nextIntent);
		} else {
			Cursor which3Cursor = activity.recordStore.queryLastWhich3Record();
			// Column 4 of the last such record picks the screen. A multiple of three whose third
			// is at least the saved level opens the test, or the introduction when it is 0. For
			// example, 6 with level 2 opens the test, and 4 opens the plan.
			if((which3Cursor.getInt(4) % 3) == 0 && SettingsPrefs.getLevel(activity, 1) <= which3Cursor.getInt(4) / 3){
				if(which3Cursor.getInt(4) == 0){
					nextIntent = new Intent(activity, IntroduceActivity.class);
					activity.recordStore.close();
					activity.finish();
					activity.startActivity(nextIntent);
				}else{
					nextIntent = new Intent(activity, TestActivity.class);
					activity.recordStore.close();
					activity.finish();
					activity.startActivity(nextIntent);
				}
			} else {
				nextIntent = new Intent(activity, PlanActivity.class);
				activity.recordStore.close();
				activity.finish();
				activity.startActivity(nextIntent);
			}
			which3Cursor.close();
		}
	}
}
