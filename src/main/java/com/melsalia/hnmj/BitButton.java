/*
 * A bitmap button drawn straight onto a Canvas at a settable position. Touch handling is a
 * two-step protocol: OnClick hit-tests and marks the button pressed, and OnMouseUp reports and
 * clears that pressed state. Draw uses the pressed state to choose the down image. Every size
 * query and hit test reads bitButton, so it must be set before use and must not be read after
 * destroy.
 */
package com.melsalia.hnmj;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitButton {

	public boolean ShowHint;
	public String Hint;
	public boolean Transparent;
	public Bitmap bitButton;
	public int m_nHaveSound;
	private String caption;
	private boolean grayEnabled = false;// 按钮不可用时，是否显示灰色按钮
	private int x = 0;
	private int y = 0;
	public boolean Enabled = true;
	public boolean Visibled = true;
	public Bitmap bitButtonDown = null;

	private boolean pressed = false;

	public Bitmap bitButtonGray = null;

	public BitButton() {
		Enabled = true;
		pressed = false;
		bitButtonDown = null;
		bitButtonGray = null;
		Visibled = true;
		Transparent = false;
		x = 0;
		y = 0;
	}

	public BitButton(Resources res, int resButton) {
		Enabled = true;
		bitButtonDown = null;
		Visibled = true;
		Transparent = false;
		x = 0;
		y = 0;
	}

	/**
	 * Visible and enabled draws the down image only while pressed and when one exists, otherwise
	 * the normal image. Visible but disabled draws the gray image only if both the image and
	 * grayEnabled are set; otherwise nothing is drawn.
	 */
	public void Draw(Canvas canvas) {
		if (Visibled && Enabled) {
			if (pressed && (bitButtonDown != null)) {
				canvas.drawBitmap(bitButtonDown, x, y, null);
			} else {
				canvas.drawBitmap(bitButton, x, y, null);
			}
		} else {
			if (Visibled && Enabled == false && bitButtonGray != null
					&& grayEnabled) {
				canvas.drawBitmap(bitButtonGray, x, y, null);
			}
		}
	}

	public int GetHeight() {
		return bitButton.getHeight();
	}

	public int GetWidth() {
		return bitButton.getWidth();
	}

	/**
	 * Edges count as inside. For x=10 and a 50-pixel-wide bitmap, nX from 10 through 60 hits.
	 */
	public boolean OnClick(int nX, int nY) {
		boolean bOK = false;
		if (Visibled && Enabled) {
			if (nX >= x && nY >= y && nX <= x + bitButton.getWidth()
					&& nY <= y + bitButton.getHeight()) {
				bOK = true;
				pressed = true;
			}
		}
		return bOK;
	}

	/**
	 * Coordinates are ignored: a press released anywhere still returns true once, and then the
	 * pressed state is cleared.
	 */
	public boolean OnMouseUp(int nX, int nY) {
		boolean bOK = false;
		if (pressed) {
			bOK = true;
			pressed = false;
		}
		return bOK;
	}

	/**
	 * This is the same inclusive hit test as OnClick, but it ignores Visibled and Enabled and
	 * changes no state.
	 */
	public boolean OnMove(int nX, int nY) {
		return nX >= x && nY >= y && nX <= x + bitButton.getWidth()
				&& nY <= y + bitButton.getHeight();
	}

	public void SetCaption(String text) {
		caption = text;
	}

	public void SetEnabled(boolean enabled) {
	}

	public void SetPos(int nX, int nY) {
		x = nX;
		y = nY;
	}

	/**
	 * All three bitmaps are recycled and set to null, so later size or hit-test calls fail on the
	 * null bitButton.
	 */
	public void destroy() {
		if (bitButton != null) {
			bitButton.recycle();
			bitButton = null;
		}

		if (bitButtonDown != null) {
			bitButtonDown.recycle();
			bitButtonDown = null;
		}

		if (bitButtonGray != null) {
			bitButtonGray.recycle();
			bitButtonGray = null;
		}
	}

}
