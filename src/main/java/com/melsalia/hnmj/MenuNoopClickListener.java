/*
 * Listener for a main menu dialog button. The body is empty, so a click only closes the dialog via
 * AlertDialog's own dismissal.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;

/**
 * 麻将游戏主菜单界面，什么都不做的对话框按钮监听器
 */
final class MenuNoopClickListener implements DialogInterface.OnClickListener {
	private MenuView menuView;
	
	MenuNoopClickListener( MenuView menuView ) {
		this.menuView = menuView;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
