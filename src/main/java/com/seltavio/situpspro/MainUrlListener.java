/*
 * Opens the main activity's appUrl with a view intent when the button is clicked. An empty string
 * makes the click do nothing.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 首页链接按钮的事件
 *
 */
final class MainUrlListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainUrlListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		if (!(activity.appUrl.equals(""))) {
			Uri uri = Uri.parse(activity.appUrl); 
			Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
			activity.startActivity(intent); 
		}
	}
}
