/*
 * Sends every link the WebView would follow back through the activity's loadurl and returns true,
 * so the WebView never navigates by itself.
 */
package com.melsalia.browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class  BrowserViewClient extends   WebViewClient{

	private MelsaliaBrowserActivity activity;

	BrowserViewClient(MelsaliaBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		activity.loadurl(view, url);
		return true;
	}
}
