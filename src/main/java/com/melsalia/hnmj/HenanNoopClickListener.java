/*
 * Listener for a main-screen dialog button. The empty body leaves AlertDialog's own dismissal as
 * the only effect of a click.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;

/**
 * 主界面，什么都不做的对话框按钮监听器
 */
final class HenanNoopClickListener implements DialogInterface.OnClickListener {
	private HenanActivity activity;

	HenanNoopClickListener(HenanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
