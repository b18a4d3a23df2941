/*
 * Timer task that calls GameView.OnTimer on each scheduled tick.
 */
package com.melsalia.hnmj;

import java.util.TimerTask;

/**
 * 游戏定时器调度任务类
 * 
 */
final class TimerTickTask extends TimerTask {
	private GameView view;

	TimerTickTask( GameView gameView ) {
		view = gameView;
	}

	@Override
	public final void run() {
		// Runs on the java.util.Timer thread, not the UI thread.
		view.OnTimer( );
	}
}
