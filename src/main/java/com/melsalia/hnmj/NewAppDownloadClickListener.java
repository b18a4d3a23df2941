/*
 * Starts the download of a recommended app. It shows a horizontal progress dialog on the calling
 * thread, then hands the network work to NewAppDownloadThread.
 */
package com.melsalia.hnmj;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.melsalia.utils.TLog;

final class NewAppDownloadClickListener implements DialogInterface.OnClickListener {
	private HenanActivity activity;

	NewAppDownloadClickListener( HenanActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TLog.v( "updater", "下载apk,更新" );
		// The dialog is created and shown here, on the UI thread. The worker thread only updates
		// and dismisses it.
		ProgressDialog pBar = new ProgressDialog( activity );
		pBar.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
		pBar.setMessage( "正在下载应用" );
		pBar.show( );

		// The download runs on a separate thread so the UI thread doesn't block during network
		// I/O.
		new NewAppDownloadThread( activity, pBar ).start( );
	}
}
