/*
 * Runs the redraw loop for an InputView. While the running flag is set, it locks the surface
 * canvas, has the target view draw into it while holding the holder's monitor, posts the frame,
 * then sleeps 500 ms. setFlag(true) must come before start(), or run sees false and exits at once.
 * setFlag(false) ends the loop after the current frame.
 */
package com.melsalia.hnmj;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class InputDrawThread extends Thread
{
  private InputView view;
  private volatile boolean running = false;

  private SurfaceHolder holder;
  private InputView drawTarget;
  private int frameDelay = 500;

  public InputDrawThread(InputView view, SurfaceHolder surfaceHolder, InputView parent)
  {
    this.view = view;
    this.holder = surfaceHolder;
    this.drawTarget = parent;
  }

  @Override
  public final void run()
  {
    while (this.running)
    {
      Canvas c = null;

      try
      {
    	    c = this.holder.lockCanvas(null);
  	        synchronized (this.holder)
  	        {
  	          this.drawTarget.onDraw(c);
  	        }
      }
      finally
      {
        // lockCanvas returns null when the surface is not available, so only a canvas that was
        // actually locked is posted back.
        if (c != null) this.holder.unlockCanvasAndPost(c);
      }
      try
      {
        Thread.sleep(this.frameDelay);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  public final void setFlag(boolean pFlag)
  {
    this.running = pFlag;
  }
}
