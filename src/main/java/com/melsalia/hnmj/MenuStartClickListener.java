/*
 * Confirms the start of a game from the main menu and switches to the game screen.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;

/**
 * 麻将游戏主菜单界面的确认开始游戏按钮的监听器
 */
final class MenuStartClickListener implements DialogInterface.OnClickListener {
	private MenuView menuView;
	
	MenuStartClickListener( MenuView menuView ) {
		this.menuView = menuView;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Set before sending, so the flag is already in place when the handler later processes
		// message 2, which MainHandler handles with initGameView.
		menuView.engine.isLoaded = true;
		menuView.engine.handler.sendEmptyMessage( 2 );
	}
}
