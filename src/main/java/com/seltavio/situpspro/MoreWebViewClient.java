/*
 * Keeps link navigation inside the same WebView by loading each requested URL itself and returning
 * true.
 */
package com.seltavio.situpspro;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * More页面的WebViewClient实现
 *
 */
final class MoreWebViewClient extends WebViewClient {
	
	final More more;
	
	MoreWebViewClient(final More more) {
		this.more = more;
	}
	
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
