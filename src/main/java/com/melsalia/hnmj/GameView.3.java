package com.melsalia.hnmj;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/*
 * 游戏界面
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	private Bitmap[] ccBitmaps, bottomGivedBitmaps, backTileBitmaps;
	private Bitmap[] handTilesTop, handTilesRight;
	public int nWidth = 480, nHeight = 320;
	public int nAllLeft = 0, nAllTop = 0;
	private int animationDelay = 50, offsetSmall = 35;
	private Game game;

	/** 画平面牌堆（Pad 版）；每格 2 表示叠两张，1 表示一张 */
	public void DrawFlatCCPad(Canvas canvas, char s[]) {
		// Centres a row of 18 tiles horizontally. For example, width 480 with 24-pixel tiles gives
		// (480 - 432) / 2 = 24. If 18 tiles are wider than nWidth, the offset goes negative and
		// the row starts left of the view.
		int nOffesetLeft = (nWidth - ccBitmaps[0].getWidth() * 18) / 2;
		for (int i = 0; i < 18; i++) {
			// s needs at least 72 entries: 36..53 for the top row, 17..0 for the bottom row
			// (reversed), 35..18 for the left column (reversed) and 54..71 for the right column. A
			// 2 draws a second tile 10 pixels higher to show a stack of two. Any value other than
			// 1 or 2 draws nothing.
			if (s[i + 36] == 2) {
				canvas.drawBitmap(ccBitmaps[0], ccBitmaps[0].getWidth() * i
						+ nOffesetLeft, nAllTop + 135, null);
				canvas.drawBitmap(ccBitmaps[0], ccBitmaps[0].getWidth() * i
						+ nOffesetLeft, nAllTop + 135 - 10, null);
			} else if (s[i + 36] == 1) {
				canvas.drawBitmap(ccBitmaps[0], ccBitmaps[0].getWidth() * i
						+ nOffesetLeft, nAllTop + 135, null);
			}
		}
		for (int i = 0; i < 18; i++) {
			if (s[17 - i] == 2) {
				canvas.drawBitmap(ccBitmaps[0], ccBitmaps[0].getWidth() * i
						+ nOffesetLeft, nAllTop + 530, null);
				canvas.drawBitmap(ccBitmaps[0], ccBitmaps[0].getWidth() * i
						+ nOffesetLeft, nAllTop + 530 - 10, null);
			} else if (s[17 - i] == 1) {
				canvas.drawBitmap(ccBitmaps[0], ccBitmaps[0].getWidth() * i
						+ nOffesetLeft, nAllTop + 530, null);
			}
		}
		int nOffesetTop = nAllTop + 180;
		for (int i = 0; i < 18; i++) {
			// In the columns the stacked tile is raised by 8 pixels rather than 10.
			if (s[35 - i] == 2) {
				canvas.drawBitmap(ccBitmaps[1], nAllLeft + 190, i * 19
						+ nOffesetTop, null);
				canvas.drawBitmap(ccBitmaps[1], nAllLeft + 190, i * 19
						+ nOffesetTop - 8, null);
			} else if (s[35 - i] == 1) {
				canvas.drawBitmap(ccBitmaps[1], nAllLeft + 190, i * 19
						+ nOffesetTop, null);
			}
		}
		for (int i = 0; i < 18; i++) {
			if (s[54 + i] == 2) {
				canvas.drawBitmap(ccBitmaps[1], nAllLeft + 1030, i * 19
						+ nOffesetTop, null);
				canvas.drawBitmap(ccBitmaps[1], nAllLeft + 1030, i * 19
						+ nOffesetTop - 8, null);
			} else if (s[54 + i] == 1) {
				canvas.drawBitmap(ccBitmaps[1], nAllLeft + 1030, i * 19
						+ nOffesetTop, null);
			}
		}
	}

	/** 画平面打牌 */
	public void DrawFlatGived(Canvas canvas) {
		int x0 = 235 - 20, x1 = 225 - 20, y0 = 313 + 20;
		int delta = 32, delta1 = 48, count = 11, row = 11;
		// At widths of 800 and above the base coordinates are rescaled with changePix_X and
		// changePix_Y. Below that width the literals are used as they are.
		if (nWidth >= 800) {
			x0 = changePix_X(215, nWidth);
			x1 = changePix_X(205, nWidth);
			y0 = changePix_Y(333, nHeight);
			delta = changePix_X(32, nWidth);
			delta1 = changePix_Y(48, nHeight);
		}
		// Discard rows shrink by two each time. With count and row both starting at 11, rows break
		// at i = 11, 20, 27, 32, 35 and 36, giving sizes 11, 9, 7, 5, 3 and 1. Once row drops to
		// zero or below, every further tile starts a row of its own.
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				// Each new row moves up by the row pitch less 14 scaled pixels, so that rows
				// overlap.
				y0 -= delta1 - changePix_Y(14, nHeight);
				// While rows still shrink, each one starts one tile further right than the last,
				// which centres it under the wider row. Once single-tile rows begin, each starts
				// at the last drawn x, so they stack in one column.
				if (row > 0) {
					x1 += delta;
				} else {
					x1 = x0;

				}
				x0 = x1;

			} else {
				if (i != 0) {
					x0 += delta;
				}
			}
			// Only the first 11 discards, which form the first row, use DrawCCMj. Later rows use
			// DrawCCMjNull.
			if (i < 11) {
				DrawCCMj(canvas, game.players[0].GivedMj[i], x0, y0, 0);
			} else {
				DrawCCMjNull(canvas, game.players[0].GivedMj[i], x0, y0, 0);
			}
		}
		x0 = 500 + 40;
		x1 = 500 + 40;
		y0 = 140 - 20;
		delta = 32;
		delta1 = 48;
		count = 11;
		row = 11;
		if (nWidth >= 800) {
			x0 = changePix_X(540, nWidth);
			x1 = changePix_X(540, nWidth);
			y0 = changePix_Y(120, nHeight);
			delta = changePix_X(32, nWidth);
			delta1 = changePix_Y(48, nHeight);
		}
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				y0 += delta1 - changePix_Y(14, nHeight);
				x1 -= delta;
				x0 = x1;
			} else {
				if (i != 0) {
					x0 -= delta;
				}
			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], x0, y0, 2);
		}
		x0 = animationDelay + 100 - 20;
		x1 = animationDelay + 100 - 20;
		y0 = 175 - 50;
		// The side players start with 9 tiles per row, so rows break at i = 9, 16, 21, 24 and 25,
		// and after that every tile starts a new row.
		count = 9;
		row = 9;
		delta = 40;
		delta1 = 40;
		if (nWidth >= 800) {
			x0 = changePix_Y(x0, nHeight);
			x1 = changePix_Y(x1, nHeight);
			y0 = changePix_X(175 - 50, nWidth);
			changePix_X(175 - 50, nWidth);
			delta = changePix_X(40, nWidth);
			delta1 = changePix_Y(40, nHeight);
		}
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				y0 += delta;
				x1 += delta1 - changePix_Y(14, nHeight);
				x0 = x1;
			} else {
				if (i != 0) {
					x0 += delta1 - changePix_Y(14, nHeight);
				}
			}
			// In this block x0 runs down the column and y0 across it, so they are passed as (y0,
			// x0).
			DrawCCMj(canvas, game.players[3].GivedMj[i], y0, x0, 3);
		}
		x0 = animationDelay + 255 - 10 + 20;
		x1 = animationDelay + 255 - 10 + 20;
		y0 = 570 + 50;
		count = 9;
		row = 9;
		if (nWidth >= 800) {
			x0 = changePix_Y(x0);
			x1 = changePix_Y(x1);
			y0 = changePix_X(620);
			changePix_X(620);
		}
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			// In each row only the first tile is drawn with DrawCCMj; the rest use DrawCCMjNull.
			boolean f = false;
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				// A new row moves one tile width left and restarts one tile height, less a
				// 14-pixel overlap, above the previous row start.
				y0 -= backTileBitmaps[0].getWidth();
				x1 -= backTileBitmaps[0].getHeight()
						- changePix_Y(14);
				x0 = x1;
			} else {
				if (i != 0) {
					x0 -= backTileBitmaps[0].getHeight()
							- changePix_Y(14);
					f = true;
				}
			}
			if (i == 0) {
				f = false;
			}
			if (f) {
				DrawCCMjNull(canvas, game.players[1].GivedMj[i], y0, x0, 1);
			} else {
				DrawCCMj(canvas, game.players[1].GivedMj[i], y0, x0, 1);
			}
		}
	}

	/** 画平面打牌（H 版坐标） */
	public void DrawFlatGivedH(Canvas canvas) {
		// This uses the same row scheme as DrawFlatGived, but here x1 is the current tile's x, x2
		// the row start and x0 the y. Rows overlap by 20 pixels, and delta shifts each player's
		// block horizontally.
		int x0 = nAllTop + 400 + 26 - 50;
		int x1 = nAllLeft + 311, x2 = nAllLeft + 311;
		int delta = 60, count = 11, row = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				x0 -= bottomGivedBitmaps[0].getHeight() - 20;
				if (row > 0) {
					x2 += bottomGivedBitmaps[0].getWidth();
				} else {
					x2 = x1;
				}
				x1 = x2;
			} else {
				if (i != 0) {
					x1 += bottomGivedBitmaps[0].getWidth();
				}
			}
			if (i < 11) {
				DrawCCMj(canvas, game.players[0].GivedMj[i], x1
						- delta, x0, 0);
			} else {
				DrawCCMjNullH(canvas, game.players[0].GivedMj[i], x1
						- delta, x0, 0);
			}
		}
		x0 = nAllTop + 140 - 20;
		x1 = nAllLeft + 642;
		x2 = nAllLeft + 642;
		delta = 54;
		count = 11;
		row = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				x0 += handTilesTop[0].getHeight() - 20;
				x2 -= handTilesTop[0].getWidth();
				x1 = x2;
			} else {
				if (i != 0) {
					x1 -= handTilesTop[0].getWidth();
				}
			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], x1 + delta, x0, 2);
		}
		x0 = nAllTop + 155 - 20;
		x1 = nAllTop + 155 - 20;
		x2 = nAllLeft + 216;
		delta = 86;
		count = 9;
		row = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				x2 += handTilesRight[0].getWidth();
				x0 += handTilesRight[0].getHeight() - 20;
				x1 = x0;
			} else {
				if (i != 0) {
					x1 += handTilesRight[0].getHeight() - 20;
				}
			}
			DrawCCMj(canvas, game.players[3].GivedMj[i], x2 - delta, x1, 3);
		}
		x0 = nAllTop + 368;
		x1 = nAllTop + 368;
		x2 = nAllLeft + 730;
		delta = 60;
		count = 9;
		row = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			boolean f = false;
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				x2 -= backTileBitmaps[0].getWidth();
				x0 -= backTileBitmaps[0].getHeight() - 20;
				x1 = x0;
			} else {
				if (i != 0) {
					x1 -= backTileBitmaps[0].getHeight() - 20;
					f = true;
				}
			}
			if (i == 0) {
				f = false;
			}
			if (f) {
				DrawCCMjNullH(canvas, game.players[1].GivedMj[i], x2 + delta,
						x1 + 14, 1);
			} else {
				DrawCCMj(canvas, game.players[1].GivedMj[i], x2 + delta,
						x1 + 14, 1);
			}
		}
	}

	/** 画平面打牌（M 版坐标） */
	public void DrawFlatGivedM(Canvas canvas) {
		// The layout matches DrawFlatGivedH, with smaller base offsets and a 13 to 14 pixel row
		// overlap.
		int x0 = nAllTop + 190 + 25 + 17;
		int x1 = nAllLeft + 150, x2 = nAllLeft + 150;
		int delta = 40, count = 11, row = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				x0 -= bottomGivedBitmaps[0].getHeight() - 14;
				if (row > 0) {
					x2 += bottomGivedBitmaps[0].getWidth();
				} else {
					x2 = x1;
				}
				x1 = x2;
			} else {
				if (i != 0) {
					x1 += bottomGivedBitmaps[0].getWidth();
				}
			}
			if (i < 11) {
				DrawCCMj(canvas, game.players[0].GivedMj[i], x1
						- delta, x0, 0);
			} else {
				DrawCCMjNullM(canvas, game.players[0].GivedMj[i], x1
						- delta, x0, 0);
			}
		}
		x0 = offsetSmall + nAllTop + 56 - 13;
		x1 = nAllLeft + 320;
		x2 = nAllLeft + 320;
		delta = 27;
		count = 11;
		row = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				x0 += handTilesTop[0].getHeight() - 14;
				x2 -= handTilesTop[0].getWidth();
				x1 = x2;
			} else {
				if (i != 0) {
					x1 -= handTilesTop[0].getWidth();
				}
			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], x1 + delta, x0, 2);
		}
		x0 = offsetSmall + nAllTop + 56 + 8 - 10;
		x1 = offsetSmall + nAllTop + 56 + 8 - 10;
		x2 = nAllLeft + 145 - 38;
		delta = 38;
		count = 9;
		row = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				x2 += handTilesRight[0].getWidth();
				x0 += handTilesRight[0].getHeight() - 13;
				x1 = x0;
			} else {
				if (i != 0) {
					x1 += handTilesRight[0].getHeight() - 13;
				}
			}
			DrawCCMj(canvas, game.players[3].GivedMj[i], x2 - delta, x1, 3);
		}
		x0 = offsetSmall + nAllTop + 170;
		x1 = offsetSmall + nAllTop + 170;
		x2 = nAllLeft + 360;
		delta = 15;
		count = 9;
		row = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			boolean f = false;
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				x2 -= backTileBitmaps[0].getWidth();
				x0 -= backTileBitmaps[0].getHeight() - 13;
				x1 = x0;
			} else {
				if (i != 0) {
					x1 -= backTileBitmaps[0].getHeight() - 13;
					f = true;
				}
			}
			if (i == 0) {
				f = false;
			}
			if (f) {
				DrawCCMjNullM(canvas, game.players[1].GivedMj[i], x2 + delta,
						x1 + 12, 1);
			} else {
				DrawCCMj(canvas, game.players[1].GivedMj[i], x2 + delta,
						x1 + 12, 1);
			}
		}
	}

	/** 画平面打牌（Pad 版坐标） */
	public void DrawFlatGivedPad(Canvas canvas) {
		// The layout matches DrawFlatGivedH, with no delta shift applied when drawing.
		int x0 = nAllTop + 450;
		int x1 = nAllLeft + 400, x2 = nAllLeft + 400;
		int count = 11, row = 11;
		for (int i = 0; i < game.players[0].GivedMjNum; i++) {
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				x0 -= bottomGivedBitmaps[0].getHeight() - 14;
				if (row > 0) {
					x2 += bottomGivedBitmaps[0].getWidth();
				} else {
					x2 = x1;
				}
				x1 = x2;
			} else {
				if (i != 0) {
					x1 += bottomGivedBitmaps[0].getWidth();
				}
			}
			if (i < 11) {
				DrawCCMj(canvas, game.players[0].GivedMj[i], x1, x0, 0);
			} else {
				DrawCCMjNull(canvas, game.players[0].GivedMj[i], x1, x0, 0);
			}
		}
		x0 = nAllTop + 185;
		x1 = nAllLeft + 840;
		x2 = nAllLeft + 840;
		count = 11;
		row = 11;
		for (int i = 0; i < game.players[2].GivedMjNum; i++) {
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				x0 += handTilesTop[0].getHeight() - 14;
				x2 -= handTilesTop[0].getWidth();
				x1 = x2;
			} else {
				if (i != 0) {
					x1 -= handTilesTop[0].getWidth();
				}
			}
			DrawCCMj(canvas, game.players[2].GivedMj[i], x1, x0, 2);
		}
		x0 = nAllTop + 176;
		x1 = nAllTop + 176;
		x2 = nAllLeft + 260;
		count = 9;
		row = 9;
		for (int i = 0; i < game.players[3].GivedMjNum; i++) {
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				x2 += handTilesRight[0].getWidth();
				x0 += handTilesRight[0].getHeight() - 20;
				x1 = x0;
			} else {
				if (i != 0) {
					x1 += handTilesRight[0].getHeight() - 20;
				}
			}
			DrawCCMj(canvas, game.players[3].GivedMj[i], x2, x1, 3);
		}
		x0 = nAllTop + 437;
		x1 = nAllTop + 437;
		x2 = nAllLeft + 970;
		count = 9;
		row = 9;
		for (int i = 0; i < game.players[1].GivedMjNum; i++) {
			boolean f = false;
			if (i == count) {
				row -= 2;
				if (row <= 0) {
					count = count + 1;
				} else {
					count += row;
				}
				x2 -= backTileBitmaps[0].getWidth();
				x0 -= backTileBitmaps[0].getHeight() - 20;
				x1 = x0;
			} else {
				if (i != 0) {
					x1 -= backTileBitmaps[0].getHeight() - 20;
					f = true;
				}
			}
			if (i == 0) {
				f = false;
			}
			if (f) {
				DrawCCMjNullPad(canvas, game.players[1].GivedMj[i], x2,
						x1, 1);
			} else {
				DrawCCMj(canvas, game.players[1].GivedMj[i], x2, x1, 1);
			}
		}
	}
}
