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
	
	@Override
	public final void run() {
		webView.loadUrl(url);
	}
}
