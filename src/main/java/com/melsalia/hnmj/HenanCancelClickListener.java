/*
 * Listener for the update prompt's cancel button. The empty body means the click only closes the
 * dialog, which AlertDialog does by itself.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;

/**
 * 主界面，提示用户更新游戏的“取消”按钮对应的监听器
 */
final class HenanCancelClickListener implements DialogInterface.OnClickListener {
	private HenanActivity activity;

	HenanCancelClickListener(HenanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
