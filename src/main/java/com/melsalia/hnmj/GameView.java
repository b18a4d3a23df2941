package com.melsalia.hnmj;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import java.util.Timer;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	public int nWidth = 480;
	public int nHeight = 320;
	private Bitmap dragonBitmap;
	private Bitmap logoBitmap;
	private Bitmap[] backBitmaps;
	private Bitmap cursorAltBitmap;
	private Bitmap backTileBitmaps[];

	private Bitmap handTilesTop[];
	private Bitmap handTilesRight[];
	private Bitmap bottomGivedBitmaps[];
	private Bitmap numberBitmaps[];
	private Bitmap bigNumberBitmap;

	public static final int PS = 0;
	public static final int PE = 1;
	public static final int PN = 2;
	public static final int PW = 3;

	public String[] RoleName;
	public String[] FanName;

	private boolean[] bTingSoundPlayed = new boolean[4];

	private Bitmap backgroundBitmap;
	private Bitmap backgroundBitmap2;
	private Bitmap tableBitmap;
	private Bitmap arrowBitmap;
	private Bitmap arrowBitmap2;
	private Bitmap avatarBitmap;
	private Bitmap chatBitmap;
	private Bitmap boardBitmap;
	private BitButtonArray buttonArray;
	private BitButton bitButton;
	private BitButton button;
	private BitButton button2;
	private BitButton button4;
	private BitButton button3;
	private BitButton button5;
	private BitButton button6;

	private int offsetSmall = 35;

	public static final int TIAO = 1;
	public static final int TONG = 2;

	public static final int WAN = 0;

	public static final int ZI = 3;
	public static final int BUHUA = 4;

	public static final int atnothing = 0;
	public static final int atpeng = 1;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atdianpao = 4;
	public static final int atchi = 5;

	private Bitmap huBitmap;

	public int mjwidth = 45;
	public int mjheight = 71;

	private Bitmap bonusFrames[];
	private Bitmap[] ccBitmaps;
	private Bitmap avatarBitmaps[];

	private int shownFanTally = 0;
	private int fanThreshold = 0;
	private int fanOffset = 0;
	private int maxShownFans = 10;
	private boolean sceneReady = false;
	private int selectedIndex = 0;

	private int pendingAction = 0;

	private int drawCounter = 0;
	private int hoverIndex = 0;
	private int clickCount = 0;

	private int frameIndex = 0;
	private int animationDelay = 50;

	private boolean autoPlayEnabled = true;

	private boolean roundOver = false;

	private Game game;
	private char[] packetData;

	private boolean canShowHint = false;
	public int nAllTop = 0, nAllLeft = 0;

	private Bitmap flowerBitmap;

	private Bitmap emoteBitmaps[];

	private Bitmap actionBitmaps2[];

	private Bitmap actionBitmaps[];

	private Bitmap emblemBitmaps[];

	private Bitmap digitBitmaps[];

	private Bitmap sideTileBitmaps[];

	private PosPair[] actionSlots;

	private DrawThread renderThread;
	private Timer refreshTimer;

	private Context context;
	private boolean dragging = false;
	GameEngine engine;

	public GameView(Context _context, GameEngine _engine) {
		super(_context);
		this.context = _context;
		this.engine = _engine;
		if (engine != null)
			engine.setGameView(this);
		this.getHolder().addCallback((SurfaceHolder.Callback) this);

		nWidth = _engine.screenWidth;
		nHeight = _engine.screenHeight;
		// Picks the largest design size the screen width reaches and centres it. For example,
		// 1024x768 falls in the 960 branch, giving nAllLeft = (1024-960)/2 = 32 and nAllTop =
		// (768-640)/2 = 64.
		if (nWidth >= 1280) {
			nAllLeft = (nWidth - 1280) / 2;
			nAllTop = (nHeight - 720) / 2;
		} else if (nWidth >= 960) {
			nAllLeft = (nWidth - 960) / 2;
			nAllTop = (nHeight - 640) / 2;
		} else if (nWidth >= 800) {
			nAllLeft = (nWidth - 800) / 2;
			nAllTop = (nHeight - 480) / 2;
		} else {
			nAllLeft = (nWidth - 480) / 2;
			nAllTop = (nHeight - 320) / 2;
		}
		// The height can be below the chosen design height even when the width qualifies. For
		// example, 854x480 gives nAllTop = (480-480)/2 = 0, and 800x400 gives -40, which is
		// clamped to 0.
		if (nAllTop < 0)
			nAllTop = 0;
		if (nAllLeft < 0)
			nAllLeft = 0;
		TLog.e("screeninfo", " nAlltop nallleft nheight nwidht:" + nAllTop
				+ "," + nAllLeft + "," + nHeight + "," + nWidth);
		InitBitmap();
		game = new Game();

		packetData = new char[2000];
		RoleName = new String[12];
		RoleName[0] = "小静";
		RoleName[1] = "兔兔";
		RoleName[2] = "甜甜";
		RoleName[3] = "阿花";
		RoleName[4] = "阿梅";
		RoleName[5] = "胡小美";
		RoleName[6] = "小白";
		RoleName[7] = "滑板小子";
		RoleName[8] = "小金";
		RoleName[9] = "怪叔叔";
		RoleName[10] = "阿酷";
		RoleName[11] = "Boy";

		FanName = new String[18];
		FanName[0] = "大四喜";
		FanName[1] = "板板胡";
		FanName[2] = "缺一色";
		FanName[3] = "六六顺";
		FanName[4] = "平胡";
		FanName[5] = "大胡";
		FanName[6] = "地胡";
		FanName[7] = "碰碰胡";
		FanName[8] = "将将胡";
		FanName[9] = "清一色";
		FanName[10] = "海底捞月";
		FanName[11] = "海底炮";
		FanName[12] = "七小对";
		FanName[13] = "豪华七小对";
		FanName[14] = "杠上开花";
		FanName[15] = "抢杠胡";
		FanName[16] = "杠上炮";
		FanName[17] = "全求人";

		for (int i = 0; i < 4; i++) {

			// dealOrder[i] indexes RoleName, so every entry must lie in 0..11.
			this.game.players[i].name = RoleName[_engine.dealOrder[i]];
			bTingSoundPlayed[i] = false;
		}
		if (!engine.m_bNetGame) {
			MahjongPlayer player = this.game.players[1];
			MahjongPlayer player2 = this.game.players[2];
			MahjongPlayer player3 = this.game.players[3];
			this.game.players[0].score = 10000;
			player3.score = 10000;
			player2.score = 10000;
			player.score = 10000;

			// Only a local game seeds all four scores to 10000 and drives the engine here.
			_engine.newgame(context.getPackageName().toCharArray());
			if (!_engine.isLoaded) {
				this.GetGameInfo();
				playActionSounds();
			} else {
				// A saved record overwrites dealOrder from the first four chars of packetData.
				// Player names were already assigned from the earlier order above and are not
				// reassigned here.
				if (_engine.haverec() == 1) {
					_engine.loadgame();
					this.GetGameInfo();
					playActionSounds();
					this.GetPlayerScore();

					_engine.getplayerid(packetData);
					for (int j = 0; j < 4; j++) {
						_engine.dealOrder[j] = packetData[j];

					}
				}
			}
		}

		// Both offsets are zeroed here, so every button position below is measured from the screen
		// origin. The centred values computed above are in effect only for the log line and
		// InitBitmap.
		nAllTop = 0;
		nAllLeft = 0;
		logoBitmap= Utils.decodeResource(getResources(), 2130837505,
				800);
		int y;
		// Worked example: nHeight 320 and mjheight 71 give y = 320-71-10-40 = 199, which puts
		// button 4 at 169.
		y = nHeight - mjheight - 10;
		y -= 40;

		// 计算按钮的位置

		if (engine.screenWidth < 800) {
			buttonArray.SetButtonPos(6, nAllLeft + 134, nAllTop + 192);
			buttonArray.SetButtonPos(7, nAllLeft + 290, nAllTop + 192);
			buttonArray.SetButtonPos(3, nAllLeft + 148, nAllTop + 191);
			buttonArray.SetButtonPos(0, nAllLeft + 199, nAllTop + 191);
			buttonArray.SetButtonPos(1, nAllLeft + 249, nAllTop + 191);
			buttonArray.SetButtonPos(2, nAllLeft + 300, nAllTop + 191);
			buttonArray.SetButtonPos(5, nAllLeft + 308, nAllTop + 260);
			// Button 4 is centred horizontally: (screen width - button width) / 2.
			buttonArray
					.SetButtonPos(
							4,
							(nWidth - buttonArray
									.GetButton(4).bitButton
									.getWidth()) / 2, y - 30);
			buttonArray.SetButtonPos(8, nWidth
					- buttonArray.GetButton(8).bitButton.getWidth() - 0, 0);

			// Buttons 9 and 10 share one spot, two button-8 widths plus a gap in from the right
			// edge.
			buttonArray.SetButtonPos(9, nWidth
					- buttonArray.GetButton(8).bitButton.getWidth() * 2 - 10, 0);
			buttonArray.SetButtonPos(10, nWidth
					- buttonArray.GetButton(8).bitButton.getWidth() * 2 - 10, 0);
			buttonArray.SetButtonPos(11, nAllLeft + 108, nAllTop + 192);
			buttonArray.SetButtonPos(12, nAllLeft + 160, nAllTop + 192);
			buttonArray.SetButtonPos(13, nAllLeft + 212, nAllTop + 192);
			buttonArray.SetButtonPos(14, nAllLeft + 264, nAllTop + 192);
			buttonArray.SetButtonPos(15, nAllLeft + 316, nAllTop + 192);
		} else {
			buttonArray.SetButtonPos(6, changePix_X(252), changePix_Y(247));
			buttonArray.SetButtonPos(7, changePix_X(479), changePix_Y(247));
			buttonArray.SetButtonPos(0, Utils.changePix_X(326),
					Utils.changePix_Y(277));
			buttonArray.SetButtonPos(1, Utils.changePix_X(403),
					Utils.changePix_Y(277));
			buttonArray.SetButtonPos(2, Utils.changePix_X(479),
					Utils.changePix_Y(277));
			buttonArray.SetButtonPos(3, Utils.changePix_X(252),
					Utils.changePix_Y(277));
			buttonArray.SetButtonPos(5, changePix_X(600), changePix_Y(380));
			buttonArray
					.SetButtonPos(
							4,
							(changePix_X(800) - buttonArray
									.GetButton(4).bitButton
									.getWidth()) / 2, changePix_Y(329));
			buttonArray.SetButtonPos(8, changePix_X(800)
					- buttonArray.GetButton(8).bitButton.getWidth() - 0, 0);

			buttonArray.SetButtonPos(9, changePix_X(800)
					- buttonArray.GetButton(8).bitButton.getWidth() * 2
					- changePix_X(10), 0);
			buttonArray.SetButtonPos(10, changePix_X(800)
					- buttonArray.GetButton(8).bitButton.getWidth() * 2
					- changePix_X(10), 0);
			buttonArray.SetButtonPos(11, changePix_X(200), changePix_Y(247));
			buttonArray.SetButtonPos(12, changePix_X(290), changePix_Y(247));
			buttonArray.SetButtonPos(13, changePix_X(380), changePix_Y(247));
			buttonArray.SetButtonPos(14, changePix_X(470), changePix_Y(247));
			buttonArray.SetButtonPos(15, changePix_X(560), changePix_Y(247));
		}

	}

	/**
	 * Plays the voice cues for the current state of each seat. The voice set follows dealOrder:
	 * indices below 6 use one sound group and 6..11 the other.
	 */
	private void playActionSounds() {
		MjCard card = new MjCard();
		// once set, stays set for the remaining players
		boolean val = false;
		for (int i = 0; i < 4; i++) {
			int sex;
			if (engine.dealOrder[i] < 6)
				sex = 0;
			else
				sex = 1;

			// Once any seat up to and including this one has bDrawPlay, val stays true for all
			// later seats. The ting, chi, peng and gang cues below need it; the hu and buhua cues
			// do not.
			if (game.players[i].bDrawPlay) {
				card.suit = game.players[i].PlayedMj.suit;
				card.rank = game.players[i].PlayedMj.rank;

				if (sex != 0) {
					zhenrenyuyin(card.suit, card.rank, true);

				} else
					zhenrenyuyin(card.suit, card.rank, false);
				val = true;

			}

			// bTingSoundPlayed limits the ting cue to once per seat for the life of this view.
			if (game.players[i].bting && !bTingSoundPlayed[i]
					&& engine.netReady && val) {
				bTingSoundPlayed[i] = true;

				if (sex != 0) {
					MelsaliaApplication.getInstance().soundPool.play(109);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(68);
				}
			}

			// The action codes match the constants: 5 atchi, 1 atpeng, 2 atgang, 3 athu.
			if (game.players[i].action == 5 && engine.netReady && val) {

				if (sex != 0) {
					MelsaliaApplication.getInstance().soundPool.play(113);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(72);
				}
			}

			if (game.players[i].action == 1 && engine.netReady && val) {

				if (sex != 0) {
					MelsaliaApplication.getInstance().soundPool.play(108);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(67);
				}
			}

			if (game.players[i].action == 2 && engine.netReady && val) {

				if (sex != 0) {
					MelsaliaApplication.getInstance().soundPool.play(110);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(69);
				}
			}

			if ((game.players[i].bhu || game.players[i].action == 3)
					&& engine.netReady) {

				if (sex != 0) {
					MelsaliaApplication.getInstance().soundPool.play(111);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(70);
				}
			}

			if (game.players[i].HandMj.suit == 4)
				TLog.e("buhua", i + "抓到补花了");
			// Suit 4 is BUHUA. This cue needs bHand, not val.
			if (game.players[i].bHand && game.players[i].HandMj.suit == 4
					&& engine.netReady) {

				if (sex != 0) {
					MelsaliaApplication.getInstance().soundPool.play(112);
				} else {
					MelsaliaApplication.getInstance().soundPool.play(71);

				}
			}
		}
	}

	/**
	 * Maps a tap to a tile of player 0. The hand is right-aligned, and the drawn tile sits in the
	 * last mjwidth before the right edge. With width 480, mjwidth 30 and CardNum 13: nLeft =
	 * 480-390-30-10 = 50, the hand spans 50..440, and the drawn tile spans 450..480.
	 */
	public boolean ChooseMj(int x, int y) {
		int nLeft, nTop;

		if (nWidth >= 800) {
			nLeft = changePix_X(800)
					+ 0
					- mjwidth
					* game.players[0].CardNum
					- mjwidth
					- changePix_X(20);
			nTop = changePix_Y(480) - mjheight - changePix_Y(10);
		} else {
			nLeft = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth
					- 10;
			nTop = nHeight - mjheight - 10;
		}

		/** 判断是否打牌状态 吃碰杠胡的时候点击不能出牌 */
		if (this.button4.Visibled == true && !this.canShowHint)
			return false;
		// Taps count only while game.isRoundOver is true.
		if (!game.isRoundOver)
			return false;

		if (y < nTop || y > nTop + mjheight)
			return false;

		if (x < nLeft)
			return false;

		if (x <= mjwidth * game.players[0].CardNum + nLeft) {
			// Column index within the hand. PlayedMj is overwritten before the enabled flag is
			// returned, so a false result can still have changed it.
			int i = (x - nLeft) / mjwidth;

			CopyMj(this.game.players[0].PlayedMj, this.game.players[0].Mj[i]);
			return this.game.players[0].m_bEnabled[i];
		}

		if (!this.game.players[0].bHand)
			return false;

		if (nWidth >= 800) {
			if (x >= (changePix_X(800) - mjwidth) + 0
					&& x <= (changePix_X(800)) + 0) {
				CopyMj(this.game.players[0].PlayedMj,
						this.game.players[0].HandMj);
				// Slot CardNum of m_bEnabled holds the flag for the drawn tile.
				return this.game.players[0].m_bEnabled[this.game.players[0].CardNum];
			} else {
				return false;
			}
		} else {
			if (x >= nAllLeft + (480 - mjwidth) && x <= nAllLeft + 480) {
				CopyMj(this.game.players[0].PlayedMj,
						this.game.players[0].HandMj);
				return this.game.players[0].m_bEnabled[this.game.players[0].CardNum];
			} else {
				return false;
			}
		}

	}

	public void CopyMj(MjCard data, MjCard src) {
		data.rank = src.rank;
		data.suit = src.suit;
	}

	/**
	 * Maps suit and rank to a frame: suit 0 ranks 1..9 become 0..8, suit 1 becomes 9..17, suit 2
	 * becomes 18..26, and suit 3 starts at 27. For example, suit 2 rank 5 is 4+18 = 22. Suit 4
	 * starts at 34, which always fails the range check, so nothing is drawn for it. t selects the
	 * bitmap set; any other t draws nothing.
	 */
	public void DrawCCMj(Canvas canvas, MjCard mj, int x, int y, int t) {
		int frameIndex = 1;
		if (mj.suit != 0 || mj.rank != 0) {
			switch (mj.suit) {
			case 0:
				frameIndex = mj.rank - 1;
				break;
			case 1:
				frameIndex = mj.rank - 1 + 9;
				break;
			case 2:
				frameIndex = mj.rank - 1 + 18;
				break;
			case 3:
				frameIndex = mj.rank - 1 + 27;
				break;
			case 4:
				frameIndex = mj.rank - 1 + 34;
				break;
			default:
				frameIndex = mj.rank - 1;
				break;
			}

		}
		// 34 frames exist per set, so suit 3 accepts ranks 1..7 (27..33).
		if ((frameIndex >= 0) && (frameIndex < 34)) {
			switch (t) {
			case 0:
				canvas.drawBitmap(this.bottomGivedBitmaps[frameIndex], x, y,
						null);
				break;
			case 1:
				canvas.drawBitmap(handTilesRight[frameIndex], x, y, null);
				break;
			case 2:
				canvas.drawBitmap(handTilesTop[frameIndex], x, y, null);
				break;
			case 3:
				canvas.drawBitmap(backTileBitmaps[frameIndex], x, y, null);
				break;
			}
		}
	}

	public void DrawCCMjNull(Canvas canvas, MjCard mj, int x, int y, int t) 
	{
		int frameIndex = 1;
		if (mj.suit != 0 || mj.rank != 0) {
			switch (mj.suit) {
			case 0:
				frameIndex = mj.rank - 1;
				break;
			case 1:
				frameIndex = mj.rank - 1 + 9;
				break;
			case 2:
				frameIndex = mj.rank - 1 + 18;
				break;
			case 3:
				frameIndex = mj.rank - 1 + 27;
				break;
			case 4:
				frameIndex = mj.rank - 1 + 34;
				break;
			default:
				frameIndex = mj.rank - 1;
				break;
			}
		}

		if ((frameIndex >= 0) && (frameIndex < 34)) {
			// save and restore keep this clip from spreading to later draws on the same canvas.
			canvas.save();

			switch (t) {
			case 0:
				// Trims the lower changePix_Y(14) of bottom and right tiles so they can be drawn
				// partly covered. Top and back tiles are drawn whole.
				canvas.clipRect(x, y,
						x + this.bottomGivedBitmaps[0].getWidth(), y
								+ bottomGivedBitmaps[0].getHeight()
								- changePix_Y(14));
				canvas.drawBitmap(bottomGivedBitmaps[frameIndex], x, y, null);
				break;
			case 1:
				canvas.clipRect(x, y, x + this.handTilesRight[0].getWidth(), y
						+ handTilesRight[0].getHeight() - changePix_Y(14));
				canvas.drawBitmap(handTilesRight[frameIndex], x, y, null);
				break;
			case 2:
				canvas.clipRect(x, y, x + this.handTilesTop[0].getWidth(), y
						+ this.handTilesTop[0].getHeight());
				canvas.drawBitmap(handTilesTop[frameIndex], x, y, null);
				break;
			case 3:
				canvas.clipRect(x, y, x + this.backTileBitmaps[0].getWidth(), y
						+ this.backTileBitmaps[0].getHeight());
				canvas.drawBitmap(backTileBitmaps[frameIndex], x, y, null);
				break;
			}
			canvas.restore();
		}
	}

	public void DrawCCMjNullH(Canvas canvas, MjCard mj, int x, int y, int t) {
		int frameIndex = 1;

		if (mj.suit != 0 || mj.rank != 0) {
			switch (mj.suit) {
			case 0:
				frameIndex = mj.rank - 1;
				break;
			case 1:
				frameIndex = mj.rank - 1 + 9;
				break;
			case 2:
				frameIndex = mj.rank - 1 + 18;
				break;
			case 3:
				frameIndex = mj.rank - 1 + 27;
				break;
			case 4:
				frameIndex = mj.rank - 1 + 34;
				break;
			default:
				frameIndex = mj.rank - 1;
				break;
			}
		}

		if ((frameIndex >= 0) && (frameIndex < 34)) {
			canvas.save();

			switch (t) {
			case 0:
				// Same as DrawCCMjNull, but the trim is a fixed 20 px with no scaling.
				canvas.clipRect(x, y,
						x + this.bottomGivedBitmaps[0].getWidth(), y
								+ bottomGivedBitmaps[0].getHeight() - 20);
				canvas.drawBitmap(bottomGivedBitmaps[frameIndex], x, y, null);
				break;
			case 1:
				canvas.clipRect(x, y, x + this.handTilesRight[0].getWidth(), y
						+ handTilesRight[0].getHeight() - 20);
				canvas.drawBitmap(handTilesRight[frameIndex], x, y, null);
				break;
			case 2:
				canvas.clipRect(x, y, x + this.handTilesTop[0].getWidth(), y
						+ this.handTilesTop[0].getHeight());
				canvas.drawBitmap(handTilesTop[frameIndex], x, y, null);
				break;
			case 3:
				canvas.clipRect(x, y, x + this.backTileBitmaps[0].getWidth(), y
						+ this.backTileBitmaps[0].getHeight());
				canvas.drawBitmap(backTileBitmaps[frameIndex], x, y, null);
				break;
			}
			canvas.restore();
		}
	}

	/**
	 * Handles only suits 0..2. Indices must fall in 0..26, and the trims are fixed at 14 and 13
	 * px.
	 */
	public void DrawCCMjNullM(Canvas canvas, MjCard mj, int x, int y, int t) {
		int i = 1;
		if (mj.suit != 0 || mj.rank != 0) {
			switch (mj.suit) {
			case 0:
				i = mj.rank - 1;
				break;
			case 1:
				i = mj.rank - 1 + 9;
				break;
			case 2:
				i = mj.rank - 1 + 18;
				break;
			default:
				i = mj.rank - 1;
				break;
			}
		}
		if ((i >= 0) && (i < 27)) {
			canvas.save();
			switch (t) {
			case 0:
				canvas.clipRect(x, y,
						x + this.bottomGivedBitmaps[0].getWidth(), y
								+ bottomGivedBitmaps[0].getHeight() - 14);
				canvas.drawBitmap(bottomGivedBitmaps[i], x, y, null);
				break;
			case 1:
				canvas.clipRect(x, y, x + this.handTilesRight[0].getWidth(), y
						+ handTilesRight[0].getHeight() - 13);
				canvas.drawBitmap(handTilesRight[i], x, y, null);
				break;
			case 2:
				canvas.clipRect(x, y, x + this.handTilesTop[0].getWidth(), y
						+ this.handTilesTop[0].getHeight());
				canvas.drawBitmap(handTilesTop[i], x, y, null);
				break;
			case 3:
				canvas.clipRect(x, y, x + this.backTileBitmaps[0].getWidth(), y
						+ this.backTileBitmaps[0].getHeight());
				canvas.drawBitmap(backTileBitmaps[i], x, y, null);
				break;
			default:
				break;
			}
			canvas.restore();
		}
	}

}
