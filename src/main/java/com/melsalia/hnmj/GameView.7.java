package com.melsalia.hnmj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	
	private BitButtonArray buttonArray;
	private char[] packetData;
	private Game game;
	
	private boolean[] bTingSoundPlayed = new boolean[4];
	
	private Bitmap bigNumberBitmap;
	private Bitmap cursorAltBitmap;
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	
	GameEngine engine;
	
	private int clickCount = 0;
	
	private BitButton bitButton;
	private Bitmap avatarBitmap;
	private Bitmap flowerBitmap;
	
	private Bitmap[] digitBitmaps;

	public void DrawTextM(Canvas canvas){
		
		// The wildcard is shown only when m_nMiniFan is 0 and the wildcard rule is on.
		if(game.m_nMiniFan != 0 || !game.g_bUseCaiShen){
			
		}else{
			canvas.drawBitmap(this.avatarBitmap, nAllLeft + 430, nAllTop + 206, null); 
			DrawCCMj(canvas,game.m_CaiShen,452,209,0);		
		}

		// Only the first 54 tiles entries are summed, although GetGameInfo fills 72.
		int totalTiles = 0;
		for (int i = 0; i < 54; i++) {
			totalTiles += game.tiles[i];
		}
		canvas.drawBitmap(this.bigNumberBitmap, nAllLeft + 0, nAllTop + 173, null);
		DrawYuNum(canvas, totalTiles, nAllLeft + 22, nAllTop + 182);

	}
	
	public void DrawTextPad(Canvas canvas){
		
		if(game.m_nMiniFan != 0 || !game.g_bUseCaiShen){
			
		}else{
			canvas.drawBitmap(this.avatarBitmap, nWidth - 100, nAllTop + 327, null); 
			DrawCCMj(canvas,game.m_CaiShen,nWidth-100+40,nAllTop+327,0);		
		}

	}
	
	/**
	 * Positions come from a reference layout scaled by changePix_*. The H, M and Pad variants use
	 * fixed offsets instead.
	 */
	public void DrawTing(Canvas canvas){
		int x1 = changePix_X(744, nWidth);
		int y1 = changePix_Y(340, nHeight);
		
		int x2 = changePix_X(296, nWidth);
		int y2 = changePix_Y(106, nHeight);
		
		int x3 = changePix_X(624, nWidth);
		int y3 = changePix_Y(117, nHeight);
		
		int x4 = changePix_X(140, nWidth);
		int y4 = changePix_Y(117, nHeight);
		
		if(game.players[0].bting) canvas.drawBitmap(this.flowerBitmap, x1, y1, null); 
		if(game.players[2].bting) canvas.drawBitmap(this.flowerBitmap, x2, y2, null); 
		if(game.players[1].bting) canvas.drawBitmap(this.flowerBitmap, x3, y3, null); 
		if(game.players[3].bting) canvas.drawBitmap(this.flowerBitmap, x4, y4, null); 
		
	}
	
	public void DrawTingH(Canvas canvas){
		if(game.players[0].bting) canvas.drawBitmap(flowerBitmap, nAllLeft + 926, nAllTop + 452, null);
		if(game.players[2].bting) canvas.drawBitmap(flowerBitmap, nAllLeft + 306, nAllTop + 126, null);
		if(game.players[1].bting) canvas.drawBitmap(flowerBitmap, nAllLeft + 866, nAllTop + 120, null);
		if(game.players[3].bting) canvas.drawBitmap(flowerBitmap, nAllLeft + 151, nAllTop + 120, null);
	}
	
	public void DrawTingM(Canvas canvas){
		if(game.players[0].bting) canvas.drawBitmap(flowerBitmap, nAllLeft + 444, nAllTop + 247, null); 
		if(game.players[2].bting) canvas.drawBitmap(flowerBitmap, nAllLeft + 134, nAllTop + 75, null); 
		if(game.players[1].bting) canvas.drawBitmap(flowerBitmap, nAllLeft + 400, nAllTop + 100, null); 
		if(game.players[3].bting) canvas.drawBitmap(flowerBitmap, nAllLeft + 93, nAllTop + 100, null); 
	}
	public void DrawTingPad(Canvas canvas){
		if(game.players[0].bting) canvas.drawBitmap(flowerBitmap, nAllLeft + 1156, nAllTop + 525, null); 
		if(game.players[2].bting) canvas.drawBitmap(flowerBitmap, nAllLeft + 938, nAllTop + 133, null); 
		if(game.players[1].bting) canvas.drawBitmap(flowerBitmap, nAllLeft + 1040, nAllTop + 260, null); 
		if(game.players[3].bting) canvas.drawBitmap(flowerBitmap, nAllLeft + 200, nAllTop + 260, null); 
	}

	
	/**
	 * cursorAltBitmap holds ten digit glyphs side by side. Each digit is drawn by clipping to one
	 * glyph cell and shifting the strip left by digit * glyph width. Leading zeros are dropped,
	 * but zero still draws one '0' because of i == 0. Negative values and values of 1,000,000 or
	 * more draw nothing. For example, 1205 is drawn as four glyphs at x, x+w, x+2w and x+3w.
	 */
	public void DrawYuNum(Canvas canvas,int num,int x,int y){
		if (num < 0) return;
		
		int[] digits = new int[10];
		for (int i = 0; i < 10; i++) {
			digits[i] = 0;
		}
		
		if (num < 1000000) {
			digits[5] = num / 100000;
			digits[4] = (num - digits[5] * 100000) / 10000;
			digits[3] = (num - digits[5] * 100000 - digits[4] * 10000) / 1000;
			digits[2] = (num - digits[5] * 100000 - digits[4] * 10000 - digits[3] * 1000) / 100;
			digits[1] = (num - digits[5] * 100000 - digits[4] * 10000 - digits[3] * 1000 - digits[2] * 100) / 10;
			digits[0] = (num - digits[5] * 100000 - digits[4] * 10000 - digits[3] * 1000 - digits[2] * 100 - digits[1] * 10) % 10;
			int k = 0;
			for (int i = 5; i >= 0; i--) {
				if (digits[i] < 0 || digits[i] > 9) continue;
				if (!(k > 0 || digits[i] > 0 || i == 0)) continue;
				
				int width = this.cursorAltBitmap.getWidth() / 10;
				int dx = x + width * k;
				canvas.save();
				canvas.clipRect(dx, y, dx + width, y + this.cursorAltBitmap.getHeight());
				canvas.drawBitmap(this.cursorAltBitmap, dx - digits[i] * (this.cursorAltBitmap.getWidth() / 10), y, null);
				canvas.restore();
				k++;
			}
		}
	}
	
	/**
	 * Maps a touch to a hand index, to CardNum for the drawn tile, or to -1 for a miss, the gap or
	 * a disabled tile. The hand is right-aligned, ending one tile width plus a gap before the
	 * right edge. With nAllLeft 0, CardNum 13 and mjwidth 45, startX = 480 - 585 - 45 - 10 = -160,
	 * so tiles span -160 to 425. The drawn tile spans 435 to 480.
	 */
	public int GetChoose(int x, int y) {
		int startX, startY;
		if (this.nWidth >= 800) { 
			startX = changePix_X(800) + 0 - mjwidth * this.game.players[0].CardNum - this.mjwidth - changePix_X(20);
			startY = changePix_Y(480) - this.mjheight - changePix_Y(10);
		}else{
			startX = nAllLeft + 480 - mjwidth * this.game.players[0].CardNum - this.mjwidth - 10;
			startY = this.nHeight - this.mjheight - 10;
		}
		
		int nChoosed = -1;
		if (x < startX) return nChoosed;
		if (y >= startY && y <= startY + this.mjheight) {
			if (x <= mjwidth * this.game.players[0].CardNum + startX) {
				// Integer division gives the column. For example, x = 0 gives (0 + 160) / 45 = 3.
				nChoosed = (x - startX) / mjwidth;
				if (!this.game.players[0].m_bEnabled[nChoosed]) {
					nChoosed = -1;
				}
			} else if (this.game.players[0].bHand) {
				if (this.nWidth >= 800) { 
					if (x >= (changePix_X(800) - this.mjwidth + 0) && x <= (changePix_X(800) + 0)) {
						nChoosed = this.game.players[0].CardNum;
						if (!this.game.players[0].m_bEnabled[nChoosed]) {
							nChoosed = -1;
						}
					}
					
				}else {
					if (x >= (nAllLeft + (480 - this.mjwidth)) && x <= (nAllLeft + 480)) {
						nChoosed = this.game.players[0].CardNum;
						if (!this.game.players[0].m_bEnabled[nChoosed]) {
							nChoosed = -1;
						}
					}
				}
			}
		}
		return nChoosed;
	}
	
	/**
	 * Reads one game-state packet from the engine. The order of reads is the packet layout, so any
	 * change here must match the engine byte for byte. Slot 0 is dealerSeat, slots 1 to 72 are
	 * tiles, then round-over, m_nMiniFan, wildcard flag, m_CaiShen value and suit.
	 */
	public void GetGameInfo() {
		engine.getgameinfo(packetData);
		game.dealerSeat = packetData[0];
		
		// A value of 2 here hides button 5, marks the game as playing and pulls scores before the
		// rest of the packet is read.
		if (game.dealerSeat == 2) {
			this.buttonArray.GetButton(5).Visibled = false;
			game.isPlaying = true;
			GetPlayerScore();
		}
		
		int temp = 1;
		for (int i = 0; i < 72; i++) {
			game.tiles[i] = packetData[temp++];
		}

		if (packetData[temp++] == 1) {
			game.isRoundOver = true;
		} else {
			game.isRoundOver = false;
		}

		game.m_nMiniFan = packetData[temp++];
		if (packetData[temp++] == 1) {
			game.g_bUseCaiShen = true;
		} else {
			game.g_bUseCaiShen = false;
		}

		game.m_CaiShen.value = packetData[temp++];
		game.m_CaiShen.suit = packetData[temp++];

		// player data starts at a fixed offset in the packet
		temp = 100;
		// Each player block is variable-length because CardNum, gMjNum, GivedMjNum and tempScore
		// set how many slots follow. Every later offset depends on those counts. For example,
		// CardNum 13 uses 1 + 13*2 = 27 slots before bHand.
		for (int i = 0; i < 4; i++) {
			game.players[i].CardNum = packetData[temp++];
			for (int j = 0; j < game.players[i].CardNum; j++) {
				game.players[i].Mj[j].suit = packetData[temp++];
				game.players[i].Mj[j].value = packetData[temp++];
			}

			if (packetData[temp++] == 1) {
				game.players[i].bHand = true;
			} else {
				game.players[i].bHand = false;
			}

			game.players[i].HandMj.suit = packetData[temp++];
			game.players[i].HandMj.value = packetData[temp++];

			game.players[i].gMjNum = packetData[temp++];
			for (int j = 0; j < game.players[i].gMjNum; j++) {
				game.players[i].gMj[j].size = packetData[temp++];
				game.players[i].gMj[j].marker = packetData[temp++];

				for (int k = 0; k < 4; k++) {
					game.players[i].gMj[j].primary[k].suit = packetData[temp++];
					game.players[i].gMj[j].primary[k].value = packetData[temp++];
					game.players[i].gMj[j].codes[k] = packetData[temp++];
					game.players[i].gMj[j].secondary[k].suit = packetData[temp++];
					game.players[i].gMj[j].secondary[k].value = packetData[temp++];
				}
			}

			game.players[i].GivedMjNum = packetData[temp++];
			for (int j = 0; j < game.players[i].GivedMjNum; j++) {
				game.players[i].GivedMj[j].suit = packetData[temp++];
				game.players[i].GivedMj[j].value = packetData[temp++];
			}

			if (packetData[temp++] == 1) {
				game.players[i].bDrawPlay = true;
			} else {
				game.players[i].bDrawPlay = false;
			}

			game.players[i].PlayedMj.suit = packetData[temp++];
			game.players[i].PlayedMj.value = packetData[temp++];
			game.players[i].action = packetData[temp++];

			// This slot is skipped, and bting is always cleared here rather than read from the
			// packet.
			temp++;
			game.players[i].bting = false;

			if (packetData[temp++] == 1) {
				game.players[i].waitingTing = true;
			} else {
				game.players[i].waitingTing = false;
			}

			if (packetData[temp++] == 1) {
				game.players[i].isDecided = true;
			} else {
				game.players[i].isDecided = false;
			}

			// Reads CardNum + 1 flags: one per hand tile plus one for the drawn tile at index
			// CardNum, which GetChoose also uses.
			for (int j = 0; j <= game.players[i].CardNum; j++) {
				if (packetData[temp++] == 1) {
					game.players[i].m_bEnabled[j] = true;
				} else {
					game.players[i].m_bEnabled[j] = false;
				}
			}

			if (packetData[temp++] == 1) {
				game.players[i].bhu = true;
			} else {
				game.players[i].bhu = false;
			}

			game.players[i].tempCard.suit = packetData[temp++];
			game.players[i].tempCard.value = packetData[temp++];

			game.players[i].tempScore = packetData[temp++];
			for (int j = 0; j < game.players[i].tempScore; j++) {
				game.players[i].m_MaxGetMj[j].size = packetData[temp++];
				game.players[i].m_MaxGetMj[j].marker = packetData[temp++];

				for (int k = 0; k < 4; k++) {
					game.players[i].m_MaxGetMj[j].primary[k].suit = packetData[temp++];
					game.players[i].m_MaxGetMj[j].primary[k].value = packetData[temp++];
					game.players[i].m_MaxGetMj[j].codes[k] = packetData[temp++];
					game.players[i].m_MaxGetMj[j].secondary[k].suit = packetData[temp++];
					game.players[i].m_MaxGetMj[j].secondary[k].value = packetData[temp++];
				}
			}

			game.players[i].m_nBuhua = packetData[temp++];
			game.players[i].m_nQuanFeng = packetData[temp++];
			game.players[i].m_nMenFeng = packetData[temp++];

			if (packetData[temp++] == 1) {
				game.players[i].bzimo = true;
			} else {
				game.players[i].bzimo = false;
			}

			game.players[i].pendingIndex = packetData[temp++];
			game.players[i].lastTileIndex = packetData[temp++];
		}

		// Player 0's wildcard tiles are disabled so GetChoose returns -1 for them. A drawn tile
		// matching the wildcard, in either Mj[CardNum] or HandMj, is disabled too.
		if (game.g_bUseCaiShen) {
			for (int i = 0; i < game.players[0].CardNum; i++) {
				if (game.players[0].Mj[i].value == game.m_CaiShen.value && game.players[0].Mj[i].suit == game.m_CaiShen.suit) {
					game.players[0].m_bEnabled[i] = false;
				}
			}

			if (game.players[0].bHand) {
				if (game.players[0].Mj[game.players[0].CardNum].value == game.m_CaiShen.value &&
				    game.players[0].Mj[game.players[0].CardNum].suit == game.m_CaiShen.suit) {
					game.players[0].m_bEnabled[game.players[0].CardNum] = false;
				} else if (game.players[0].HandMj.value == game.m_CaiShen.value &&
				           game.players[0].HandMj.suit == game.m_CaiShen.suit) {
					game.players[0].m_bEnabled[game.players[0].CardNum] = false;
				}
			}
		}

		// After the player blocks come visible/enabled pairs for buttons 0 to 7, then buttons 11
		// to 15. Buttons 8 to 10 are never touched.
		for (int i = 0; i <= 7; i++) {
			if (packetData[temp++] == 1) {
				this.buttonArray.GetButton(i).Visibled = true;
			} else {
				this.buttonArray.GetButton(i).Visibled = false;
			}

			if (packetData[temp++] == 1) {
				this.buttonArray.GetButton(i).Enabled = true;
			} else {
				this.buttonArray.GetButton(i).Enabled = false;
			}
		}

		for (int i = 0; i <= 4; i++) {
			if (packetData[temp++] == 1) {
				this.buttonArray.GetButton(i + 11).Visibled = true;
			} else {
				this.buttonArray.GetButton(i + 11).Visibled = false;
			}

			if (packetData[temp++] == 1) {
				this.buttonArray.GetButton(i + 11).Enabled = true;
			} else {
				this.buttonArray.GetButton(i + 11).Enabled = false;
			}
		}

		// These stay hidden whatever the packet says.
		this.buttonArray.GetButton(4).Visibled = false;
		this.buttonArray.GetButton(15).Visibled = false;
		this.bitButton.Visibled = false;

		game.currentPlayer = packetData[temp++];
		game.sezipoint[0] = packetData[temp++];
		game.sezipoint[1] = packetData[temp++];

		game.turnCount = packetData[temp++];
		TLog.e("m_nSeziAni", String.valueOf(game.turnCount));

		game.winnerSeat = packetData[temp++];
		game.lastDiscard = packetData[temp++];

		if (packetData[temp++] == 1) {
			game.isDraw = true;
		} else {
			game.isDraw = false;
		}

		this.buttonArray.GetButton(6).Visibled = false;
		this.buttonArray.GetButton(5).Visibled = false;
		
		TLog.e("end", String.valueOf(game.sezipoint[0]));

		TLog.e("end", String.valueOf(game));
		
		if (game.g_bUseCaiShen) {
			for (int i = 0; i < game.players[0].CardNum; i++) {
				if (game.players[0].Mj[i].value == game.m_CaiShen.value && game.players[0].Mj[i].suit == game.m_CaiShen.suit) {
					game.players[0].m_bEnabled[i] = false;
				}
			}

			if (game.players[0].bHand) {
				if (game.players[0].Mj[game.players[0].CardNum].value == game.m_CaiShen.value &&
				    game.players[0].Mj[game.players[0].CardNum].suit == game.m_CaiShen.suit) {
					game.players[0].m_bEnabled[game.players[0].CardNum] = false;
				} else if (game.players[0].HandMj.value == game.m_CaiShen.value &&
				           game.players[0].HandMj.suit == game.m_CaiShen.suit) {
					game.players[0].m_bEnabled[game.players[0].CardNum] = false;
				}
			}
		}
	}
	
	/**
	 * The score buffer holds four ints per player: currscore, fan, score and huFlag at 4*i to
	 * 4*i+3. Index 16 is the first slot after player 3.
	 */
	public void GetPlayerScore() {
		int[] scoreData = new int[600];
		engine.getgamepalyerscore(scoreData);
		int index = 0;
		for (int i = 0; i < 4; i++) {
			game.players[i].currscore = scoreData[index];
			index++;
			game.players[i].fan = scoreData[index];
			index++;
			game.players[i].score = scoreData[index];
			index++;
			game.players[i].huFlag = scoreData[index];
			index++;
		}
		TLog.e("score_end", String.valueOf(scoreData[16]));
	}
}
