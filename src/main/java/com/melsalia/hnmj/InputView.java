/*
 * Pre-game screen drawn on a SurfaceView. The constructor scales and centers the background and a
 * single button. surfaceCreated starts an InputDrawThread that paints through onDraw, and
 * surfaceDestroyed stops and joins it. A touch that lands on the button triggers the screen
 * change.
 */
package com.melsalia.hnmj;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.Utils;

/**
 * 本地游戏开始前的界面：背景和一个按钮，按钮发送消息6（切换到规则界面）
 */
public class InputView extends SurfaceView implements SurfaceHolder.Callback {
	private InputDrawThread drawThread;

	private Bitmap background;
	private BitButtonArray buttons;
	public int nLeft = 0;
	public int nTop = 0;
	private GameEngine engine;

	public InputView(Context context, GameEngine parent) {
		super(context);
		engine = parent;
		getHolder().addCallback(this);
		// Scaled by screen width/800 and height/480, so an 800x480 image fills a 1280x720 screen
		// and both offsets below are 0.
		background = Utils.decodeBgResource(context, R.drawable.m_menu, 800, 480);
		nLeft = (engine.screenWidth - background.getWidth()) / 2;
		nTop = (engine.screenHeight - background.getHeight()) / 2;
		buttons = new BitButtonArray();
		buttons.NewButton800(getResources(), R.drawable.m_rurb, "");
		// Centered from the button's own size, just as the background is centered.
		buttons.SetButtonPos(0, (engine.screenWidth - buttons.GetButton(0).GetWidth()) / 2,
				(engine.screenHeight - buttons.GetButton(0).GetHeight()) / 2);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		drawThread = new InputDrawThread(this, getHolder(), this);
		drawThread.setFlag(true);
		drawThread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		// Lowers the flag, then keeps joining, retrying after any interruption, until the thread
		// has ended, so nothing draws on the surface after this returns.
		drawThread.setFlag(false);
		while (retry) {
			try {
				drawThread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		// lockCanvas can give null when the surface is not ready, and the draw thread passes that
		// on.
		if (canvas != null) {
			canvas.drawColor(Color.BLACK);
			canvas.drawBitmap(background, nLeft, nTop, null);
			buttons.Draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// OnClick returns the index of the button that was hit; only button 0 exists, so only
			// a press on it sends the message.
			if (buttons.OnClick((int) event.getX(), (int) event.getY()) == 0)
				engine.handler.sendEmptyMessage(6);
		}
		return super.onTouchEvent(event);
	}
}
