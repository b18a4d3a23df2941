/*
 * Dialog button listener for the game screen with an empty body. The click only closes the dialog,
 * which AlertDialog does on its own.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;

/**
 * 麻将游戏界面，什么都不做的对话框按钮监听器
 */
final class GameNoopClickListener implements DialogInterface.OnClickListener {
	private GameView gameView;
	
	GameNoopClickListener( GameView gameView ) {
		this.gameView = gameView;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
