/*
 * Listener for the recommendation dialog's cancel button. The empty body means a click only
 * dismisses the dialog, as AlertDialog does on its own.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;

/**
 * 主界面，应用推荐对话框的取消按钮的监听器
 */
final class HenanDismissClickListener implements DialogInterface.OnClickListener {
	private HenanActivity activity;

	HenanDismissClickListener(HenanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
