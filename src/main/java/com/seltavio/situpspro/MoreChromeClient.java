/*
 * Hides the More screen's loading view once the page reports progress 100. Any lower progress
 * value leaves the loading view showing.
 */
package com.seltavio.situpspro;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * More页面的WebChromeClient实现
 *
 */
final class MoreChromeClient extends WebChromeClient {
	
	final More more;
	
	MoreChromeClient(final More activity) {
		this.more = activity;
	}
	
	public final void onProgressChanged(WebView view, int progress) {
		if (progress == 100) 
			more.loadingView.setVisibility(View.GONE);
	}
}
