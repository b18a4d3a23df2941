/*
 * Passes progress changes unchanged to the base WebChromeClient, so installing it leaves progress
 * handling as the default.
 */
package com.melsalia.browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient  extends  WebChromeClient{
	
	private MelsaliaBrowserActivity activity;
	
	ProgressChromeClient(MelsaliaBrowserActivity activity) {
		this.activity = activity;
	}
	
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
}
