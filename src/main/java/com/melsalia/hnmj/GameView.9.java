package com.melsalia.hnmj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	private BitButtonArray buttonArray;
	private Game game;
	GameEngine engine;

	private BitButton button;
	private Bitmap logoBitmap;
	private Bitmap backgroundBitmap;
	private Bitmap tableBitmap;
	private Bitmap cursorAltBitmap;
	private Bitmap emoteBitmaps[];
	private Bitmap bigNumberBitmap;
	private Bitmap[] ccBitmaps;
	private Bitmap bonusFrames[];
	private Bitmap[] emblemBitmaps;
	private Bitmap boardBitmap;
	private Bitmap dragonBitmap;
	private Bitmap digitBitmaps[];
	private Bitmap actionBitmaps[];
	private Bitmap bottomGivedBitmaps[];
	private Bitmap handTilesTop[];
	private Bitmap handTilesRight[];
	private Bitmap backgroundBitmap2;
	private Bitmap arrowBitmap;
	private Bitmap backTileBitmaps[];
	private Bitmap arrowBitmap2;
	private Bitmap flowerBitmap;
	private Bitmap[] bitmaps;
	private Bitmap[] backBitmaps;
	private Bitmap[] actionBitmaps2;
	private Bitmap chatBitmap;
	private Bitmap avatarBitmap;
	private Bitmap[] numberBitmaps;
	private Bitmap[] avatarBitmaps;

	private boolean bTingSoundPlayed[] = new boolean[4];
	public int nWidth = 480;
	public int nHeight = 320;

	public int nAllLeft = 0;
	public int nAllTop = 0;

	private boolean sceneReady = false;
	private int frameIndex = 0;

	private boolean autoPlayEnabled = true;

	/**
	 * A value of 4 maps to suit + 135. Otherwise value 2, suit 9 gives 2*36 + 9 - 1 = 80.
	 */
	public int MjToChar(MjCard mj) {
		int nValue = mj.value * 36 + mj.suit - 1;
		if (mj.value == 4)
			return mj.suit + 135;
		else
			return nValue;

	}

	public void OnTimer() {
		frameIndex++;

		// The engine ticks on every second call, or on every call while dealerSeat is 3.
		if (frameIndex >= 2 || game.dealerSeat == 3) {
			frameIndex = 0;

			int nResult = engine.ontimer();
			if (nResult == 1) {
				GetGameInfo();
				onGameInfoUpdated();
			} else if (nResult == 2) {
				char[] nAction = new char[10];
				// Only the first four of the ten chars are read, one per seat.
				engine.getplayeraction(nAction);
				for (int i = 0; i < 4; i++)
					game.players[i].action = nAction[i];
			}
		}
	}

	public void PlaySoundForNet() {
		MjCard mj = new MjCard();
		int nSex;
		for (int i = 0; i < 4; i++) {

			// dealOrder below 6 picks one voice set and 6 or above the other. Every cue except the
			// played-tile voice also needs engine.netReady.
			if (engine.dealOrder[i] < 6)
				nSex = 0;
			else
				nSex = 1;

			if (game.players[i].bDrawPlay) {
				mj.value = game.players[i].PlayedMj.value;
				mj.suit = game.players[i].PlayedMj.suit;
				if (nSex != 0)
					zhenrenyuyin(mj.value, mj.suit, true);
				else
					zhenrenyuyin(mj.value, mj.suit, false);
			}
			if (game.players[i].action == 1 && engine.netReady) {
				if (nSex != 0)
					MelsaliaApplication.getInstance().soundPool.play(108);
				else
					MelsaliaApplication.getInstance().soundPool.play(67);
			}
			if (game.players[i].action == 2 && engine.netReady) {
				if (nSex != 0)
					MelsaliaApplication.getInstance().soundPool.play(110);
				else
					MelsaliaApplication.getInstance().soundPool.play(69);
			}
			// The flag stays set after the cue plays, so the ting voice sounds at most once per
			// seat until it is cleared.
			if (game.players[i].bting && bTingSoundPlayed[i] == false
					&& engine.netReady) {
				bTingSoundPlayed[i] = true;

				if (nSex != 0)
					MelsaliaApplication.getInstance().soundPool.play(109);
				else
					MelsaliaApplication.getInstance().soundPool.play(68);
			}
			if (game.players[i].action == 5 && engine.netReady) {
				if (nSex != 0)
					MelsaliaApplication.getInstance().soundPool.play(113);
				else
					MelsaliaApplication.getInstance().soundPool.play(72);
			}
			if ((game.players[i].bhu || game.players[i].action == 3)
					&& engine.netReady) {
				if (nSex != 0)
					MelsaliaApplication.getInstance().soundPool.play(111);
				else
					MelsaliaApplication.getInstance().soundPool.play(70);
			}
			// The log fires for any held tile of value 4, but the sound below also needs bHand.
			if (game.players[i].HandMj.value == 4) {
				TLog.e("buhua", i + "抓到补花了");
			}
			if (game.players[i].bHand && game.players[i].HandMj.value == 4
					&& engine.netReady) {
				if (nSex != 0)
					MelsaliaApplication.getInstance().soundPool.play(112);
				else
					MelsaliaApplication.getInstance().soundPool.play(71);
			}
		}
	}

	/**
	 * Scales from an 800-wide layout with integer division, so nWidth 480 and item 400 give 240.
	 */
	public int changePix_X(int item) {
		int temp = (nWidth * item) / 800;
		return temp;
	}

	public int changePix_X(int item, int mulrote) {
		int temp = (mulrote * item) / 800;
		return temp;
	}

	/**
	 * Scales from a 480-high layout, so nHeight 320 and item 240 give 160.
	 */
	public int changePix_Y(int item) {
		int temp = (nHeight * item) / 480;
		return temp;
	}

	public int changePix_Y(int item, int mulrote) {
		int temp = (mulrote * item) / 480;
		return temp;
	}

	public int getCurrentScreenPix(int item, boolean isX) {
		int temp = isX ? changePix_Y(item, nHeight) : changePix_X(item, nWidth);
		return temp;
	}

	public void myDraw() {

	}

	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		// The engine lets go of this view before the bitmaps are recycled; drawing a recycled
		// bitmap throws.
		engine.releaseGameView();
		destroyBitmap();
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (canvas != null) {
			canvas.drawColor(0xFF000000);

			canvas.drawBitmap(tableBitmap,
					(nWidth - tableBitmap.getWidth()) / 2,
					(nHeight - tableBitmap.getHeight()) / 2, null);
			// All emote frames are placed using the size of frame 1, so they are expected to share
			// one size. A lastDiscard outside 0 to 3 draws none.
			if (game.dealerSeat != 1)
				canvas.drawBitmap(emoteBitmaps[4],
						(nWidth - emoteBitmaps[1].getWidth()) / 2,
						(nHeight - emoteBitmaps[1].getHeight()) / 2, null);
			else {
				if (game.lastDiscard >= 0 && game.lastDiscard < 4)
					canvas.drawBitmap(emoteBitmaps[game.lastDiscard],
							(nWidth - emoteBitmaps[1].getWidth()) / 2,
							(nHeight - emoteBitmaps[1].getHeight()) / 2, null);
			}

			if (nWidth >= 800)
				DrawNum(canvas, 0,
						(nWidth - emoteBitmaps[1].getWidth()) / 2
								+ Utils.changePix_X(40),
						(nHeight - emoteBitmaps[1].getHeight()) / 2
								+ Utils.changePix_Y(42));
			else
				DrawNum(canvas, 0, (nWidth - emoteBitmaps[1].getWidth()) / 2
						+ 29, (nHeight - emoteBitmaps[1].getHeight()) / 2 + 32);

			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(Utils.changePix_Y(22));
			paint.setAntiAlias(true);
			// Shows 135 minus currentPlayer, so currentPlayer 10 shows 125. The single case that
			// yields 135 (currentPlayer 0) is shown as 136.
			int num = 136 - game.currentPlayer - 1;
			if (num == 135) {
				num = 136;
			}
			int x = Utils.changePix_X(340) + 0;
			int y = Utils.changePix_Y(295) + 0;
			canvas.drawText("剩余张数：" + String.valueOf(num), x, y, paint);// 剩余牌数
			// Layouts narrower than 600 use the M drawing variants and hide the text while
			// dealerSeat is 3.
			if (nWidth < 600) {
				DrawFlatAvatarM(canvas);
				if (game.dealerSeat != 3)
					DrawTextM(canvas);
				DrawFlatPEM(canvas);
				DrawFlatPNM(canvas);
				DrawFlatPWM(canvas);
				DrawFlatPSM(canvas);
				DrawFlatGivedM(canvas);
				DrawFlatActionM(canvas);
				DrawPlayCurrMjM(canvas);
				DrawTingM(canvas);
				DrawScore(canvas);
			} else {
				DrawFlatAvatar(canvas);
				DrawText(canvas);
				DrawFlatPE(canvas);
				DrawFlatPN(canvas);
				DrawFlatPW(canvas);
				DrawFlatPS(canvas);
				DrawFlatGived(canvas);
				DrawFlatAction(canvas);

				DrawPlayCurrMj(canvas);
				DrawTing(canvas);
				DrawScore(canvas);
			}

			drawSezi(canvas);
			if (buttonArray.GetButton(12).Visibled)
				canvas.drawBitmap(dragonBitmap, changePix_X(220),
						changePix_Y(150), null);

			if (buttonArray.GetButton(3).Visibled) {
				if (game.isDraw) {
					if (nWidth < 600)
						canvas.drawBitmap(logoBitmap, 67 + nAllLeft,
								182 + nAllTop, null);
					else
						canvas.drawBitmap(logoBitmap, changePix_X(147),
								changePix_Y(258), null);
				} else {
					if (nWidth < 600)
						canvas.drawBitmap(logoBitmap, nAllLeft + 128, 130 + 50
								+ nAllTop * 2, null);
					else
						canvas.drawBitmap(logoBitmap,
								Utils.changePix_X(223) + nAllLeft,
								Utils.changePix_Y(258) + nAllTop * 2, null);
				}
			}
			DrawPSSelect(canvas);
			// Buttons are drawn last so they sit on top of everything else.
			buttonArray.Draw(canvas);
		}
	}

	public void drawSezi(Canvas canvas)
	{
		if (game.dealerSeat != 3) {
			sceneReady = false;
		} else {
			// sceneReady latches the first frame with dealerSeat 3 and turnCount at least 0, so
			// sound 20 and handler message 22 fire once per roll; line 290 clears the latch once
			// dealerSeat leaves 3, arming it for the next roll.
			if (game.dealerSeat == 3 && game.turnCount >= 0 && !sceneReady) {
				sceneReady = true;
				if (engine.netReady)
					MelsaliaApplication.getInstance().soundPool.play(20);
				autoPlayEnabled = true;
				engine.handler.sendEmptyMessage(22);
			}
			if (game.dealerSeat == 3 && game.turnCount >= 0)
			{
				int[] sezix = new int[10];
				int[] seziy = new int[10];
				// Widths up to 480 use fixed pixel positions. Wider screens scale positions laid
				// out on an 800x480 grid, so at 800 wide, 92 stays 92.
				if (engine.screenWidth <= 480) {
					sezix[0] = 50;
					seziy[0] = 33;
					sezix[1] = 60;
					seziy[1] = 44;
					sezix[2] = 76;
					seziy[2] = 63;
					sezix[3] = 90;
					seziy[3] = 75;
					sezix[4] = 115;
					seziy[4] = 108;
					sezix[5] = 128;
					seziy[5] = 125;
					sezix[6] = 145;
					seziy[6] = 142;
					sezix[7] = 159;
					seziy[7] = 156;
					sezix[8] = 178;
					seziy[8] = 163;
					sezix[9] = 194;
					seziy[9] = 171;
				} else {
					sezix[0] = Utils.changePix_X(92);
					seziy[0] = Utils.changePix_Y(59);
					sezix[1] = Utils.changePix_X(114);
					seziy[1] = Utils.changePix_Y(76);
					sezix[2] = Utils.changePix_X(126);
					seziy[2] = Utils.changePix_Y(94);
					sezix[3] = Utils.changePix_X(141);
					seziy[3] = Utils.changePix_Y(130);
					sezix[4] = Utils.changePix_X(186);
					seziy[4] = Utils.changePix_Y(174);
					sezix[5] = Utils.changePix_X(212);
					seziy[5] = Utils.changePix_Y(202);
					sezix[6] = Utils.changePix_X(233);
					seziy[6] = Utils.changePix_Y(220);
					sezix[7] = Utils.changePix_X(258);
					seziy[7] = Utils.changePix_Y(238);
					sezix[8] = Utils.changePix_X(287);
					seziy[8] = Utils.changePix_Y(254);
					sezix[9] = Utils.changePix_X(325);
					seziy[9] = Utils.changePix_Y(255);
				}
				// This test uses 800, not the 480 of the table choice above, so a width of 481 to
				// 799 gets scaled path points but fixed face offsets.
				if (engine.screenWidth < 800) {
					int h = nWidth / 2 - 120;
					// turnCount 0 to 9 indexes digitBitmaps and the sezix/seziy path together, so
					// all three must hold at least 10 entries. At 10 to 14 the two sezipoint faces
					// are drawn instead, and from 15 on nothing is drawn.
					if (game.turnCount < 10) {
						canvas.drawBitmap(digitBitmaps[game.turnCount],
								sezix[game.turnCount], seziy[game.turnCount],
								null);
					} else if (game.turnCount >= 10 && game.turnCount < 15) {
						// A sezipoint of 1 to 6 maps to emblemBitmaps index 0 to 5; any other
						// value skips that face.
						if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
							canvas.drawBitmap(
									emblemBitmaps[game.sezipoint[0] - 1],
									h + 118, 171, null);
						if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
							canvas.drawBitmap(
									emblemBitmaps[game.sezipoint[1] - 1],
									h + 115, 212, null);
					}
				} else {
					int h = Utils.changePix_X(120);
					if (game.turnCount < 10) {
						canvas.drawBitmap(digitBitmaps[game.turnCount],
								sezix[game.turnCount], seziy[game.turnCount],
								null);
					} else if (game.turnCount >= 10 && game.turnCount < 15) {
						if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
							canvas.drawBitmap(
									emblemBitmaps[game.sezipoint[0] - 1], h
											+ Utils.changePix_X(218),
									Utils.changePix_Y(221), null);
						if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
							canvas.drawBitmap(
									emblemBitmaps[game.sezipoint[1] - 1], h
											+ Utils.changePix_X(215),
									Utils.changePix_Y(262), null);
					}
				}
			}
		}
	}

	/**
	 * Single bitmaps are null-checked, but each array is walked directly, so every array field
	 * must be allocated before this runs.
	 */
	public void destroyBitmap() {
		if (buttonArray != null)
			buttonArray.destroy();
		if (backgroundBitmap2 != null)
			backgroundBitmap2.recycle();
		if (logoBitmap != null)
			logoBitmap.recycle();
		if (boardBitmap != null)
			boardBitmap.recycle();
		if (backgroundBitmap != null)
			backgroundBitmap.recycle();
		if (dragonBitmap != null)
			dragonBitmap.recycle();

		if (arrowBitmap != null)
			arrowBitmap.recycle();

		if (flowerBitmap != null)
			flowerBitmap.recycle();

		if (avatarBitmap != null)
			avatarBitmap.recycle();

		if (arrowBitmap2 != null)
			arrowBitmap2.recycle();

		if (chatBitmap != null)
			chatBitmap.recycle();
		if (tableBitmap != null)
			tableBitmap.recycle();

		if (cursorAltBitmap != null)
			cursorAltBitmap.recycle();
		if (bigNumberBitmap != null)
			bigNumberBitmap.recycle();
		for (int i = 0; i < emblemBitmaps.length; i++) {
			if (emblemBitmaps[i] != null) {
				emblemBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < digitBitmaps.length; i++) {
			if (digitBitmaps[i] != null) {
				digitBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < bitmaps.length; i++) {
			if (bitmaps[i] != null) {
				bitmaps[i].recycle();
			}
		}
		for (int i = 0; i < backBitmaps.length; i++) {
			if (backBitmaps[i] != null) {
				backBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < actionBitmaps.length; i++) {
			if (actionBitmaps[i] != null) {
				actionBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < emoteBitmaps.length; i++) {
			if (emoteBitmaps[i] != null) {
				emoteBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < avatarBitmaps.length; i++) {
			if (avatarBitmaps[i] != null) {
				avatarBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < ccBitmaps.length; i++) {
			if (ccBitmaps[i] != null) {
				ccBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < actionBitmaps2.length; i++) {
			if (actionBitmaps2[i] != null) {
				actionBitmaps2[i].recycle();
			}
		}
		for (int i = 0; i < handTilesTop.length; i++) {
			if (handTilesTop[i] != null) {
				handTilesTop[i].recycle();
			}
		}
		for (int i = 0; i < bottomGivedBitmaps.length; i++) {
			if (bottomGivedBitmaps[i] != null) {
				bottomGivedBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < handTilesRight.length; i++) {
			if (handTilesRight[i] != null) {
				handTilesRight[i].recycle();
			}
		}
		for (int i = 0; i < backTileBitmaps.length; i++) {
			if (backTileBitmaps[i] != null) {
				backTileBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < numberBitmaps.length; i++) {
			if (numberBitmaps[i] != null) {
				numberBitmaps[i].recycle();
			}
		}
		for (int i=0;i<bonusFrames.length;i++){
			if (bonusFrames[i] != null) {
				bonusFrames[i].recycle();
			}
		}
	}
}
