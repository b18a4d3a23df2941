/*
 * A fixed-capacity list of BitButtons that are drawn and hit-tested in creation order. Each index
 * is the button's identity: SetButtonPos and GetButton take it, and the touch methods return it,
 * or -1 when no button matches.
 */
package com.melsalia.hnmj;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.melsalia.utils.Utils;

public class BitButtonArray {
	private int count = 0; // 已创建的按钮数量
	public static final int MAX_BUTTON_NUM = 50;
	private BitButton[] buttons = new BitButton[MAX_BUTTON_NUM];

	public void Draw(Canvas graphics) {
		// The loop runs from 1 to count and draws index i - 1, so every button created so far is
		// drawn in creation order.
		for (int i = 1; i < count + 1; i++)
			buttons[i - 1].Draw(graphics);
	}

	/**
	 * An index outside 0..count-1 falls back to buttons[0], which is null while no button has been
	 * created.
	 */
	public BitButton GetButton(int nIndex) {
		return (nIndex < 0 || nIndex >= count) ? buttons[0] : buttons[nIndex];

	}

	public void NewButton(Resources res, int ResButton, String strHint) {
		// The test uses MAX_BUTTON_NUM - 1, so at most 49 buttons can be created; further calls
		// add nothing and report nothing.
		if (count < MAX_BUTTON_NUM - 1) {
			buttons[count] = new BitButton();
			buttons[count].bitButton = GetBitMap(res, ResButton);
			count++;
		}
	}

	public void NewButton800(Resources res, int ResButton, String strHint) {
		if (count < MAX_BUTTON_NUM - 1) {
			buttons[count] = new BitButton();
			buttons[count].bitButton = Utils.decode800(res, ResButton);
			count++;
		}
	}

	/**
	 * The first hit in creation order wins, so an earlier button covers an overlapping later one,
	 * and only that button becomes pressed.
	 */
	public int OnClick(int nX, int nY) {
		for (int i = 0; i < count; i++) {
			if (buttons[i].OnClick(nX, nY))
				return i;
		}

		return -1;
	}

	public int OnMouseUp(int nX, int nY) {
		for (int i = 0; i < count; i++) {
			if (buttons[i].OnMouseUp(nX, nY))
				return i;
		}

		return -1;
	}

	public int OnMove(int nX, int nY) {
		for (int i = 0; i < count; i++) {
			if (buttons[i].OnMove(nX, nY))
				return i;
		}

		return -1;
	}

	/**
	 * There is no bounds check, so index must be below count or the call fails on a null or
	 * missing slot.
	 */
	public void SetButtonPos(int index, int nX, int nY) {
		buttons[index].SetPos(nX, nY);
	}

	/**
	 * count is not reset, so the array must not be reused after destroy.
	 */
	public void destroy() {
		for (int i = 0; i < count; i++) {
			if (buttons[i] != null)
				buttons[i].destroy();
		}
	}

	/**
	 * Setting inDensity equal to the screen density stops the decoder from scaling, so the bitmap
	 * keeps the resource's pixel size.
	 */
	private Bitmap GetBitMap(Resources res, int ResButton) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inTargetDensity = res.getDisplayMetrics().densityDpi;
		options.inDensity = options.inTargetDensity;
		return BitmapFactory.decodeResource(res, ResButton, options);
	}

}
