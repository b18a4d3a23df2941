/*
 * Handles the exit button on the main menu: either saves the game and returns to the menu, or ends
 * the process.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;

/**
 * 主菜单下退出游戏的按钮监听器
 * 
 *
 */
final class ExitClickListener implements DialogInterface.OnClickListener {
	private HenanActivity activity;
	
	ExitClickListener( HenanActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, final int which) {
		// When isSaved is set, the game is written out and message 1 is sent; MainHandler handles
		// what 1 with initMenuView.
		if (activity.engine.isSaved) {
			activity.engine.save( );
			activity.engine.handler.sendEmptyMessage( 1 );
		}
		else {
			// Ends the whole process at once, without the normal activity finish sequence.
			System.exit(0);
		}
	}
}
