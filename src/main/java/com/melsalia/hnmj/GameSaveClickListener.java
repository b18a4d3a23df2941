/*
 * Handles the save button on the game screen: saves the local game and returns to the menu.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;

/**
 * 麻将游戏界面，保存对话框的保存按钮的监听器
 */
final class GameSaveClickListener implements DialogInterface.OnClickListener {
	private GameView gameView;
	
	GameSaveClickListener( GameView gameView ) {
		this.gameView = gameView;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// In a network game the click does nothing. Only offline games are saved, followed by
		// message 1, which MainHandler handles with initMenuView.
		if (!gameView.engine.m_bNetGame) {
			gameView.engine.save( );
			gameView.engine.handler.sendEmptyMessage( 1 );
		}
	}
}
