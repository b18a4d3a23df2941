/*
 * Shows one URL full-screen in a WebView that it builds in code. onCreate wires three helpers to
 * the view: BrowserViewClient for links, ProgressChromeClient for progress, and
 * DownloadStartListener for downloads. It then loads the URL from the intent or from saved state.
 * Each followed link goes through loadurl, which hands the load to a new UrlLoadThread.
 * onSaveInstanceState keeps the URL so that a recreated activity reopens the same page.
 */
package com.melsalia.browser;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MelsaliaBrowserActivity extends Activity {

	private WebView webView;

	public final static String SYSTEM_BROWSER_PACKAGENAME = "com.android.browser";
	public final static String SYSTEM_BROWSER_ACTIVITY = "com.android.browser.BrowserActivity";

	private String url = null;
	private int closeButtonMode = 0;
	private int closeButtonFlag = 0;
	private DownloadListener downloadListener = new DownloadStartListener(this);
	//remove close button
	public static final int ALBUM_CLOSE_BUTTON_REMOVE = 12;
	//add close button
	public static final int ALBUM_CLOSE_BUTTON_SHOW = 11;
	
	/**
	 * On a fresh start the URL comes from the intent extra "URL"; after recreation it comes from
	 * the bundle written in onSaveInstanceState.
	 */
	public void goUrl(Bundle savedInstanceState) {
		// get the url
		if (savedInstanceState == null) {
			url = this.getIntent().getStringExtra("URL");
		} else {
			url = savedInstanceState.getString("URL");
		}

		// With no URL or no view there is nothing to show, so the activity closes itself instead
		// of staying blank.
		if (null == url || null == webView) {
			finish();
			return;
		}

		webView.loadUrl(url);
	}

	/**
	 * Every link starts its own short-lived thread, and that thread posts the load back to the UI
	 * thread.
	 */
	public void loadurl(final WebView view, final String url) {
		new UrlLoadThread(this, view, url).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		webView = new WebView(this);
		webView.setWebViewClient(new BrowserViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setDownloadListener(downloadListener);
		webView.getSettings().setJavaScriptEnabled(true);

		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
		webSettings.setSupportZoom(true);// 支持缩放
		webSettings.setJavaScriptEnabled(true);// 支持JavaScript脚本

		setContentView(webView);

		// This runs last because goUrl needs webView to exist; if it ran earlier, webView would be
		// null and the activity would finish at once.
		goUrl(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The view stops loading before it is destroyed. Setting the field to null keeps later
		// calls from reaching a destroyed view.
		if (webView != null) {
			webView.stopLoading();
			webView.clearCache(true);
			webView.destroy();
			webView = null;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The current URL is stored under the same "URL" key that goUrl reads back.
		outState.putString("URL", url);
		super.onSaveInstanceState(outState);
	}

}
