/*
 * Passes every download the WebView starts to Utils.downloadAction with only the URL and the
 * activity; user agent, disposition, MIME type and length are dropped.
 */
package com.melsalia.browser;

import android.webkit.DownloadListener;

import com.melsalia.utils.Utils;

final class DownloadStartListener implements DownloadListener  {

	private MelsaliaBrowserActivity activity;

	DownloadStartListener(MelsaliaBrowserActivity activity) {
		this.activity = activity;
	}

	public final void onDownloadStart(final String url, final String useragent, final String contentDisposition,
			final String mimetype, final long contentLength) {
		Utils.downloadAction(url, activity);
	}
}
