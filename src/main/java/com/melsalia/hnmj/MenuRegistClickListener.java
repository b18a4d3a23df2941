/*
 * Dialog click handler bound to one MenuView; it ignores which button was pressed and always sends
 * the same message through the view's engine handler.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;

/**
 * 麻将游戏主菜单界面，发送消息5（切换到注册界面）的按钮监听器
 */
final class MenuRegistClickListener implements DialogInterface.OnClickListener {
	private MenuView menuView;
	
	MenuRegistClickListener( MenuView menuView ) {
		this.menuView = menuView;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		menuView.engine.handler.sendEmptyMessage( 5 );
	}
}
