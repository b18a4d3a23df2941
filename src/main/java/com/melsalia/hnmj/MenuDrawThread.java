/*
 * Background loop that locks the holder's canvas, draws MenuView into it while holding the
 * holder's monitor, posts it, then sleeps for delay. setFlag(false) takes effect at the next loop
 * check, so a caller joining the thread may wait up to 500 ms.
 */
package com.melsalia.hnmj;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Redraws the menu every 500 ms. running starts false, so setFlag(true) must come before start()
 * or the loop exits at once.
 */
final class MenuDrawThread extends Thread {

	private int delay = 500;
	/**
	 * volatile, so a flag change made from the UI thread is seen by the loop.
	 */
	private volatile boolean running = false;
	private SurfaceHolder holder;
	private MenuView view;
	private MenuView menuView;

	public MenuDrawThread(MenuView view, SurfaceHolder holder, MenuView menuView) {
		this.view = view;
		this.holder = holder;
		this.menuView = menuView;
	}

	@Override
	public final void run() {

		while (this.running) {
			Canvas c = null;
			try {
				c = this.holder.lockCanvas(null);
				synchronized (this.holder) {
					this.menuView.onDraw(c);
				}
			} finally {
				// Only a canvas that was actually locked may be posted, and finally posts it even
				// if drawing throws.
				if (c != null) {
					this.holder.unlockCanvasAndPost(c);
				}
			}
			try {
				Thread.sleep(this.delay);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final void setFlag(boolean flag) {
		this.running = flag;
	}
}
