/*
 * Download button of the update prompt. It shows a horizontal progress dialog, then starts
 * UpdateDownloadThread to fetch the update.
 */
package com.melsalia.hnmj;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.melsalia.utils.TLog;

/**
 * 主菜单界面，提示用户更新游戏的“下载”按钮对应的监听器
 * 
 */
final class UpdateDownloadClickListener implements DialogInterface.OnClickListener {
	private HenanActivity activity;

	UpdateDownloadClickListener( HenanActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TLog.v( "updater", "下载apk,更新" );
		// Created on the UI thread. The worker thread feeds it progress and dismisses it when
		// finished or on failure.
		ProgressDialog pBar = new ProgressDialog( activity );// 进度对话框
		pBar.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );// 横向的
		pBar.setMessage( "正在下载更新" );
		pBar.show( );
		// 下载apk
		new UpdateDownloadThread( activity, pBar ).start( );
	}
}
