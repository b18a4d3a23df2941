/*
 * Background worker that downloads the update APK from updateInfo.getUrl(), waits, starts
 * installation and closes the progress dialog. On any failure it closes the dialog and sends code
 * 2.
 */
package com.melsalia.hnmj;

import android.app.ProgressDialog;
import android.os.Message;

import java.io.File;

final class UpdateDownloadThread extends Thread {
	private HenanActivity activity;
	private final ProgressDialog progressDialog;

	UpdateDownloadThread( HenanActivity activity, ProgressDialog progressDialog ) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public final void run() {
		try {
			File file = activity.downloadApk( activity.updateInfo.getUrl( ), progressDialog );
			// Three-second pause between the finished download and installApk.
			Thread.sleep( 3000 );
			activity.installApk( file );
			progressDialog.dismiss( );
		}
		catch (final Exception e) { // 下载apk失败
			// Reached by an exception from either downloadApk or installApk, so the dialog never
			// stays open after a failure.
			progressDialog.dismiss( );
			Message msg = new Message( );
			// Code 2 makes UpdateDialogHandler show the "download failed" toast.
			msg.what = 2;
			activity.updateMessageHandler.sendMessage( msg );

			e.printStackTrace( );
		}
	}
}
