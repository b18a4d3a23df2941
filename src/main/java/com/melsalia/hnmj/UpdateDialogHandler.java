/*
 * Shows update-related UI in response to message codes. Code 0 opens the upgrade prompt, 1 and 2
 * show failure toasts, and 3 opens the app recommendation dialog; other codes do nothing.
 */
package com.melsalia.hnmj;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 主界面用来提示更新游戏的消息句柄
 */
final class UpdateDialogHandler extends Handler {

	private HenanActivity activity;

	UpdateDialogHandler(HenanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// The dialog is built on the activity, since a dialog needs an activity window. The toasts
		// below use the application context.
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("版本升级");
			builder.setMessage(activity.updateInfo.getDescription());
			// Confirming starts UpdateDownloadClickListener's download using updateInfo.getUrl().
			// Cancelling only closes the dialog.
			builder.setPositiveButton("确定", new UpdateDownloadClickListener(activity));
			builder.setNegativeButton("取消", new HenanCancelClickListener(activity));
			builder.create().show();
			break;
		// 获取更新信息失败
		case 1:
			Toast.makeText(activity.getApplicationContext(), "获取服务器更新信息失败", Toast.LENGTH_LONG).show();
			break;
		// 下载新版本失败
		case 2:
			// Sent by UpdateDownloadThread and NewAppDownloadThread when a download or install
			// throws.
			Toast.makeText(activity.getApplicationContext(), "下载新版本失败", Toast.LENGTH_LONG).show();
			break;
		// The message comes from updateInfo.newapp_description, and confirming downloads
		// updateInfo.newapp_url.
		case 3: // 新的应用推荐
			AlertDialog.Builder recommendBuilder = new AlertDialog.Builder(activity);
			recommendBuilder.setTitle("应用推荐");
			recommendBuilder.setMessage(activity.updateInfo.newapp_description);
			recommendBuilder.setPositiveButton("确定", new NewAppDownloadClickListener(activity));
			recommendBuilder.setNegativeButton("取消", new HenanDismissClickListener(activity));
			recommendBuilder.create().show();
			break;
		}
	}
}
