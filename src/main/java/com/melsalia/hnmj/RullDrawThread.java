/*
 * Runs the redraw loop for a RullView. While the running flag is set, it locks the surface canvas,
 * has the target view draw under the holder's monitor, posts the frame, and sleeps 500 ms.
 * setFlag(true) must come before start(), and setFlag(false) stops the loop after the current
 * frame.
 */
package com.melsalia.hnmj;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class RullDrawThread extends Thread
{
  private RullView view;
  private volatile boolean running = false;

  private SurfaceHolder holder;
  private RullView drawTarget;
  private int frameDelay = 500;

  public RullDrawThread(RullView view, SurfaceHolder surfaceHolder, RullView parent)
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
        // lockCanvas returns null when the surface is unavailable, so only a canvas that was
        // locked is posted back.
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
