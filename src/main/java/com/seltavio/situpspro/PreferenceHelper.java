package com.seltavio.situpspro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Share, Facebook page and feedback mail actions.
 */
public final class PreferenceHelper {
	
	private final Activity activity;
	
	public PreferenceHelper(Activity activity) {
		this.activity = activity;
	}
	
	// Shares the new record as plain text
	final void shareRecord(int count) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, count));
		activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
	}
	
	// Opens the Facebook page
	final void openFacebookPage() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.facebook_url)));
		activity.startActivity(intent);
	}
	
	// Writes a feedback mail
	final void sendFeedback() {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(activity.getString(R.string.feedback_mail)));
		activity.startActivity(intent);
	}
}
