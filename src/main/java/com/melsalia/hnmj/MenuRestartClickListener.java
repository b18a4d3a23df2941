/*
 * Dialog click handler bound to one MenuView; whichever button was pressed, it sends one fixed
 * message through the view's engine handler.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;

/**
 * 麻将游戏主菜单界面，发送消息3（切换到输入界面）的按钮监听器
 */
final class MenuRestartClickListener implements DialogInterface.OnClickListener {
	private MenuView menuView;
	
	MenuRestartClickListener( MenuView menuView ) {
		this.menuView = menuView;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		menuView.engine.handler.sendEmptyMessage( 3 );
	}
}
