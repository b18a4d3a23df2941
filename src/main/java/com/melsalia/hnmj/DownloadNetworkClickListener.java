/*
 * When the dialog's confirm button is clicked, checks the current network type and starts the APK
 * download only on the two types accepted; on any other type it shows a toast instead.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;
import android.widget.Toast;

import com.melsalia.utils.Utils;

/**
 * 提示用户在wifi/3G网络下载的确定按钮监听器
 */
final class DownloadNetworkClickListener implements DialogInterface.OnClickListener {
	private HenanActivity activity;

	DownloadNetworkClickListener(HenanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int type = Utils.getNetType(activity);
		// The only accepted results of Utils.getNetType are 1 and 3. Any other value, including a
		// lookup that finds no network, falls through to the toast.
		if (type == 3 || type == 1) {
			// 3G或者wifi
			Utils.downloadAction("http://apkupdate.example/chinamj_update/gzddz_from_chinamj.apk", activity);
		} else {
			// 不是3G、wifi
			Toast.makeText(activity, "请连接WIFI/3G网络下载", Toast.LENGTH_SHORT).show();
		}
	}

}
