/*
 * Listener for the main menu's cancel button. Its empty body means a click only closes the dialog,
 * which AlertDialog does on its own.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;

/**
 * 麻将游戏主菜单界面，关闭对话框的取消按钮的监听器
 */
final class MenuDismissClickListener implements DialogInterface.OnClickListener {
	private MenuView menuView;
	
	MenuDismissClickListener( MenuView menuView ) {
		this.menuView = menuView;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
