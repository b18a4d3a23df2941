/*
 * Runs a render loop on its own thread: lock the surface canvas, let GameView draw into it, post
 * it, then sleep. The loop runs while the volatile running flag is set, and setFlag(false) from
 * another thread stops it.
 */
package com.melsalia.hnmj;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class DrawThread extends Thread {
	/**
	 * The 100 ms pause is added after each frame, so the rate stays under 10 frames per second,
	 * minus draw time.
	 */
	private int sleepInterval = 100;
	private SurfaceHolder surfaceHolder;
	private GameView gameView;
	/**
	 * Volatile so a setFlag(false) call from the UI thread is seen here. The loop then exits after
	 * its current frame and sleep.
	 */
	private volatile boolean running = false;

	public DrawThread( SurfaceHolder surfaceHolder, GameView gameView ) {
		this.surfaceHolder = surfaceHolder;
		this.gameView = gameView;
	}

	public final void setFlag(boolean running) {
		this.running = running;
	}

	@Override
	public final void run() {
		Canvas canvas;
		while (running) {
			canvas = null;
			try {
				// 获得canvas对象
				canvas = surfaceHolder.lockCanvas(null);
				// Code that synchronizes on the same holder waits until this frame has finished
				// drawing.
				synchronized (surfaceHolder) {
					// 重绘
					gameView.onDraw(canvas);
				}
			} finally {
				// 绘制完成后，解锁画布，渲染View组件
				if (canvas != null) {
					// Only a canvas that was actually obtained may be posted back. The finally
					// block posts it even if onDraw throws.
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}

			try {
				// An interrupt is caught and printed, and the loop goes on; only clearing the flag
				// ends the thread.
				Thread.sleep(sleepInterval);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
