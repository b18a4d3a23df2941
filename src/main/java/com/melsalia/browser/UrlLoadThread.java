/*
 * A thread that does no loading itself: run only posts webView.loadUrl(url) to the activity's UI
 * thread and then ends.
 */
package com.melsalia.browser;

import android.webkit.WebView;

final class UrlLoadThread extends Thread {
	
	private MelsaliaBrowserActivity activity;
	private final WebView webView;
	private final String url;

	UrlLoadThread(final MelsaliaBrowserActivity activity, final WebView webView, final String url) {
		this.activity = activity;
		this.webView = webView;
		this.url = url;
	}
	
	/** A WebView takes calls on the UI thread only, so the load is handed to it. */
	@Override
	public final void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl(url);
			}
		});
	}
}
