package com.seltavio.situpspro;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

/**
 * "More" screen: a web page with a loading view until it has loaded.
 */
public class More extends LanguageActivity {
	
	// Hidden by MoreChromeClient when loading completes
	View loadingView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more);
		
		loadingView = findViewById(R.id.loading);
		
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.setWebChromeClient(new MoreChromeClient(this));
		webView.setWebViewClient(new MoreWebViewClient(this));
		webView.loadUrl(getString(R.string.more_url));
	}
}
