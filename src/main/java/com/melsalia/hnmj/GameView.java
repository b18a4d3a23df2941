package com.melsalia.hnmj;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import java.util.Timer;

/**
 * 游戏界面
 *
 * Draws each seat's hand, drawn or winning tile, and melds. Seat 0 is at the bottom, seat 1 on the
 * east side and seat 2 on the north side. The H, M and Pad variants use fixed pixel offsets from
 * nAllLeft/nAllTop. The plain variants scale an 800-wide reference layout.
 *
 * Draws the table onto a Canvas: seat 0's hand along the bottom edge, seat 3's column down the
 * left side, and each seat's last played tile. The M, H and Pad variants of a routine differ
 * mainly in fixed offsets and spacing.
 *
 * Draws the table and settlement screens; positions are fixed layout coordinates plus the
 * nAllLeft/nAllTop offsets.
 *
 * Surface view for the mahjong table. It holds the table's bitmaps, the button array and the
 * layout values, and InitBitmap fills all of them.
 *
 * Game surface for the table: takes touches for seat 0 (the local player), turns button presses
 * into engine actions, and runs a draw thread plus a refresh timer while the surface exists.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * These are the default view size. A width of 800 or more switches the plain layouts to scaled
	 * coordinates.
	 * 屏幕宽度
	 */
	public int nWidth = 480;
	/**
	 * 屏幕高度
	 */
	public int nHeight = 320;
	/**鸟或者红中图片*/
	private Bitmap dragonBitmap;
	private Bitmap logoBitmap;
	/**自己手中倒牌背面*/
	private Bitmap[] backBitmaps;
	private Bitmap cursorAltBitmap;
	private Bitmap backTileBitmaps[];

	private Bitmap handTilesTop[];
	private Bitmap handTilesRight[];
	private Bitmap bottomGivedBitmaps[];
	private Bitmap numberBitmaps[];
	//剩余牌数背景
	private Bitmap bigNumberBitmap;

	public static final int PS = 0;
	public static final int PE = 1;
	public static final int PN = 2;
	public static final int PW = 3;

	//算番玩家名字
	public String[] RoleName;
	//算番番名称
	public String[] FanName;

	private boolean[] bTingSoundPlayed = new boolean[4];

	/**游戏背景的图片*/
	private Bitmap backgroundBitmap;
	/**游戏翻转的背景*/
	private Bitmap backgroundBitmap2;
	/**游戏中桌子的背景*/
	private Bitmap tableBitmap;
	private Bitmap arrowBitmap;
	private Bitmap arrowBitmap2;
	//财神图片
	private Bitmap caiShenBitmap;
	//有人胡牌时的结算背景
	/**结算战绩图片*/
	private Bitmap winScoreBitmap;
	//荒庄时的结算背景
	private Bitmap noWinScoreBitmap;
	private BitButtonArray buttonArray;
	private BitButton bitButton;
	/**
	 * Aliases for entries of buttonArray, null until InitBitmap assigns them.
	 */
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

	/**
	 * These are the default tile size for the bottom hand in the H layout.
	 * Tile cell size; hand rows step by mjwidth and a dragged tile is lifted by mjheight.
	 * 手牌大小
	 */
	public int mjwidth = 45;
	/**
	 * Defaults only until InitBitmap sets both from the first tile bitmap. The settings-area
	 * offset in InitBitmap still reads the value held before that.
	 */
	public int mjheight = 71;

	//数字图片，[10]为负号
	private Bitmap bonusFrames[];
	private Bitmap[] ccBitmaps;
	//用户头象
	private Bitmap avatarBitmaps[];

	//已输出的番数
	private int shownFanTally = 0;
	//从第几个番之后开始输出
	private int fanThreshold = 0;
	private int fanOffset = 0;
	//最大输出多少个番
	private int maxShownFans = 10;
	private boolean sceneReady = false;
	private int selectedIndex = 0;

	private int pendingAction = 0;

	private int drawCounter = 0;
	private int hoverIndex = 0;
	private int clickCount = 0;

	private int frameIndex = 0;
	private int wallOffsetY = 50;

	//结算后只发送一次消息
	private boolean adMessagePending = true;

	private boolean roundOver = false;

	private Game game;
	private char[] packetData;

	private boolean canShowHint = false;
	/**牌桌左边坐标*/
	/**牌桌上边坐标*/
	public int nAllTop = 0, nAllLeft = 0;

	private Bitmap tingBitmap;

	/**方位指示图片*/
	private Bitmap compassBitmaps[];

	private Bitmap actionBitmaps2[];

	/**动作图片*/
	private Bitmap actionBitmaps[];

	//骰子点数
	private Bitmap diceFaceBitmaps[];

	//掷骰动画
	private Bitmap diceRollBitmaps[];

	private Bitmap sideTileBitmaps[];

	/**四个座位动作图标的位置*/
	private PosPair[] actionSlots;

	private DrawThread renderThread;
	private Timer refreshTimer;

	private Context context;
	private boolean dragging = false;
	/** 游戏对象*/
	GameEngine engine;
	private Bitmap[] frameBitmaps;
	/**使用中的自己手牌*/
	private Bitmap[] bitmaps;
	private int fanCount = 0; //已数到的番数
	private BitButton otherButton;
	private int frameCounter = 0;
	private int tickCounter = 0;
	private int tickLimit = 50;
	private boolean showFlag = true;
	private int spacing = 35;

	public GameView(Context _context, GameEngine _engine) {
		super(_context);
		this.context = _context;
		this.engine = _engine;
		if (engine != null)
			engine.setGameView(this);
		this.getHolder().addCallback(this);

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
				// A saved record overwrites dealOrder from the first four chars of packetData,
				// and the player names follow it.
				if (_engine.haverec() == 1) {
					_engine.loadgame();
					this.GetGameInfo();
					playActionSounds();
					this.GetPlayerScore();

					_engine.getplayerid(packetData);
					for (int j = 0; j < 4; j++) {
						_engine.dealOrder[j] = packetData[j];
						this.game.players[j].name = RoleName[_engine.dealOrder[j]];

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
				card.group = game.players[i].PlayedMj.group;
				card.point = game.players[i].PlayedMj.point;

				if (sex != 0) {
					zhenrenyuyin(card.group, card.point, true);

				} else
					zhenrenyuyin(card.group, card.point, false);
				val = true;

			}

			// bTingSoundPlayed limits the ting cue to once per seat a hand; 下一局 clears it.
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

			if (game.players[i].HandMj.group == BUHUA)
				TLog.e("buhua", i + "抓到补花了");
			// This cue needs bHand, not val.
			if (game.players[i].bHand && game.players[i].HandMj.group == BUHUA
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
		// Taps count only while game.canPlayTile is true.
		if (!game.canPlayTile)
			return false;

		if (y < nTop || y > nTop + mjheight)
			return false;

		if (x < nLeft)
			return false;

		if (x < mjwidth * game.players[0].CardNum + nLeft) {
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
		data.point = src.point;
		data.group = src.group;
	}

	/**
	 * Maps group and point to a frame: group 0 points 1..9 become 0..8,
	 * group 1 becomes 9..17, group 2 becomes 18..26, and group 3 starts at 27. For example, group 2
	 * point 5 is 4+18 = 22. Group 4 starts at 34, which always fails the range check, so nothing is
	 * drawn for it. t selects the bitmap set; any other t draws nothing.
	 */
	public void DrawCCMj(Canvas canvas, MjCard mj, int x, int y, int t) {
		int frameIndex = 1;
		if (mj.group != 0 || mj.point != 0) {
			switch (mj.group) {
			case 0:
				frameIndex = mj.point - 1;
				break;
			case 1:
				frameIndex = mj.point - 1 + 9;
				break;
			case 2:
				frameIndex = mj.point - 1 + 18;
				break;
			case 3:
				frameIndex = mj.point - 1 + 27;
				break;
			case 4:
				frameIndex = mj.point - 1 + 34;
				break;
			default:
				frameIndex = mj.point - 1;
				break;
			}

		}
		// 34 frames exist per set, so group 3 accepts points 1..7 (27..33).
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
		if (mj.group != 0 || mj.point != 0) {
			switch (mj.group) {
			case 0:
				frameIndex = mj.point - 1;
				break;
			case 1:
				frameIndex = mj.point - 1 + 9;
				break;
			case 2:
				frameIndex = mj.point - 1 + 18;
				break;
			case 3:
				frameIndex = mj.point - 1 + 27;
				break;
			case 4:
				frameIndex = mj.point - 1 + 34;
				break;
			default:
				frameIndex = mj.point - 1;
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

		if (mj.group != 0 || mj.point != 0) {
			switch (mj.group) {
			case 0:
				frameIndex = mj.point - 1;
				break;
			case 1:
				frameIndex = mj.point - 1 + 9;
				break;
			case 2:
				frameIndex = mj.point - 1 + 18;
				break;
			case 3:
				frameIndex = mj.point - 1 + 27;
				break;
			case 4:
				frameIndex = mj.point - 1 + 34;
				break;
			default:
				frameIndex = mj.point - 1;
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
	 * Handles only groups 0..2. Indices must fall in 0..26, and the trims are fixed at 14 and 13
	 * px.
	 */
	public void DrawCCMjNullM(Canvas canvas, MjCard mj, int x, int y, int t) {
		int i = 1;
		if (mj.group != 0 || mj.point != 0) {
			switch (mj.group) {
			case 0:
				i = mj.point - 1;
				break;
			case 1:
				i = mj.point - 1 + 9;
				break;
			case 2:
				i = mj.point - 1 + 18;
				break;
			default:
				i = mj.point - 1;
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

    public void DrawCCMjNullPad(Canvas canvas, MjCard mjCard, int pos, int y, int i) {
        // map the card to its index in the tile bitmap arrays
        int i2 = (mjCard.group == 0 && mjCard.point == '\u0000') ? 0 : 1;
        if (i2 != 0) {
            switch (mjCard.group) {
                case '\u0000':
                    i2 = 0;
                    break;
                case '\u0001':
                    i2 = 9;
                    break;
                case '\u0002':
                    i2 = 18;
                    break;
                case '\u0003':
                    i2 = 27;
                    break;
                case '\u0004':
                    i2 = 34;
                    break;
                default:
                    i2 = 0;
                    break;
            }
            i2 += mjCard.point - 1;
        } else {
            i2 = 1;
        }
        if (i2 >= 0 && i2 < 34) {
            canvas.save();
            switch (i) {
                case 0:
                    canvas.clipRect((float) pos, (float) y, (float) (pos + this.bottomGivedBitmaps[0].getWidth()), (float) ((y + this.bottomGivedBitmaps[0].getHeight()) - 14));
                    canvas.drawBitmap(this.bottomGivedBitmaps[i2], (float) pos, (float) y, null);
                    break;
                case 1:
                    canvas.clipRect((float) pos, (float) y, (float) (pos + this.handTilesRight[0].getWidth()), (float) ((y + this.handTilesRight[0].getHeight()) - 20));
                    canvas.drawBitmap(this.handTilesRight[i2], (float) pos, (float) y, null);
                    break;
                case 2:
                    canvas.clipRect((float) pos, (float) y, (float) (pos + this.handTilesTop[0].getWidth()), (float) (y + this.handTilesTop[0].getHeight()));
                    canvas.drawBitmap(this.handTilesTop[i2], (float) pos, (float) y, null);
                    break;
                case 3:
                    canvas.clipRect((float) pos, (float) y, (float) (pos + this.backTileBitmaps[0].getWidth()), (float) (y + this.backTileBitmaps[0].getHeight()));
                    canvas.drawBitmap(this.backTileBitmaps[i2], (float) pos, (float) y, null);
                    break;
            }
            canvas.restore();
        }
    }

    public void DrawFlatAction(Canvas canvas) {
        this.actionSlots[0].posX = changePix_X(370, this.nWidth) + 0;
        this.actionSlots[0].posY = changePix_Y(280, this.nHeight) + 0;
        this.actionSlots[1].posX = changePix_X(615, this.nWidth) + 0;
        this.actionSlots[1].posY = changePix_Y(150, this.nHeight) + 0;
        this.actionSlots[2].posX = changePix_X(370, this.nWidth) + 0;
        this.actionSlots[2].posY = changePix_Y(75, this.nHeight) + 0;
        this.actionSlots[3].posX = changePix_X(130, this.nWidth) + 0;
        this.actionSlots[3].posY = changePix_Y(150, this.nHeight) + 0;
        for (int i = 0; i < 4; i++) {
            switch (this.game.players[i].action) {
                case 1:
                    canvas.drawBitmap(this.actionBitmaps[0], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                case 2:
                    canvas.drawBitmap(this.actionBitmaps[1], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                case 3:
                    canvas.drawBitmap(this.actionBitmaps[2], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                case 4:
                    canvas.drawBitmap(this.actionBitmaps[3], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                default:
                    break;
            }
        }
    }

    public void DrawFlatActionH(Canvas canvas) {
        this.actionSlots[0].posX = this.nAllLeft + 520;
        this.actionSlots[0].posY = this.nAllTop + 372;
        this.actionSlots[1].posX = this.nAllLeft + 774;
        this.actionSlots[1].posY = this.nAllTop + 300;
        this.actionSlots[2].posX = this.nAllLeft + 530;
        this.actionSlots[2].posY = this.nAllTop + 110;
        this.actionSlots[3].posX = this.nAllLeft + 154;
        this.actionSlots[3].posY = this.nAllTop + 300;
        for (int i = 0; i < 4; i++) {
            switch (this.game.players[i].action) {
                case 1:
                    canvas.drawBitmap(this.actionBitmaps[0], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                case 2:
                    canvas.drawBitmap(this.actionBitmaps[1], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                case 3:
                    canvas.drawBitmap(this.actionBitmaps[2], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                case 4:
                    canvas.drawBitmap(this.actionBitmaps[3], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                default:
                    break;
            }
        }
    }

    public void DrawFlatActionM(Canvas canvas) {
        this.actionSlots[0].posX = this.nAllLeft + 220;
        this.actionSlots[0].posY = this.nAllTop + 160;
        this.actionSlots[1].posX = this.nAllLeft + 370;
        this.actionSlots[1].posY = this.nAllTop + 105;
        this.actionSlots[2].posX = this.nAllLeft + 220;
        this.actionSlots[2].posY = this.nAllTop + 60;
        this.actionSlots[3].posX = this.nAllLeft + 70;
        this.actionSlots[3].posY = this.nAllTop + 105;
        for (int i = 0; i < 4; i++) {
            switch (this.game.players[i].action) {
                case 1:
                    canvas.drawBitmap(this.actionBitmaps[0], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                case 2:
                    canvas.drawBitmap(this.actionBitmaps[1], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                case 3:
                    canvas.drawBitmap(this.actionBitmaps[2], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                case 4:
                    canvas.drawBitmap(this.actionBitmaps[3], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                default:
                    break;
            }
        }
    }

    public void DrawFlatActionPad(Canvas canvas) {
        this.actionSlots[0].posX = this.nAllLeft + 757;
        this.actionSlots[0].posY = this.nAllTop + 435;
        this.actionSlots[1].posX = this.nAllLeft + 1015;
        this.actionSlots[1].posY = this.nAllTop + 150;
        this.actionSlots[2].posX = this.nAllLeft + 745;
        this.actionSlots[2].posY = this.nAllTop + 100;
        this.actionSlots[3].posX = this.nAllLeft + 250;
        this.actionSlots[3].posY = this.nAllTop + 200;
        for (int i = 0; i < 4; i++) {
            switch (this.game.players[i].action) {
                case 1:
                    canvas.drawBitmap(this.actionBitmaps[0], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                case 2:
                    canvas.drawBitmap(this.actionBitmaps[1], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                case 3:
                    canvas.drawBitmap(this.actionBitmaps[2], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                case 4:
                    canvas.drawBitmap(this.actionBitmaps[3], (float) this.actionSlots[i].posX, (float) this.actionSlots[i].posY, null);
                    break;
                default:
                    break;
            }
        }
    }

    public void DrawFlatAvatar(Canvas canvas) {
        if (!this.engine.m_bNetGame) {
            int avatarPosX0;
            int avatarPosY0;
            int avatarPosX1;
            int avatarPosY1;
            int avatarPosX2;
            int avatarPosY2;
            int avatarPosX3;
            int avatarPosY3;
            int digitPosX0;
            int digitPosY0;
            int digitPosX1;
            int digitPosY1;
            int digitPosX2;
            int digitPosY2;
            int digitPosX3;
            int digitPosY3;
            int scorePosX0;
            int scorePosY0;
            int scorePosX1;
            int scorePosY1;
            int scorePosX2;
            int scorePosY2;
            int scorePosX3;
            int scorePosY3;
            if (this.nWidth >= 800) {
                avatarPosX0 = changePix_X(0, this.nWidth);
                avatarPosY0 = changePix_Y(329, this.nHeight);
                avatarPosX1 = changePix_X(750, this.nWidth);
                avatarPosY1 = changePix_Y(110, this.nHeight);
                avatarPosX2 = changePix_X(550, this.nWidth);
                avatarPosY2 = changePix_Y(0, this.nHeight);
                avatarPosX3 = changePix_X(0, this.nWidth);
                avatarPosY3 = changePix_Y(110, this.nHeight);
                digitPosX0 = changePix_X(55, this.nWidth);
                digitPosY0 = changePix_Y(339, this.nHeight);
                digitPosX1 = changePix_X(725, this.nWidth);
                digitPosY1 = changePix_Y(170, this.nHeight);
                digitPosX2 = changePix_X(600, this.nWidth);
                digitPosY2 = changePix_Y(0, this.nHeight);
                digitPosX3 = changePix_X(0, this.nWidth);
                digitPosY3 = changePix_Y(170, this.nHeight);
                scorePosX0 = changePix_X(55, this.nWidth);
                scorePosY0 = changePix_Y(364, this.nHeight);
                scorePosX1 = changePix_X(725, this.nWidth);
                scorePosY1 = changePix_Y(195, this.nHeight);
                scorePosX2 = changePix_X(600, this.nWidth);
                scorePosY2 = changePix_Y(25, this.nHeight);
                scorePosX3 = changePix_X(0, this.nWidth);
                scorePosY3 = changePix_Y(195, this.nHeight);
            } else {
                avatarPosX0 = 0;
                avatarPosY0 = 329;
                avatarPosX1 = 750;
                avatarPosY1 = 110;
                avatarPosX2 = 550;
                avatarPosY2 = 0;
                avatarPosX3 = 0;
                avatarPosY3 = 110;
                digitPosX0 = 55;
                digitPosY0 = 339;
                digitPosX1 = 725;
                digitPosY1 = 170;
                digitPosX2 = 600;
                digitPosY2 = 0;
                digitPosX3 = 0;
                digitPosY3 = 170;
                scorePosX0 = 55;
                scorePosY0 = 364;
                scorePosX1 = 725;
                scorePosY1 = 195;
                scorePosX2 = 600;
                scorePosY2 = 25;
                scorePosX3 = 0;
                scorePosY3 = 195;
            }
            canvas.drawBitmap(this.avatarBitmaps[this.engine.dealOrder[0]], (float) avatarPosX0, (float) avatarPosY0, null);
            canvas.drawBitmap(this.avatarBitmaps[this.engine.dealOrder[1]], (float) avatarPosX1, (float) avatarPosY1, null);
            canvas.drawBitmap(this.avatarBitmaps[this.engine.dealOrder[2]], (float) avatarPosX2, (float) avatarPosY2, null);
            canvas.drawBitmap(this.avatarBitmaps[this.engine.dealOrder[3]], (float) avatarPosX3, (float) avatarPosY3, null);
            canvas.drawBitmap(this.numberBitmaps[this.engine.dealOrder[0]], (float) digitPosX0, (float) digitPosY0, null);
            canvas.drawBitmap(this.numberBitmaps[this.engine.dealOrder[1]], (float) digitPosX1, (float) digitPosY1, null);
            canvas.drawBitmap(this.numberBitmaps[this.engine.dealOrder[2]], (float) digitPosX2, (float) digitPosY2, null);
            canvas.drawBitmap(this.numberBitmaps[this.engine.dealOrder[3]], (float) digitPosX3, (float) digitPosY3, null);
            DrawNum(canvas, this.game.players[0].score, scorePosX0, scorePosY0);
            DrawNum(canvas, this.game.players[1].score, scorePosX1, scorePosY1);
            DrawNum(canvas, this.game.players[2].score, scorePosX2, scorePosY2);
            DrawNum(canvas, this.game.players[3].score, scorePosX3, scorePosY3);
        }
    }

    public void DrawFlatAvatarM(Canvas canvas) {
        if (!this.engine.m_bNetGame) {
            canvas.drawBitmap(this.avatarBitmaps[this.engine.dealOrder[0]], 0.0f, (float) ((this.nHeight - this.avatarBitmaps[0].getHeight()) - this.mjheight), null);
            canvas.drawBitmap(this.avatarBitmaps[this.engine.dealOrder[1]], (float) (this.nWidth - this.avatarBitmaps[1].getWidth()), 80.0f, null);
            canvas.drawBitmap(this.avatarBitmaps[this.engine.dealOrder[2]], (float) (this.nAllLeft + 320), 0.0f, null);
            canvas.drawBitmap(this.avatarBitmaps[this.engine.dealOrder[3]], 0.0f, 80.0f, null);
            canvas.drawBitmap(this.numberBitmaps[this.engine.dealOrder[0]], (float) (this.avatarBitmaps[0].getWidth() + 5), (float) ((this.nHeight - 31) - this.mjheight), null);
            canvas.drawBitmap(this.numberBitmaps[this.engine.dealOrder[1]], (float) (this.nWidth - this.avatarBitmaps[1].getWidth()), (float) (this.avatarBitmaps[1].getHeight() + 80), null);
            canvas.drawBitmap(this.numberBitmaps[this.engine.dealOrder[2]], (float) ((this.nAllLeft + 320) + this.avatarBitmaps[2].getWidth()), 0.0f, null);
            canvas.drawBitmap(this.numberBitmaps[this.engine.dealOrder[3]], 0.0f, (float) (this.avatarBitmaps[3].getHeight() + 80), null);
            DrawNum(canvas, this.game.players[0].score, this.avatarBitmaps[0].getWidth() + 5, ((this.nHeight - 31) - this.mjheight) + 17);
            DrawNum(canvas, this.game.players[1].score, this.nWidth - this.avatarBitmaps[1].getWidth(), (this.avatarBitmaps[1].getHeight() + 80) + 17);
            DrawNum(canvas, this.game.players[2].score, (this.nAllLeft + 320) + this.avatarBitmaps[2].getWidth(), 17);
            DrawNum(canvas, this.game.players[3].score, 0, (this.avatarBitmaps[3].getHeight() + 80) + 17);
        }
    }

    public void DrawFlatCC(Canvas canvas, char[] ncc) {
        int i;
        int initx = (this.nWidth - (this.ccBitmaps[0].getWidth() * 18)) / 2;
        for (i = 0; i < 18; i++) {
            if (ncc[i + 36] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + this.wallOffsetY) + 62), null);
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) (((this.nAllTop + this.wallOffsetY) + 62) - 5), null);
            } else if (ncc[i + 36] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + this.wallOffsetY) + 62), null);
            }
        }
        for (i = 0; i < 18; i++) {
            if (ncc[17 - i] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + this.wallOffsetY) + 300), null);
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) (((this.nAllTop + this.wallOffsetY) + 300) - 5), null);
            } else if (ncc[17 - i] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + this.wallOffsetY) + 300), null);
            }
        }
        initx = (this.nAllTop + 50) + this.wallOffsetY;
        for (i = 0; i < 18; i++) {
            if (ncc[35 - i] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 142), (float) ((i * 15) + initx), null);
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 142), (float) (((i * 15) + initx) - 8), null);
            } else if (ncc[35 - i] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 142), (float) ((i * 15) + initx), null);
            }
        }
        for (i = 0; i < 18; i++) {
            if (ncc[i + 54] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 620), (float) ((i * 15) + initx), null);
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 620), (float) (((i * 15) + initx) - 8), null);
            } else if (ncc[i + 54] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 620), (float) ((i * 15) + initx), null);
            }
        }
    }

    public void DrawFlatCCH(Canvas canvas, char[] ncc) {
        int i;
        int initx = (this.nWidth - (this.ccBitmaps[0].getWidth() * 18)) / 2;
        for (i = 0; i < 18; i++) {
            if (ncc[i + 36] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + 30) + 90), null);
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) (((this.nAllTop + 30) + 90) - 10), null);
            } else if (ncc[i + 36] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + 30) + 90), null);
            }
        }
        for (i = 0; i < 18; i++) {
            if (ncc[17 - i] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) (this.nAllTop + 459), null);
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + 459) - 10), null);
            } else if (ncc[17 - i] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) (this.nAllTop + 459), null);
            }
        }
        initx = this.nAllTop + 95;
        for (i = 0; i < 18; i++) {
            if (ncc[35 - i] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 143), (float) ((i * 19) + initx), null);
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 143), (float) (((i * 19) + initx) - 8), null);
            } else if (ncc[35 - i] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 143), (float) ((i * 19) + initx), null);
            }
        }
        for (i = 0; i < 18; i++) {
            if (ncc[i + 54] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 800), (float) ((i * 19) + initx), null);
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 800), (float) (((i * 19) + initx) - 8), null);
            } else if (ncc[i + 54] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 800), (float) ((i * 19) + initx), null);
            }
        }
    }

    public void DrawFlatCCM(Canvas canvas, char[] ncc) {
        int i;
        int initx = ((this.nWidth - (this.ccBitmaps[0].getWidth() * 18)) / 2) + this.nAllLeft;
        for (i = 0; i < 18; i++) {
            if (ncc[i + 36] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + 50) + 26), null);
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) (((this.nAllTop + 50) + 26) - 3), null);
            } else if (ncc[i + 36] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + 50) + 26), null);
            }
        }
        for (i = 0; i < 18; i++) {
            if (ncc[17 - i] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + 30) + 217), null);
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) (((this.nAllTop + 30) + 217) - 3), null);
            } else if (ncc[17 - i] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + 30) + 217), null);
            }
        }
        initx = (this.nAllTop + 42) + 20;
        for (i = 0; i < 18; i++) {
            if (ncc[35 - i] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 70), (float) ((i * 9) + initx), null);
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 70), (float) (((i * 9) + initx) - 4), null);
            } else if (ncc[35 - i] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 70), (float) ((i * 9) + initx), null);
            }
        }
        for (i = 0; i < 18; i++) {
            if (ncc[i + 54] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 390), (float) ((i * 9) + initx), null);
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 390), (float) (((i * 9) + initx) - 4), null);
            } else if (ncc[i + 54] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[1], (float) (this.nAllLeft + 390), (float) ((i * 9) + initx), null);
            }
        }
    }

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
		x0 = wallOffsetY + 100 - 20;
		x1 = wallOffsetY + 100 - 20;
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
		x0 = wallOffsetY + 255 - 10 + 20;
		x1 = wallOffsetY + 255 - 10 + 20;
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

    /* 平面样式：东家 */
    public void DrawFlatPE(Canvas canvas) {
        int yGiveTop = 90;
        int ygap = 23;
        int y = 43;
        int yGang = 40;
        int xGiveTop = 675;
        // Layout values are literal for views narrower than 800 and go through
        // changePix_X/changePix_Y otherwise. Offsets like changePix_Y(5, nHeight) are converted in
        // both cases.
        if (nWidth >= 800) {
            yGiveTop = changePix_Y(90, nHeight);
            ygap = changePix_Y(23, nHeight);
            y = changePix_Y(43, nHeight);
            yGang = changePix_Y(40, nHeight);
            xGiveTop = changePix_X(675, nWidth);
        }
        // A winning tile replaces the drawn-tile marker and pushes the hand down by 20. Only one
        // of the two is ever drawn.
        if (game.players[1].bhu) {
            yGiveTop += changePix_Y(20, nHeight);
            DrawCCMj(canvas, game.players[1].tempCard, xGiveTop, yGiveTop - ygap - changePix_Y(5, nHeight), 1);
        } else if (game.players[1].bHand) {
            canvas.drawBitmap(backBitmaps[1], xGiveTop,
                    yGiveTop - changePix_Y(21, nHeight), null); //暗牌
        }

        if (game.state == Game.gsPlay) {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                canvas.drawBitmap(backBitmaps[1], xGiveTop, yGiveTop + i * changePix_Y(18, nHeight), null); //手牌
            }
            // The cursor moves to the last back tile plus y, so with no tiles it moves up by one
            // 18-pixel step before adding y.
            yGiveTop += (game.players[1].CardNum - 1) * changePix_Y(18, nHeight) + y;
        } else {
            yGiveTop += changePix_Y(5, nHeight);
            for (int i = 0; i < game.players[1].CardNum; i++) { //手牌
                DrawCCMj(canvas, game.players[1].Mj[i], xGiveTop, yGiveTop + i * ygap, 1);
            }
            yGiveTop += (game.players[1].CardNum - 1) * ygap + yGang + changePix_Y(5, nHeight);
        }

        // Each meld takes three tile steps plus a 5-pixel gap. A fourth (kong) tile is drawn over
        // the middle one, shifted up, so a kong takes no more room than a pong. mj must hold three
        // entries, and four when size is 4.
        for (int i = 0; i < game.players[1].gMjNum; i++) { //副牌
            DrawCCMj(canvas, game.players[1].gMj[i].primary[0], xGiveTop, yGiveTop, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].primary[1], xGiveTop, yGiveTop + ygap, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].primary[2], xGiveTop, yGiveTop + ygap * 2, 1);
            if (game.players[1].gMj[i].size == 4)
                DrawCCMj(canvas, game.players[1].gMj[i].primary[3], xGiveTop, yGiveTop + ygap - changePix_Y(5, nHeight), 1); //杠
            yGiveTop += ygap * 3 + changePix_Y(5, nHeight);
        }
    }

    /**
     * This is the fixed-pixel handheld layout for seat 1, offset by nAllLeft/nAllTop. It needs
     * backBitmaps[1] and backTileBitmaps[0].
     */
    public void DrawFlatPEH(Canvas canvas) { //东家
        int yGiveTop = nAllTop + 88;
        int xGiveTop = nAllLeft + 860 + 20;
        final int ygap = 23;
        if (game.players[1].bhu) {
            yGiveTop += 20;
            DrawCCMj(canvas, game.players[1].tempCard, xGiveTop, yGiveTop - ygap - 15, 1);
        } else if (game.players[1].bHand) {
            canvas.drawBitmap(backBitmaps[1], xGiveTop,
                    yGiveTop - ygap - 8, null);
        }

        if (game.state == Game.gsPlay) {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                canvas.drawBitmap(backBitmaps[1], xGiveTop, yGiveTop + i * ygap, null);
            }
            yGiveTop += game.players[1].CardNum * ygap + 5;
        } else {
            yGiveTop += 10;
            for (int i = 0; i < game.players[1].CardNum; i++) {
                // Face-up tiles step by 30 rather than ygap, while face-down ones step by ygap
                // (23). Melds below also use 30.
                DrawCCMj(canvas, game.players[1].Mj[i], xGiveTop, yGiveTop + i * 30, 1);
            }
            yGiveTop += (game.players[1].CardNum - 1) * 30 + backTileBitmaps[0].getHeight() + 5;
        }

        for (int i = 0; i < game.players[1].gMjNum; i++) {
            DrawCCMj(canvas, game.players[1].gMj[i].primary[0], xGiveTop, yGiveTop, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].primary[1], xGiveTop, yGiveTop + 30, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].primary[2], xGiveTop, yGiveTop + 60, 1);
            if (game.players[1].gMj[i].size == 4)
                DrawCCMj(canvas, game.players[1].gMj[i].primary[3], xGiveTop, yGiveTop + 30 - 10, 1);
            yGiveTop += 90 + 5;
        }
    }

    public void DrawFlatPEM(Canvas canvas) { //东家
        int yGiveTop = nAllTop + 45 + 6;
        int xGiveTop = nAllLeft + 418;
        final int ygap = 16;
        if (game.players[1].bhu) {
            DrawCCMj(canvas, game.players[1].tempCard, xGiveTop, yGiveTop - 5, 1);
            // The winning tile is drawn first, and the hand starts just under it, overlapping it
            // by 5 pixels.
            yGiveTop += backTileBitmaps[0].getHeight() - 5;
        } else if (game.players[1].bHand) {
            canvas.drawBitmap(backBitmaps[1], xGiveTop,
                    yGiveTop - 18, null);
        }

        // When state is 1 this seat's hand is drawn face down with 12-pixel steps. Otherwise
        // it is drawn face up with 16-pixel steps, so the two branches advance the cursor by
        // different amounts.
        if (game.state == Game.gsPlay) {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                canvas.drawBitmap(backBitmaps[1], xGiveTop, yGiveTop + i * 12, null);
            }
            yGiveTop += (game.players[1].CardNum - 1) * 12 + backBitmaps[1].getHeight();
        } else {
            yGiveTop += 5;
            for (int i = 0; i < game.players[1].CardNum; i++) {
                DrawCCMj(canvas, game.players[1].Mj[i], xGiveTop, yGiveTop + i * ygap, 1);
            }
            yGiveTop += (game.players[1].CardNum - 1) * ygap + backTileBitmaps[0].getHeight() + 5;
        }

        for (int i = 0; i < game.players[1].gMjNum; i++) {
            DrawCCMj(canvas, game.players[1].gMj[i].primary[0], xGiveTop, yGiveTop, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].primary[1], xGiveTop, yGiveTop + ygap, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].primary[2], xGiveTop, yGiveTop + ygap * 2, 1);
            if (game.players[1].gMj[i].size == 4)
                DrawCCMj(canvas, game.players[1].gMj[i].primary[3], xGiveTop, yGiveTop + ygap - 10, 1);
            yGiveTop += ygap * 3 + 5;
        }
    }

    /**
     * This is the tablet layout for seat 1. The winning tile takes a full tile height above the
     * hand instead of sitting over it.
     */
    public void DrawFlatPEPad(Canvas canvas) { //平板版 东家
        int yGiveTop = nAllTop + 120;
        int xGiveTop = nAllLeft + 1100;
        final int ygap = 23;
        if (game.players[1].bhu) {
            DrawCCMj(canvas, game.players[1].tempCard, xGiveTop, yGiveTop, 1);
            yGiveTop += backTileBitmaps[0].getHeight();
        } else if (game.players[1].bHand) {
            canvas.drawBitmap(backBitmaps[1], xGiveTop,
                    yGiveTop - ygap - 8, null);
        }

        if (game.state == Game.gsPlay) {
            for (int i = 0; i < game.players[1].CardNum; i++) {
                canvas.drawBitmap(backBitmaps[1], xGiveTop, yGiveTop + i * ygap, null);
            }
            yGiveTop += game.players[1].CardNum * ygap + 5;
        } else {
            yGiveTop += 10;
            for (int i = 0; i < game.players[1].CardNum; i++) {
                DrawCCMj(canvas, game.players[1].Mj[i], xGiveTop, yGiveTop + i * 30, 1);
            }
            yGiveTop += (game.players[1].CardNum - 1) * 30 + backTileBitmaps[0].getHeight() + 5;
        }

        for (int i = 0; i < game.players[1].gMjNum; i++) {
            DrawCCMj(canvas, game.players[1].gMj[i].primary[0], xGiveTop, yGiveTop, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].primary[1], xGiveTop, yGiveTop + 30, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].primary[2], xGiveTop, yGiveTop + 60, 1);
            if (game.players[1].gMj[i].size == 4)
                DrawCCMj(canvas, game.players[1].gMj[i].primary[3], xGiveTop, yGiveTop + 30 - 10, 1);
            yGiveTop += 90 + 5;
        }
    }

    /* 平面样式：北家 */
    public void DrawFlatPN(Canvas canvas) {
        int yGiveTop = 70;
        int xGiveTop = 156;
        int gapx = 32;
        int gapx2 = 32;
        if (nWidth >= 800) {
            yGiveTop = changePix_Y(70, nHeight);
            gapx = changePix_X(32, nWidth);
            gapx2 = changePix_X(32, nWidth);
            changePix_Y(48, nHeight);
            xGiveTop = changePix_X(156, nWidth);
            changePix_X(15, nWidth);
            changePix_Y(43, nHeight);
        }
        if (game.players[2].bhu) {
            DrawCCMj(canvas, game.players[2].tempCard, xGiveTop, yGiveTop, 2);
            xGiveTop += gapx2 + changePix_X(10, nWidth);
        } else if (game.players[2].bHand) {
            canvas.drawBitmap(backBitmaps[2], xGiveTop - gapx2 - changePix_X(3, nWidth),
                    yGiveTop, null);
        }

        // The face-down branch steps by the back bitmap's width and the face-up branch steps by
        // gapx. Either way, 10 pixels separate the hand from the melds.
        if (game.state == Game.gsPlay) {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                canvas.drawBitmap(backBitmaps[2], xGiveTop + backBitmaps[2].getWidth() * i, yGiveTop, null);
            }
            xGiveTop += backBitmaps[2].getWidth() * game.players[2].CardNum + changePix_X(10, nWidth);
        } else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], xGiveTop + i * gapx, yGiveTop, 2);
            }
            xGiveTop += game.players[2].CardNum * gapx + changePix_X(10, nWidth);
        }

        for (int i = 0; i < game.players[2].gMjNum; i++) {
            DrawCCMj(canvas, game.players[2].gMj[i].primary[0], xGiveTop, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].primary[1], xGiveTop + gapx, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].primary[2], xGiveTop + gapx * 2, yGiveTop, 2);
            if (game.players[2].gMj[i].size == 4)
                DrawCCMj(canvas, game.players[2].gMj[i].primary[3], xGiveTop + gapx, yGiveTop - changePix_Y(10, nHeight), 2);
            xGiveTop += gapx * 3 + changePix_X(10, nWidth);
        }
    }

    /**
     * Seat 2 runs as a horizontal row, and xGiveTop moves right past the hand and each meld. It
     * needs handTilesTop[0] and backBitmaps[2].
     */
    public void DrawFlatPNH(Canvas canvas) {
        // This centres a 14-tile row plus 40 pixels of spacing. With tiles 30 wide on a 1280-wide
        // view, x = (1280 - 420 - 40) / 2 = 410.
        int xGiveTop = (nWidth - handTilesTop[0].getWidth() * 14 - 40) / 2;
        int yGiveTop = nAllTop + 64;
        int gapJian = handTilesTop[0].getWidth();
        if (game.players[2].bhu) {
            DrawCCMj(canvas, game.players[2].tempCard, xGiveTop, yGiveTop, 2);
            xGiveTop += handTilesTop[0].getWidth() + 10;
        } else if (game.players[2].bHand) {
            canvas.drawBitmap(backBitmaps[2], xGiveTop - handTilesTop[0].getWidth() - 3,
                    yGiveTop, null);
        }

        if (game.state == Game.gsPlay) {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                canvas.drawBitmap(backBitmaps[2], xGiveTop + backBitmaps[2].getWidth() * i, yGiveTop, null);
            }
            xGiveTop += backBitmaps[2].getWidth() * game.players[2].CardNum + 10;
        } else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], xGiveTop + i * gapJian, yGiveTop, 2);
            }
            xGiveTop += game.players[2].CardNum * gapJian + 10;
        }

        for (int i = 0; i < game.players[2].gMjNum; i++) {
            DrawCCMj(canvas, game.players[2].gMj[i].primary[0], xGiveTop, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].primary[1], xGiveTop + gapJian, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].primary[2], xGiveTop + gapJian * 2, yGiveTop, 2);
            if (game.players[2].gMj[i].size == 4)
                DrawCCMj(canvas, game.players[2].gMj[i].primary[3], xGiveTop + gapJian, yGiveTop - 10, 2);
            xGiveTop += gapJian * 3 + 10;
        }
    }

    /**
     * Same as the handheld north layout, but anchored at nAllLeft + 100 with 8-pixel gaps instead
     * of centred.
     */
    public void DrawFlatPNM(Canvas canvas) {
        int xGiveTop = nAllLeft + 100;
        int yGiveTop = nAllTop + 50;
        int gapJian = handTilesTop[0].getWidth();
        if (game.players[2].bhu) {
            DrawCCMj(canvas, game.players[2].tempCard, xGiveTop, yGiveTop, 2);
            xGiveTop += handTilesTop[0].getWidth() + 8;
        } else if (game.players[2].bHand) {
            canvas.drawBitmap(backBitmaps[2], xGiveTop - handTilesTop[0].getWidth() - 3,
                    yGiveTop, null);
        }

        if (game.state == Game.gsPlay) {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                canvas.drawBitmap(backBitmaps[2], xGiveTop + backBitmaps[2].getWidth() * i, yGiveTop, null);
            }
            xGiveTop += backBitmaps[2].getWidth() * game.players[2].CardNum + 10;
        } else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], xGiveTop + i * gapJian, yGiveTop, 2);
            }
            xGiveTop += game.players[2].CardNum * gapJian + 8;
        }
        // The melds share the hand's row, so y is the same value the hand used.
        yGiveTop = nAllTop + 50;
        for (int i = 0; i < game.players[2].gMjNum; i++) {
            DrawCCMj(canvas, game.players[2].gMj[i].primary[0], xGiveTop, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].primary[1], xGiveTop + gapJian, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].primary[2], xGiveTop + gapJian * 2, yGiveTop, 2);
            if (game.players[2].gMj[i].size == 4)
                DrawCCMj(canvas, game.players[2].gMj[i].primary[3], xGiveTop + gapJian, yGiveTop - 10, 2);
            xGiveTop += gapJian * 3 + 8;
        }
    }

    public void DrawFlatPNPad(Canvas canvas) {
        // This uses the same centring as the handheld layout: 14 tile widths plus 40 pixels,
        // halved from the spare width.
        int xGiveTop = (nWidth - handTilesTop[0].getWidth() * 14 - 40) / 2;
        int yGiveTop = nAllTop + 80;
        int gapJian = handTilesTop[0].getWidth();
        if (game.players[2].bhu) {
            DrawCCMj(canvas, game.players[2].tempCard, xGiveTop, yGiveTop, 2);
            xGiveTop += handTilesTop[0].getWidth() + 10;
        } else if (game.players[2].bHand) {
            canvas.drawBitmap(backBitmaps[2], xGiveTop - handTilesTop[0].getWidth() - 3,
                    yGiveTop, null);
        }

        if (game.state == Game.gsPlay) {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                canvas.drawBitmap(backBitmaps[2], xGiveTop + backBitmaps[2].getWidth() * i, yGiveTop, null);
            }
            xGiveTop += backBitmaps[2].getWidth() * game.players[2].CardNum + 10;
        } else {
            for (int i = 0; i < game.players[2].CardNum; i++) {
                DrawCCMj(canvas, game.players[2].Mj[i], xGiveTop + i * gapJian, yGiveTop, 2);
            }
            xGiveTop += game.players[2].CardNum * gapJian + 10;
        }

        for (int i = 0; i < game.players[2].gMjNum; i++) {
            DrawCCMj(canvas, game.players[2].gMj[i].primary[0], xGiveTop, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].primary[1], xGiveTop + gapJian, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].primary[2], xGiveTop + gapJian * 2, yGiveTop, 2);
            if (game.players[2].gMj[i].size == 4)
                DrawCCMj(canvas, game.players[2].gMj[i].primary[3], xGiveTop + gapJian, yGiveTop - 10, 2);
            xGiveTop += gapJian * 3 + 10;
        }
    }

    /* 平面样式：南家 */
    public void DrawFlatPS(Canvas canvas) {
        // The hand is right-aligned against an 800-pixel reference row, leaving one 56-pixel slot
        // plus a 20-pixel gap for the drawn tile at 800 - 56. With 10 tiles, x = 800 - 560 - 56 -
        // 20 = 164, and the hand ends at 724, 20 pixels left of the drawn tile at 744.
        int xGiveTopTop = 800 - game.players[0].CardNum * 56 - 56 - 20
                + 0;
        int yGiveTopTop = 399;
        int gapx = 56;
        int gapx2 = 32;
        int gapy = 48;
        if (nWidth >= 800) {
            yGiveTopTop = changePix_Y(399, nHeight);

            gapx = changePix_X(56, nWidth);
            changePix_Y(81, nHeight);

            // The x computed above is converted as a whole, after the card count has been applied.
            xGiveTopTop = changePix_X(xGiveTopTop, nWidth);

            gapx2 = changePix_X(32, nWidth);
            gapy = changePix_Y(48, nHeight);
        }

        for (int i = 0; i < game.players[0].CardNum; i++) { //手中牌,箭头
            DrawMj(canvas, game.players[0].Mj[i],
                    xGiveTopTop + i * gapx,
                    yGiveTopTop, 0);
            // An arrow is drawn over each tile whose m_bEnabled entry is false.
            if (!game.players[0].m_bEnabled[i])
                canvas.drawBitmap(arrowBitmap, xGiveTopTop + i * gapx,
                        yGiveTopTop, null);
        }

        int xGiveTop = 0;
        // Melds sit at the left edge, one meld height (gapy) above the bottom of a 480-high
        // reference screen.
        for (int i = 0; i < game.players[0].gMjNum; i++) { //我的副牌
            DrawCCMj(canvas, game.players[0].gMj[i].primary[0], xGiveTop, changePix_Y(480, nHeight)
                    - 0 - gapy, 0);
            DrawCCMj(canvas, game.players[0].gMj[i].primary[1],
                    xGiveTop + bottomGivedBitmaps[0].getWidth(),
                    changePix_Y(480, nHeight) - 0 - gapy, 0);
            DrawCCMj(canvas, game.players[0].gMj[i].primary[2],
                    xGiveTop + bottomGivedBitmaps[0].getWidth() * 2,
                    changePix_Y(480, nHeight) - 0 - gapy, 0);
            if (game.players[0].gMj[i].size == 4)
                DrawCCMj(canvas, game.players[0].gMj[i].primary[3],
                        xGiveTop + bottomGivedBitmaps[0].getWidth(),
                        changePix_Y(480, nHeight) - 0 - gapy - changePix_Y(10, nHeight), 0); //我的副牌
            xGiveTop += gapx2 * 3 + changePix_X(10, nWidth);
        }

        /* 摸起的牌 */
        if (game.players[0].bhu)
            DrawMj(canvas, game.players[0].tempCard, changePix_X(800, nWidth)
                    - gapx + 0, yGiveTopTop, 0);
        else if (game.players[0].bHand) {
            DrawMj(canvas, game.players[0].HandMj,
                    changePix_X(800, nWidth) - gapx + 0, yGiveTopTop, 0);
            // m_bEnabled is indexed at CardNum for the drawn tile, so it must hold at least
            // CardNum + 1 entries.
            if (!game.players[0].m_bEnabled[game.players[0].CardNum])
                canvas.drawBitmap(arrowBitmap,
                        changePix_X(800, nWidth) - gapx + 0, yGiveTopTop, null); //箭头
        }
    }

    /**
     * Draws the local seat: the hand with arrows, melds along the bottom edge, and the drawn or
     * winning tile at the right edge of the 960 band.
     */
    public void DrawFlatPSH(Canvas canvas) {
        int xGiveTopTop;
        xGiveTopTop = (engine.screenWidth - 960) / 2;
        int yGiveTopTop = nHeight - mjheight - 0;
        int gapJian = mjwidth;
        /* 手中牌 */

        xGiveTopTop += ((960 - mjwidth * game.players[0].CardNum) - mjwidth - 8);

        for (int i = 0; i < game.players[0].CardNum; i++) { //手中牌,箭头
            DrawMj(canvas, game.players[0].Mj[i],
                    xGiveTopTop + i * gapJian,
                    yGiveTopTop, 0);
            if (!game.players[0].m_bEnabled[i])
                canvas.drawBitmap(arrowBitmap, xGiveTopTop + i * gapJian,
                        yGiveTopTop, null);
        }

        int xGiveTop = 0;
        // Melds sit on the bottom edge, one meld bitmap high, starting at x = 0.
        int yGap = nHeight - 0 - bottomGivedBitmaps[0].getHeight();
        for (int i = 0; i < game.players[0].gMjNum; i++) { //我的副牌
            DrawCCMj(canvas, game.players[0].gMj[i].primary[0], xGiveTop, yGap, 0);
            DrawCCMj(canvas, game.players[0].gMj[i].primary[1],
                    xGiveTop + bottomGivedBitmaps[0].getWidth(), yGap, 0);
            DrawCCMj(canvas, game.players[0].gMj[i].primary[2],
                    xGiveTop + bottomGivedBitmaps[0].getWidth() * 2, yGap, 0);
            if (game.players[0].gMj[i].size == 4)
                DrawCCMj(canvas, game.players[0].gMj[i].primary[3],
                        xGiveTop + bottomGivedBitmaps[0].getWidth(), yGap - 10, 0); //我的副牌
            xGiveTop += bottomGivedBitmaps[0].getWidth() * 3 + 10;
        }

        /* 摸起的牌 */
        if (game.players[0].bhu)
            DrawMj(canvas, game.players[0].tempCard, (engine.screenWidth - 960) / 2 + (960 - mjwidth), yGiveTopTop, 0);
        else if (game.players[0].bHand) {
            DrawMj(canvas, game.players[0].HandMj,
                    (engine.screenWidth - 960) / 2 + (960 - mjwidth), yGiveTopTop, 0);
            // m_bEnabled needs a slot at index CardNum for the drawn tile, one past the last hand
            // tile.
            if (!game.players[0].m_bEnabled[game.players[0].CardNum])
                canvas.drawBitmap(arrowBitmap,
                        (engine.screenWidth - 960) / 2 + (960 - mjwidth), yGiveTopTop, null); //箭头
        }
    }

    public void DrawFlatPSM(Canvas g) {
        // Right-aligns the hand so it ends mjwidth + 10 short of nAllLeft + 480, where the drawn
        // or winning tile goes. Example: mjwidth 45, seven cards, nAllLeft 0 gives X = 480 - 315 -
        // 45 - 10 = 110; the row ends at 425 and the extra tile starts at 435.
        int X = this.nAllLeft + 480 - this.mjwidth * this.game.players[0].CardNum - this.mjwidth - 10;
        int Y = this.nHeight - this.mjheight - 0;
        int i = 0;
        while (i < this.game.players[0].CardNum) {
            DrawMj(g, this.game.players[0].Mj[i], (this.mjwidth * i) + X, Y, 0);
            if (!this.game.players[0].m_bEnabled[i]) {
                g.drawBitmap(this.arrowBitmap, (float) ((this.mjwidth * i) + X), (float) Y, null);
            }
            i++;
        }
        int tx = 0;
        int t = 0;
        while (t < this.game.players[0].gMjNum) {
            DrawCCMj(g, this.game.players[0].gMj[t].primary[0], tx, this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight(), 0);
            DrawCCMj(g, this.game.players[0].gMj[t].primary[1], this.bottomGivedBitmaps[0].getWidth() + tx, this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight(), 0);
            DrawCCMj(g, this.game.players[0].gMj[t].primary[2], (this.bottomGivedBitmaps[0].getWidth() * 2) + tx, this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight(), 0);
            if (this.game.players[0].gMj[t].size == 4) {
                // The fourth tile of a four-tile meld is drawn over the middle one, raised 10
                // pixels.
                DrawCCMj(g, this.game.players[0].gMj[t].primary[3], this.bottomGivedBitmaps[0].getWidth() + tx, (this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight()) - 10, 0);
            }
            // Each meld advances three tile widths plus a 10-pixel gap.
            tx = ((this.bottomGivedBitmaps[0].getWidth() * 3) + tx) + 10;
            t++;
        }
        // A winning tile takes the extra slot instead of the drawn tile; only one of them is
        // shown.
        if (this.game.players[0].bhu) {
            DrawMj(g, this.game.players[0].tempCard, this.nAllLeft + (480 - this.mjwidth), Y, 0);
        } else if (this.game.players[0].bHand) {
            DrawMj(g, this.game.players[0].HandMj, this.nAllLeft + (480 - this.mjwidth), Y, 0);
            // The drawn tile's enabled flag sits at index CardNum, so m_bEnabled needs CardNum + 1
            // entries.
            if (!this.game.players[0].m_bEnabled[this.game.players[0].CardNum]) {
                g.drawBitmap(this.arrowBitmap, (float) (this.nAllLeft + (480 - this.mjwidth)), (float) Y, null);
            }
        }
    }

    public void DrawFlatPSPad(Canvas g) {
        // Same layout as DrawFlatPSM inside a 1280-wide band centred on the screen; e.g.
        // screenWidth 1920 gives an offset of 320. This offset does not use nAllLeft.
        int X = (this.engine.screenWidth - 1280) / 2 + (1280 - (this.mjwidth * this.game.players[0].CardNum) - this.mjwidth - 8);
        int Y = this.nHeight - this.mjheight - 0;
        for (int i = 0; i < this.game.players[0].CardNum; i++) {
            DrawMj(g, this.game.players[0].Mj[i], (this.mjwidth * i) + X, Y, 0);
            if (!this.game.players[0].m_bEnabled[i]) {
                g.drawBitmap(this.arrowBitmap, (float) ((this.mjwidth * i) + X), (float) Y, null);
            }
        }
        int tx = 0;
        for (int t = 0; t < this.game.players[0].gMjNum; t++) {
            DrawCCMj(g, this.game.players[0].gMj[t].primary[0], tx, this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight(), 0);
            DrawCCMj(g, this.game.players[0].gMj[t].primary[1], this.bottomGivedBitmaps[0].getWidth() + tx, this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight(), 0);
            DrawCCMj(g, this.game.players[0].gMj[t].primary[2], (this.bottomGivedBitmaps[0].getWidth() * 2) + tx, this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight(), 0);
            if (this.game.players[0].gMj[t].size == 4) {
                DrawCCMj(g, this.game.players[0].gMj[t].primary[3], this.bottomGivedBitmaps[0].getWidth() + tx, (this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight()) - 10, 0);
            }
            tx = ((this.bottomGivedBitmaps[0].getWidth() * 3) + tx) + 10;
        }
        if (this.game.players[0].bhu) {
            DrawMj(g, this.game.players[0].tempCard, (this.engine.screenWidth - 1280) / 2 + (1280 - this.mjwidth), Y, 0);
        } else if (this.game.players[0].bHand) {
            DrawMj(g, this.game.players[0].HandMj, (this.engine.screenWidth - 1280) / 2 + (1280 - this.mjwidth), Y, 0);
            if (!this.game.players[0].m_bEnabled[this.game.players[0].CardNum]) {
                g.drawBitmap(this.arrowBitmap, (float) ((this.engine.screenWidth - 1280) / 2 + (1280 - this.mjwidth)), (float) Y, null);
            }
        }
    }

    /**
     * Draws seat 3's melds and hand as a vertical column at X, with spacing scaled from base
     * values on screens 800 or more wide.
     */
    public void DrawFlatPW(Canvas g) {
        int tempX;
        int I;
        int X;
        int StartY = 75;
        int I_Y;
        int LPY;
        // At widths of 800 and up the base sizes go through changePix; below that they are used as
        // is, while the small gaps further down are scaled in both cases.
        if (this.nWidth >= 800) {
            StartY = changePix_Y(75, this.nHeight);
            I_Y = changePix_Y(23, this.nHeight);
            changePix_X(40, this.nWidth);
            LPY = changePix_Y(40, this.nHeight);
            X = changePix_X(80, this.nWidth);
        } else {
            LPY = 40;
            I_Y = 23;
            X = 80;
        }
        int Y = StartY;
        for (int t = 0; t < this.game.players[3].gMjNum; t++) {
            DrawCCMj(g, this.game.players[3].gMj[t].primary[0], X, Y, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].primary[1], X, Y + I_Y, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].primary[2], X, (I_Y * 2) + Y, 3);
            if (this.game.players[3].gMj[t].size == 4) {
                DrawCCMj(g, this.game.players[3].gMj[t].primary[3], X, (Y + I_Y) - changePix_Y(10, this.nHeight), 3);
            }
            Y = ((I_Y * 3) + Y) + changePix_Y(5, this.nHeight);
        }
        // When state is 1, seat 3's hand is drawn face-down from backBitmaps; otherwise
        // face-up with DrawCCMj.
        if (this.game.state == Game.gsPlay) {
            for (int i = 0; i < this.game.players[3].CardNum; i++) {
                g.drawBitmap(this.backBitmaps[3], (float) X, (float) ((changePix_Y(18, this.nHeight) * i) + Y), null);
            }
            tempX = ((this.game.players[3].CardNum * changePix_Y(18, this.nHeight)) + Y) + changePix_Y(5, this.nHeight);
        } else {
            int d = Y + changePix_Y(5, this.nHeight);
            for (I = 0; I < this.game.players[3].CardNum; I++) {
                DrawCCMj(g, this.game.players[3].Mj[I], X, d + (I * I_Y), 3);
            }
            // tempX is a vertical position: one LPY past the top of the last face-up tile.
            tempX = (((this.game.players[3].CardNum - 1) * I_Y) + d) + LPY;
        }
        if (this.game.players[3].bhu) {
            DrawCCMj(g, this.game.players[3].tempCard, X, tempX + changePix_Y(3, this.nHeight), 3);
        } else if (this.game.players[3].bHand) {
            g.drawBitmap(this.backBitmaps[3], (float) X, (float) tempX, null);
        }
    }

    public void DrawFlatPWH(Canvas g) {
        int I_X = 30;
        int I_Y;
        int X = ((nAllLeft + 100) - 10) - 20;
        int Y = nAllTop + 88;
        // With state 2 the whole column starts 10 pixels higher.
        if (this.game.state == Game.gsScore) {
            Y -= 10;
        }
        int t = 0;
        while (t < this.game.players[3].gMjNum) {
            DrawCCMj(g, this.game.players[3].gMj[t].primary[0], X, Y, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].primary[1], X, Y + 30, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].primary[2], X, Y + 60, 3);
            if (this.game.players[3].gMj[t].size == 4) {
                DrawCCMj(g, this.game.players[3].gMj[t].primary[3], X, (Y + 30) - 10, 3);
            }
            t++;
            // A meld spans three 30-pixel steps plus a 5-pixel gap.
            Y = (Y + 90) + 5;
        }
        if (this.game.state == Game.gsPlay) {
            for (int i = 0; i < this.game.players[3].CardNum; i++) {
                g.drawBitmap(this.backBitmaps[3], (float) X, (float) ((i * 23) + Y), null);
            }
            Y = ((this.game.players[3].CardNum * 23) + Y) + 5;
        } else {
            int d = Y + 10;
            for (I_Y = 0; I_Y < this.game.players[3].CardNum; I_Y++) {
                DrawCCMj(g, this.game.players[3].Mj[I_Y], X, d + (I_X * I_Y), 3);
            }
            // The extra tile goes one full tile height below the top of the last hand tile, so
            // handTilesRight must already hold a bitmap.
            Y = (d + ((this.game.players[3].CardNum - 1) * I_X)) + this.handTilesRight[0].getHeight();
        }
        if (this.game.players[3].bhu) {
            DrawCCMj(g, this.game.players[3].tempCard, X, Y + 3, 3);
        } else if (this.game.players[3].bHand) {
            g.drawBitmap(this.backBitmaps[3], (float) X, (float) Y, null);
        }
    }

    public void DrawFlatPWM(Canvas g) {
        int I_X;
        int LPX = 48;
        int X = nAllLeft + LPX;
        int Y = (nAllTop + 35) + 20;
        int t = 0;
        while (t < this.game.players[3].gMjNum) {
            DrawCCMj(g, this.game.players[3].gMj[t].primary[0], X, Y, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].primary[1], X, Y + 16, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].primary[2], X, Y + 32, 3);
            if (this.game.players[3].gMj[t].size == 4) {
                DrawCCMj(g, this.game.players[3].gMj[t].primary[3], X, (Y + 16) - 10, 3);
            }
            t++;
            Y = (Y + 48) + 5;
        }
        if (this.game.state == Game.gsPlay) {
            for (int i = 0; i < this.game.players[3].CardNum; i++) {
                g.drawBitmap(this.backBitmaps[3], (float) X, (float) ((i * 12) + Y), null);
            }
            // Face-down backs overlap at 12-pixel steps, tighter than the 16-pixel face-up steps.
            Y = ((this.game.players[3].CardNum * 12) + Y) + 6;
        } else {
            int d = Y + 5;
            for (I_X = 0; I_X < this.game.players[3].CardNum; I_X++) {
                DrawCCMj(g, this.game.players[3].Mj[I_X], X, d + (I_X * 16), 3);
            }
            Y = (d + ((this.game.players[3].CardNum - 1) * 16)) + this.handTilesRight[0].getHeight();
        }
        if (this.game.players[3].bhu) {
            DrawCCMj(g, this.game.players[3].tempCard, X, Y + 5, 3);
        } else if (this.game.players[3].bHand) {
            g.drawBitmap(this.backBitmaps[3], (float) X, (float) (Y + 5), null);
        }
    }

    public void DrawFlatPWPad(Canvas g) {
        int I_X = 30;
        int I_Y;
        int X = nAllLeft + 150;
        int Y = nAllTop + 120;
        int t = 0;
        while (t < this.game.players[3].gMjNum) {
            DrawCCMj(g, this.game.players[3].gMj[t].primary[0], X, Y, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].primary[1], X, Y + 30, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].primary[2], X, Y + 60, 3);
            if (this.game.players[3].gMj[t].size == 4) {
                DrawCCMj(g, this.game.players[3].gMj[t].primary[3], X, (Y + 30) - 10, 3);
            }
            t++;
            Y = (Y + 90) + 10;
        }
        if (this.game.state == Game.gsPlay) {
            for (int i = 0; i < this.game.players[3].CardNum; i++) {
                g.drawBitmap(this.backBitmaps[3], (float) X, (float) ((i * 23) + Y), null);
            }
            Y = ((this.game.players[3].CardNum * 23) + Y) + 10;
        } else {
            int d = Y + 10;
            for (I_Y = 0; I_Y < this.game.players[3].CardNum; I_Y++) {
                DrawCCMj(g, this.game.players[3].Mj[I_Y], X, d + (I_X * I_Y), 3);
            }
            Y = (d + ((this.game.players[3].CardNum - 1) * I_X)) + this.handTilesRight[0].getHeight();
        }
        if (this.game.players[3].bhu) {
            DrawCCMj(g, this.game.players[3].tempCard, X, Y + 3, 3);
        } else if (this.game.players[3].bHand) {
            g.drawBitmap(this.backBitmaps[3], (float) X, (float) Y, null);
        }
    }

    /**
     * Draws one upright tile face at (X, Y); the last argument is not read. mj must be non-null,
     * since its fields are read before any check.
     */
    public void DrawMj(Canvas g, MjCard mj, int X, int Y, int i) {
        int kind;
        // An empty card (both fields zero) shows tile 1; otherwise the group offset plus the point.
        if (mj.group == 0 && mj.point == 0) {
            kind = 1;
        } else {
            // Group picks a base in steps of 9 up to 27, then 34 only 7 above; point then adds from
            // 1. Example: group 2, point 5 gives 18 + 4 = 22. Groups outside 0–4 share group 0's
            // base.
            switch (mj.group) {
                case 0:
                    kind = 0;
                    break;
                case 1:
                    kind = 9;
                    break;
                case 2:
                    kind = 18;
                    break;
                case 3:
                    kind = 27;
                    break;
                case 4:
                    kind = 34;
                    break;
                default:
                    kind = 0;
                    break;
            }
            kind += mj.point - 1;
        }
        // Kinds outside 0–41 draw nothing rather than index past bitmaps; group 4 with point 9
        // gives 34 + 8 = 42, and point 0 with a nonzero group of 1 gives 9 - 1 = 8 but with group 0
        // gives -1.
        if (kind >= 0 && kind < 42) {
            g.drawBitmap(this.bitmaps[kind], (float) X, (float) Y, null);
        }
    }

    /**
     * Draws num from digit images, with a leading minus image for negatives. Only magnitudes below
     * 1,000,000 are drawn; larger ones draw no digits, though the minus image still appears.
     */
    public void DrawNum(Canvas g, int num, int X, int Y) {
        if (num < 0) {
            g.drawBitmap(this.bonusFrames[10], (float) X, (float) Y, null);
            // Integer.MIN_VALUE stays negative after negation; every digit split from it falls
            // outside 0–9, so only the minus image is drawn.
            num = -num;
            X += this.bonusFrames[10].getWidth();
        }
        int[] n = new int[10];
        int i = 0;
        while (i < 10) {
            n[i] = 0;
            i++;
        }
        // Six digits are split out with n[5] highest; slots 6–9 stay zero. Example: 40203 gives
        // n[4..0] = 4, 0, 2, 0, 3, drawn as five images.
        if (num < 1000000) {
            n[5] = num / 100000;
            n[4] = (num - (n[5] * 100000)) / 10000;
            n[3] = ((num - (n[5] * 100000)) - (n[4] * 10000)) / 1000;
            n[2] = (((num - (n[5] * 100000)) - (n[4] * 10000)) - (n[3] * 1000)) / 100;
            n[1] = ((((num - (n[5] * 100000)) - (n[4] * 10000)) - (n[3] * 1000)) - (n[2] * 100)) / 10;
            n[0] = (((((num - (n[5] * 100000)) - (n[4] * 10000)) - (n[3] * 1000)) - (n[2] * 100)) - (n[1] * 10)) % 10;
            int m2 = 0;
            i = 5;
            while (i >= 0) {
                // Leading zeros are skipped; the last digit is always drawn.
                if (n[i] >= 0 && n[i] <= 9 && (m2 > 0 || n[i] > 0 || i == 0)) {
                    // Digit images come from actionBitmaps2, but their spacing follows the width
                    // of bonusFrames[0], not the digit image's own width.
                    g.drawBitmap(this.actionBitmaps2[n[i]], (float) ((this.bonusFrames[0].getWidth() * m2) + X), (float) Y, null);
                    m2++;
                }
                i--;
            }
        }
    }

    /**
     * Redraws the tile being dragged one tile height above its slot. Nothing is drawn unless
     * dragging is set and SelectIndex matches a card; index CardNum means the drawn tile.
     */
    public void DrawPSSelect(Canvas g) {
        int StartX;
        int X;
        int i;
        if (this.nWidth >= 800) {
            StartX = changePix_X(800) - (this.mjwidth * this.game.players[0].CardNum) - this.mjwidth - changePix_X(20);
            // After a win the row starts mjwidth + 10 further right, since no gap is kept for a
            // drawn tile.
            X = this.game.players[0].bhu ? nAllLeft + (changePix_X(800) - (this.mjwidth * this.game.players[0].CardNum)) : StartX;
            int Y = (changePix_Y(480) - this.mjheight) + 0;
            i = 0;
            while (i < this.game.players[0].CardNum) {
                if (this.dragging && this.game.players[0].SelectIndex == i) {
                    DrawMj(g, this.game.players[0].Mj[i], (this.mjwidth * i) + X, Y - this.mjheight, 0);
                }
                i++;
            }
            if (this.game.players[0].bHand && this.dragging && this.game.players[0].SelectIndex == this.game.players[0].CardNum) {
                DrawMj(g, this.game.players[0].HandMj, (changePix_X(800) - this.mjwidth) + 0, Y - this.mjheight, 0);
            }
            return;
        }
        StartX = nAllLeft + 480 - (this.mjwidth * this.game.players[0].CardNum) - this.mjwidth - 10;
        X = this.game.players[0].bhu ? nAllLeft + (480 - (this.mjwidth * this.game.players[0].CardNum)) : StartX;
        int Y2 = nAllTop + (320 - this.mjheight);
        for (i = 0; i < this.game.players[0].CardNum; i++) {
            if (this.dragging && this.game.players[0].SelectIndex == i) {
                DrawMj(g, this.game.players[0].Mj[i], (this.mjwidth * i) + X, Y2 - this.mjheight, 0);
            }
        }
        if (this.game.players[0].bHand && this.dragging && this.game.players[0].SelectIndex == this.game.players[0].CardNum) {
            DrawMj(g, this.game.players[0].HandMj, nAllLeft + (480 - this.mjwidth), Y2 - this.mjheight, 0);
        }
    }

    /**
     * Shows each seat's just-played tile where bDrawPlay is set: seat 0 below centre, 1 to the
     * right, 2 above, 3 to the left. These positions are scaled from base coordinates on every
     * call, while the H, M and Pad variants use fixed offsets from nAllLeft and nAllTop. players
     * needs at least four entries.
     */
    public void DrawPlayCurrMj(Canvas g) {
        int TSX2 = changePix_X(370, this.nWidth);
        int TSY2 = changePix_Y(280, this.nHeight);
        int TSX1 = changePix_X(615, this.nWidth);
        int TSY1 = changePix_Y(150, this.nHeight);
        int TSX3 = changePix_X(370, this.nWidth);
        int TSY3 = changePix_Y(88, this.nHeight);
        int TSX4 = changePix_X(130, this.nWidth);
        int TSY4 = changePix_Y(150, this.nHeight);
        for (int i = 0; i < 4; i++) {
            if (this.game.players[i].bDrawPlay) {
                switch (i) {
                    case 0:
                        DrawMj(g, this.game.players[i].PlayedMj, TSX2, TSY2, 0);
                        break;
                    case 1:
                        DrawMj(g, this.game.players[i].PlayedMj, TSX1, TSY1, 0);
                        break;
                    case 2:
                        DrawMj(g, this.game.players[i].PlayedMj, TSX3, TSY3, 0);
                        break;
                    case 3:
                        DrawMj(g, this.game.players[i].PlayedMj, TSX4, TSY4, 0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void DrawPlayCurrMjH(Canvas g) {
        for (int i = 0; i < 4; i++) {
            if (this.game.players[i].bDrawPlay) {
                switch (i) {
                    case 0:
                        DrawMj(g, this.game.players[i].PlayedMj, nAllLeft + 450, nAllTop + 372, 0);
                        break;
                    case 1:
                        DrawMj(g, this.game.players[i].PlayedMj, nAllLeft + 770, nAllTop + 205, 0);
                        break;
                    case 2:
                        DrawMj(g, this.game.players[i].PlayedMj, nAllLeft + 450, (nAllTop + 90) + 30, 0);
                        break;
                    case 3:
                        DrawMj(g, this.game.players[i].PlayedMj, nAllLeft + 150, nAllTop + 205, 0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void DrawPlayCurrMjM(Canvas g) {
        for (int i = 0; i < 4; i++) {
            if (this.game.players[i].bDrawPlay) {
                switch (i) {
                    case 0:
                        DrawMj(g, this.game.players[i].PlayedMj, nAllLeft + 220, nAllTop + 180, 0);
                        break;
                    case 1:
                        DrawMj(g, this.game.players[i].PlayedMj, nAllLeft + 370, nAllTop + 105, 0);
                        break;
                    case 2:
                        DrawMj(g, this.game.players[i].PlayedMj, nAllLeft + 220, (nAllTop + 30) + 30, 0);
                        break;
                    case 3:
                        DrawMj(g, this.game.players[i].PlayedMj, nAllLeft + 70, nAllTop + 105, 0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void DrawPlayCurrMjPad(Canvas g) {
        for (int i = 0; i < 4; i++) {
            if (this.game.players[i].bDrawPlay) {
                switch (i) {
                    case 0:
                        DrawMj(g, this.game.players[i].PlayedMj, nAllLeft + 600, nAllTop + 450, 0);
                        break;
                    case 1:
                        DrawMj(g, this.game.players[i].PlayedMj, nAllLeft + 1000, nAllTop + 250, 0);
                        break;
                    case 2:
                        DrawMj(g, this.game.players[i].PlayedMj, nAllLeft + 590, (nAllTop + 100) + 30, 0);
                        break;
                    case 3:
                        DrawMj(g, this.game.players[i].PlayedMj, nAllLeft + 190, nAllTop + 280, 0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

	//绘制算番结果
	public void DrawScoreH(Canvas canvas) {
		// Only state 2 has a result to show; any other state draws nothing.
		if(game.state==Game.gsScore){
            //上下布局起始位置偏移
            int nAllTop1 =nAllTop+(engine.screenHeight-480)/2;
            //左右布局起始位置偏移
            int nAllLeft1=nAllLeft+(engine.screenWidth-800)/2;
			Paint Score	=	new Paint();
	        Score.setColor(Color.WHITE);
	        Score.setTextSize(10+12);
	        Score.setAntiAlias(true);
	        
	        // The last player with bhu set wins the scan, so if several are set the highest index
	        // is shown as winner.
	        int maxPlayer = -1;
			for (int i = 0; i < 4; i++) {
				if (game.players[i].bhu == true) {//判断是否有人胡牌
					maxPlayer = i; //标记赢家
				}
			}
			if (maxPlayer == -1) {//荒庄
				canvas.drawBitmap(noWinScoreBitmap, 0+nAllLeft1, 0+nAllTop1, null);
			} else {
				canvas.drawBitmap(winScoreBitmap, 0+nAllLeft1, 0+nAllTop1, null);
				canvas.drawText(Integer.toString(game.players[maxPlayer].fan), 112+nAllLeft1, 460+nAllTop1, Score);

	        	Score.setColor(Color.WHITE);
	        	int nTop = 0;
	        	for(int i=0;i<4;i++){
	        		switch(i){
	        			case 0:
	        				nTop = 216+nAllTop1;
	        				break;
	        			case 1:
	        				nTop = 252+nAllTop1;
	        				break;
	        			case 2:
	        				nTop = 290+nAllTop1;
	        				break;
	        			case 3:
	        				nTop = 324+nAllTop1;
	        				break;
	        		}
	        		nTop+=10+10;
	        		if(i==0){
	        			canvas.drawText("我", 370+nAllLeft1, nTop, Score);
	        		}else{
                        if (engine.m_bNetGame) {//连网游戏
                            canvas.drawText(engine.playerNames[i], 370+ nAllLeft1, nTop, Score);
                        } else       //单机游戏
                            canvas.drawText(RoleName[engine.dealOrder[i]], 370+ nAllLeft1, nTop, Score);
                    }
    				canvas.drawText(Integer.toString(game.players[i].currscore), 500+56+14+nAllLeft1, nTop, Score);
	        	}

                //绘制赢家的牌
				MahjongPlayer winner = game.players[maxPlayer];
				this.DrawCCMj(canvas, winner.tempCard,
						487+48+32+nAllLeft1, 0+28+nAllTop1,0);
				int draw_x=45+nAllLeft1;//从此位置开始画麻将
				int draw_y = 96+nAllTop1;

				// With maxGetMjNum zero the concealed hand Mj is drawn after the exposed groups;
				// otherwise the maxGetMjNum groups of m_MaxGetMj are drawn instead.
				if (winner.maxGetMjNum == 0) {
					for (int i = 0; i < winner.gMjNum; i++) {
						if (winner.gMj[i].size <= 3) {
							for (int j = 0; j < winner.gMj[i].size; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].primary[j],
										draw_x,draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].primary[j],
										draw_x, draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
							// The fourth tile of a group is stacked 12 px higher over the middle
							// tile: after three tiles draw_x is start+3w, so start+w is the second
							// tile.
							this.DrawCCMj(canvas, winner.gMj[i].primary[3],
									draw_x - 2 * bottomGivedBitmaps[0]
											.getWidth(), draw_y - 12, 0);
						}
						// A 3 px gap separates each exposed group from the next.
						draw_x += 3;
					}
					for (int i = 0; i < winner.CardNum; i++) {
						this.DrawCCMj(canvas, winner.Mj[i],
								draw_x,draw_y, 0);
						draw_x += bottomGivedBitmaps[0].getWidth();
					}
				} else {
					for (int i = 0; i < winner.gMjNum; i++) {
						if (winner.gMj[i].size <= 3) {
							for (int j = 0; j < winner.gMj[i].size; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].primary[j],
										draw_x,draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].primary[j],
										draw_x, draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
							this.DrawCCMj(canvas, winner.gMj[i].primary[3],
									draw_x - 2 * bottomGivedBitmaps[0]
											.getWidth(), draw_y - 12, 0);
						}
						draw_x += 3;
					}
					for (int i = 0; i < winner.maxGetMjNum; i++) {
						if (winner.m_MaxGetMj[i].size <= 3) {
							for (int j = 0; j < winner.m_MaxGetMj[i].size; j++) {
								this.DrawCCMj(canvas,
										winner.m_MaxGetMj[i].primary[j], draw_x,
										draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								this.DrawCCMj(canvas,
										winner.m_MaxGetMj[i].primary[j], draw_x,
										draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
							this.DrawCCMj(canvas,
									winner.m_MaxGetMj[i].primary[3], draw_x
											- 2 * bottomGivedBitmaps[0]
													.getWidth(), draw_y - 12,
									0);
						}
						draw_x += 3;
					}
				}
				// This writes into the winner's own fanFlags array on every redraw, not into a
				// local copy.
				if (winner.m_nBuhua > 0)
					winner.fanFlags[81] = true;
                fanCount=0;
                shownFanTally=0;
				int nTmp = 156 + 30+nAllTop1;
				// Fans are counted in index order; the first fanThreshold seen fans are skipped
				// and listing stops after maxShownFans more, so a threshold of 10 with the limit
				// of 10 shows the 11th to 20th seen fans.
				for (int i = 0; i <= 17; i++) {
					if (winner.fanFlags[i] == true) {
                        fanCount++;
                        if(fanCount<=fanThreshold){
                            continue;
                        }
                        shownFanTally++;
                        if(shownFanTally>=maxShownFans+1){
                            break;
                        }
						canvas.drawText(FanName[i], 45 + 15+nAllLeft1, nTmp, Score);
						int nNum = 1;
						// Fan index bands map to point values, e.g. index 5 gives 88, index 10
						// gives 64, index 16 gives 32.
						if (i <= 7)
							nNum = 88;
						else if (i <= 13)
							nNum = 64;
						else if (i <= 15)
							nNum = 48;
						else if (i <= 18)
							nNum = 32;
						else if (i <= 27)
							nNum = 24;
						else if (i <= 33)
							nNum = 16;
						else if (i <= 38)
							nNum = 12;
						else if (i <= 47)
							nNum = 8;
						else if (i <= 54)
							nNum = 6;
						else if (i <= 58)
							nNum = 4;
						else if (i <= 68)
							nNum = 2;
						else nNum = 1;
						if(i==81)
                            nNum=winner.m_nBuhua;
						canvas.drawText(Integer.toString(nNum), 135 + 45 + 10 + nAllLeft1, nTmp, Score);
						nTmp += 10+15;
					}
				}
                // The flag is cleared after sending, so repeated redraws of the result screen post
                // message 21 only once while it stays false.
                if(adMessagePending){
                    engine.handler.sendEmptyMessage(21);
                    adMessagePending =false;
                }
            }
		}
	}

	//绘制算番结果
	public void DrawScoreM(Canvas canvas) {
		// Same layout as DrawScoreH but for the small fixed layout without centring offsets.
		if(game.state==Game.gsScore){
            int nAllTop1 =nAllTop+0;
            int nAllLeft1=nAllLeft+0;
			Paint Score	=	new Paint();
	        Score.setColor(Color.WHITE);
	        Score.setTextSize(16);
	        Score.setAntiAlias(true);

	        int maxPlayer = -1;
			for (int i = 0; i < 4; i++) {
				if (game.players[i].bhu == true) {//判断是否有人胡牌
					maxPlayer = i; //标记赢家
				}
			}
			if (maxPlayer == -1) {//荒庄
				canvas.drawBitmap(noWinScoreBitmap, nAllLeft+0, nAllTop+0, null);
			} else {
				canvas.drawBitmap(winScoreBitmap, nAllLeft+0, nAllTop+0, null);
				canvas.drawText(Integer.toString(game.players[maxPlayer].fan), 53+nAllLeft1, 298+10+nAllTop1, Score);

	        	Score.setColor(Color.WHITE);
	        	int nTop = 0;
	        	for(int i=0;i<4;i++){
	        		switch(i){
	        			case 0:
	        				nTop = 143+nAllTop1;
	        				break;
	        			case 1:
	        				nTop = 168+nAllTop1;
	        				break;
	        			case 2:
	        				nTop = 193+nAllTop1;
	        				break;
	        			case 3:
	        				nTop = 216+nAllTop1;
	        				break;
	        		}
	        		nTop+=12;
	        		if(i==0){
	        			canvas.drawText("我", 214+nAllLeft1, nTop, Score);
	        		}else{
                        if (engine.m_bNetGame) {//连网游戏
                            canvas.drawText(engine.playerNames[i], 214+ nAllLeft1, nTop, Score);
                        } else       //单机游戏
                            canvas.drawText(RoleName[engine.dealOrder[i]], 214+ nAllLeft1, nTop, Score);
                    }
    				canvas.drawText(Integer.toString(game.players[i].currscore), 345+nAllLeft1, nTop, Score);
	        	}

                //绘制赢家的牌
				MahjongPlayer winner = game.players[maxPlayer];
				this.DrawCCMj(canvas, winner.tempCard,
						331+nAllLeft1, 16+nAllTop1,0);
				int draw_x=12+nAllLeft1;//从此位置开始画麻将
				int draw_y = 59+nAllTop1;

				if (winner.maxGetMjNum == 0) {
					for (int i = 0; i < winner.gMjNum; i++) {
						if (winner.gMj[i].size <= 3) {
							for (int j = 0; j < winner.gMj[i].size; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].primary[j],
										draw_x,draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].primary[j],
										draw_x, draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
							this.DrawCCMj(canvas, winner.gMj[i].primary[3],
									draw_x - 2 * bottomGivedBitmaps[0]
											.getWidth(), draw_y - 12, 0);
						}
						draw_x += 3;
					}
					for (int i = 0; i < winner.CardNum; i++) {
						this.DrawCCMj(canvas, winner.Mj[i],
								draw_x,draw_y, 0);
						draw_x += bottomGivedBitmaps[0].getWidth();
					}
				} else {
					for (int i = 0; i < winner.gMjNum; i++) {
						if (winner.gMj[i].size <= 3) {
							for (int j = 0; j < winner.gMj[i].size; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].primary[j],
										draw_x,draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].primary[j],
										draw_x, draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
							this.DrawCCMj(canvas, winner.gMj[i].primary[3],
									draw_x - 2 * bottomGivedBitmaps[0]
											.getWidth(), draw_y - 12, 0);
						}
						draw_x += 3;
					}
					for (int i = 0; i < winner.maxGetMjNum; i++) {
						if (winner.m_MaxGetMj[i].size <= 3) {
							for (int j = 0; j < winner.m_MaxGetMj[i].size; j++) {
								this.DrawCCMj(canvas,
										winner.m_MaxGetMj[i].primary[j], draw_x,
										draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								this.DrawCCMj(canvas,
										winner.m_MaxGetMj[i].primary[j], draw_x,
										draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
							this.DrawCCMj(canvas,
									winner.m_MaxGetMj[i].primary[3], draw_x
											- 2 * bottomGivedBitmaps[0]
													.getWidth(), draw_y - 12,
									0);
						}
						draw_x += 3;
					}
				}
				if (winner.m_nBuhua > 0)
					winner.fanFlags[81] = true;
                fanCount=0;
                shownFanTally=0;
				int nTmp = 118 + 10+nAllTop1;
				// Same skip-then-limit rule as DrawScoreH, starting from index 1.
				for (int i = 1; i <= 17; i++) {
					if (winner.fanFlags[i] == true) {
                        fanCount++;
                        if(fanCount<=fanThreshold){
                            continue;
                        }
                        shownFanTally++;
                        if(shownFanTally>=maxShownFans+1){
                            break;
                        }
						canvas.drawText(FanName[i], 15+nAllLeft1, nTmp, Score);
						int nNum = 1;
						if (i <= 7)
							nNum = 88;
						else if (i <= 13)
							nNum = 64;
						else if (i <= 15)
							nNum = 48;
						else if (i <= 18)
							nNum = 32;
						else if (i <= 27)
							nNum = 24;
						else if (i <= 33)
							nNum = 16;
						else if (i <= 38)
							nNum = 12;
						else if (i <= 47)
							nNum = 8;
						else if (i <= 54)
							nNum = 6;
						else if (i <= 58)
							nNum = 4;
						else if (i <= 68)
							nNum = 2;
						else nNum = 1;
						if(i==81)
                            nNum=winner.m_nBuhua;
						canvas.drawText(Integer.toString(nNum), 100 + nAllLeft1, nTmp, Score);
						nTmp += 18;
					}
				}
                if(adMessagePending){
                    engine.handler.sendEmptyMessage(21);
                    adMessagePending =false;
                }
            }
		}
	}

	//绘制数字图片
	public void DrawShuzi(Canvas canvas, int nNum, int left, int top) {
		// A negative value draws the minus frame first and shifts the digits right by its width.
		if (nNum < 0) {
			canvas.drawBitmap(this.bonusFrames[10], left, top, null);
			nNum = -nNum;
			left += this.bonusFrames[10].getWidth();
		}
		int[] Num = new int[10];
		for (int i = 0; i < 10; i++) {
			Num[i] = 0;
		}
		// Magnitudes of a million or more draw nothing beyond the sign.
		if (nNum >= 1000000) {
			return;
		}
		// Digits are split by place value, e.g. 12034 gives Num[4]=1, Num[3]=2, Num[2]=0,
		// Num[1]=3, Num[0]=4.
		Num[5] = nNum / 100000;
		nNum = nNum - Num[5] * 100000;
		Num[4] = nNum / 10000;
		nNum = nNum - Num[4] * 10000;
		Num[3] = nNum / 1000;
		nNum = nNum - Num[3] * 1000;
		Num[2] = nNum / 100;
		nNum = nNum - Num[2] * 100;
		Num[1] = nNum / 10;
		Num[0] = (nNum - Num[1] * 10) % 10;
		int nShenNum = 0;

		//跳过前导零，个位总是输出
		for (int i = 5; i >= 0; i--) {
			// With Integer.MIN_VALUE the negation leaves the value negative, every digit comes out
			// negative and only the minus sign is drawn.
			if (Num[i] < 0 || Num[i] > 9)
				continue;
			// A zero value still draws a single "0" because the ones place is always output.
			if (nShenNum > 0 || Num[i] > 0 || i == 0) {
				// Every digit is spaced by the width of frame 1, so digit frames are placed as
				// fixed width.
				canvas.drawBitmap(this.bonusFrames[Num[i]],
						this.bonusFrames[1].getWidth() * nShenNum + left, top,
						null);
				nShenNum++;
			}
		}
	}

	//绘制结算界面：玩家名称和分数
	public void DrawScore(Canvas canvas) {
		if(game.state ==Game.gsScore){
			if(game.scoreReady){
				{
					// The button at index 5 is made visible whenever the score screen is drawn.
					BitButton bitButton5 = buttonArray.GetButton(5);
					bitButton5.Visibled = true;
					Paint Score	=	new Paint();
			        Score.setColor(Color.WHITE);
			        Score.setTextSize(this.changePix_Y(24));
			        Score.setAntiAlias(true);
			        
			        int maxPlayer = -1;
					for (int i = 0; i < 4; i++) {
						if (game.players[i].bhu == true) {
							maxPlayer = i;
						}
					}
					// When no one won, this returns before posting message 21, so that message is
					// sent only after a win here.
					if (maxPlayer == -1) {
						canvas.drawBitmap(noWinScoreBitmap, 0,
								0, null);
						return;
					} else {
						canvas.drawBitmap(winScoreBitmap, this.changePix_X(130),
								this.changePix_Y(60), null);
			        	Score.setColor(Color.WHITE);
			        	int nTop = 0;
			        	for(int i=0;i<4;i++){
			        		switch(i){
			        			case 0:
			        				nTop = this.changePix_Y(200,nHeight);
			        				break;
			        			case 1:
			        				nTop = this.changePix_Y(250,nHeight);
			        				break;
			        			case 2:
			        				nTop = this.changePix_Y(300,nHeight);
			        				break;
			        			case 3:
			        				nTop = this.changePix_Y(350,nHeight);
			        				break;
			        		}
			        		nTop+= this.changePix_Y(20,nHeight);
			        		// The arrow marks the player whose turn it was when the hand ended.
			        		if(i==game.currentPlayer){
								canvas.drawBitmap(arrowBitmap2, this.changePix_X(140,nWidth), nTop-this.changePix_Y(30,nHeight), null);
							}
			        		if(i==0){
			        			canvas.drawText("我", this.changePix_X(180,nWidth), nTop, Score);
			        		}else{
    			        		canvas.drawText(RoleName[engine.dealOrder[i]], this.changePix_X(180), nTop, Score);
    			        	}
        					canvas.drawText(Integer.toString(game.players[i].CardIndex), this.changePix_X(320),
									nTop, Score);
    	    					canvas.drawText(Integer.toString(game.players[i].humoney), this.changePix_X(405),
									nTop, Score);
                            // This column is the current score minus humoney.
                            canvas.drawText(Integer.toString(game.players[i].currscore - game.players[i].humoney), this.changePix_X(485),
                                    nTop, Score);
    	        					canvas.drawText(Integer.toString(game.players[i].currscore), this.changePix_X(580),
									nTop, Score);
			        	}


					}


                    if(adMessagePending){
                        engine.handler.sendEmptyMessage(21);
                        adMessagePending =false;
                    }
				}
			}
		}
	}

	//绘制各家数字及财神
	public void DrawText(Canvas canvas) {
		// Both offsets are reset to zero here, and they are fields that other drawing methods also
		// read.
		nAllLeft = 0;
		nAllTop = 0;
		canvas.drawBitmap(backgroundBitmap, nAllLeft + Utils.changePix_X(622),
                nAllTop + Utils.changePix_Y(346), null);
		this.DrawNum(canvas, game.players[0].CardIndex,
				nAllLeft + Utils.changePix_X(672), nAllTop + Utils.changePix_Y(351));
		canvas.drawBitmap(backgroundBitmap, nAllLeft + Utils.changePix_X(600),
                nAllTop + Utils.changePix_Y(47), null);
		this.DrawNum(canvas, game.players[2].CardIndex,
				nAllLeft + Utils.changePix_X(650), nAllTop + Utils.changePix_Y(52));
		canvas.drawBitmap(backgroundBitmap, nAllLeft + Utils.changePix_X(728),
                nAllTop + Utils.changePix_Y(215), null);
		this.DrawNum(canvas, game.players[1].CardIndex,
				nAllLeft + Utils.changePix_X(778), nAllTop + Utils.changePix_Y(220));
		canvas.drawBitmap(backgroundBitmap, nAllLeft + 0,
                nAllTop + Utils.changePix_Y(215), null);
		this.DrawNum(canvas, game.players[3].CardIndex,
				nAllLeft + 0 + Utils.changePix_X(50), nAllTop + Utils.changePix_Y(220));
		
		// Positions are in 800x480 design coordinates and are scaled only when the view is at
		// least 800 wide; narrower views use them unscaled.
		int[][] pos = new int[22][2];
		pos[0][0] = 622;
		pos[0][1] = 366;
		
		pos[1][0] = 658;
		pos[1][1] = 371;
		
		pos[2][0] = 600;
		pos[2][1] = 47;
		
		pos[3][0] = 636;
		pos[3][1] = 52;
		
		pos[4][0] = 728;
		pos[4][1] = 215;
		
		pos[5][0] = 764;
		pos[5][1] = 220;
		
		pos[6][0] = 0;
		pos[6][1] = 215;
		
		pos[7][0] = 36;
		pos[7][1] = 220;
		
		pos[8][0] = 695;
		pos [8][1] = 254;
		
		pos[9][0] = 695;//财神背景图
		pos [9][1] = 281;
		
		pos[10][0] = 730;//财神对应的牌
		pos [10][1] = 288;
		
		pos[11][0] = 695;
		pos [11][1] = 254;
		
		pos[12][0] = 544;
		pos [12][1] = 361;
		
		pos[13][0] = 592;
		pos [13][1] = 366;
		
		pos[14][0] = 720;
		pos [14][1] = 68;
		
		pos[15][0] = 768;
		pos [15][1] = 73;
		
		pos[16][0] = 580;
		pos [16][1] = 75;
		
		pos[17][0] = 628;
		pos [17][1] = 80;
		
		pos[18][0] = 0;
		pos [18][1] = 75;
		
		pos[19][0] = 48;
		pos [19][1] = 80;
		
		pos[20][0] = 0;
		pos [20][1] = 248;
		
		pos[21][0] = 43;
		pos [21][1] = 280;
        if(this.nWidth>=800){
            for(int i=0;i<22;i++){
                for(int j=0;j<2;j++){
                    if(j==0)pos[i][j]=this.changePix_X(pos[i][j],this.nWidth);
                    else
                        pos[i][j]=this.changePix_Y(pos[i][j],this.nHeight);
                }
            }
        }
        // The wealth god picture shows only when m_nMiniFan is zero and the wealth god rule is on;
        // its tile is drawn only in states 1 and 2.
        if (game.m_nMiniFan==0&&game.g_bUseCaiShen) {
        	canvas.drawBitmap(caiShenBitmap, pos[9][0], pos[9][1], null);
            if (game.state == Game.gsPlay || game.state == Game.gsScore) {
            	this.DrawCCMj(canvas, game.m_CaiShen, pos[10][0], pos[10][1],0);
			}
        }
	}

	//绘制财神和剩余牌数
	public void DrawTextH(Canvas canvas) {
        if (game.m_nMiniFan==0&&game.g_bUseCaiShen) {
        	canvas.drawBitmap(caiShenBitmap, nWidth-100, nAllTop+327, null);
        	this.DrawCCMj(canvas, game.m_CaiShen, nWidth-100+40, nAllTop+327,0);
        }
		int nRemain = 0;
		// The wall count is the sum of the remaining copies of all 54 tile kinds.
		for (int i = 0; i < 54; i++) {
			nRemain += game.tiles[i];
		}
		canvas.drawBitmap(bigNumberBitmap, nAllLeft+0, nAllTop+248+40, null);
		this.DrawYuNum(canvas, nRemain, nAllLeft+44, nAllTop+300);
	}

	public void DrawTextM(Canvas canvas){
		
		// The wildcard is shown only when m_nMiniFan is 0 and the wildcard rule is on.
		if(game.m_nMiniFan != 0 || !game.g_bUseCaiShen){
			
		}else{
			canvas.drawBitmap(this.caiShenBitmap, nAllLeft + 430, nAllTop + 206, null); 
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
			canvas.drawBitmap(this.caiShenBitmap, nWidth - 100, nAllTop + 327, null); 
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
		
		if(game.players[0].bting) canvas.drawBitmap(this.tingBitmap, x1, y1, null); 
		if(game.players[2].bting) canvas.drawBitmap(this.tingBitmap, x2, y2, null); 
		if(game.players[1].bting) canvas.drawBitmap(this.tingBitmap, x3, y3, null); 
		if(game.players[3].bting) canvas.drawBitmap(this.tingBitmap, x4, y4, null); 
		
	}
	
	public void DrawTingH(Canvas canvas){
		if(game.players[0].bting) canvas.drawBitmap(tingBitmap, nAllLeft + 926, nAllTop + 452, null);
		if(game.players[2].bting) canvas.drawBitmap(tingBitmap, nAllLeft + 306, nAllTop + 126, null);
		if(game.players[1].bting) canvas.drawBitmap(tingBitmap, nAllLeft + 866, nAllTop + 120, null);
		if(game.players[3].bting) canvas.drawBitmap(tingBitmap, nAllLeft + 151, nAllTop + 120, null);
	}
	
	public void DrawTingM(Canvas canvas){
		if(game.players[0].bting) canvas.drawBitmap(tingBitmap, nAllLeft + 444, nAllTop + 247, null); 
		if(game.players[2].bting) canvas.drawBitmap(tingBitmap, nAllLeft + 134, nAllTop + 75, null); 
		if(game.players[1].bting) canvas.drawBitmap(tingBitmap, nAllLeft + 400, nAllTop + 100, null); 
		if(game.players[3].bting) canvas.drawBitmap(tingBitmap, nAllLeft + 93, nAllTop + 100, null); 
	}
	public void DrawTingPad(Canvas canvas){
		if(game.players[0].bting) canvas.drawBitmap(tingBitmap, nAllLeft + 1156, nAllTop + 525, null); 
		if(game.players[2].bting) canvas.drawBitmap(tingBitmap, nAllLeft + 938, nAllTop + 133, null); 
		if(game.players[1].bting) canvas.drawBitmap(tingBitmap, nAllLeft + 1040, nAllTop + 260, null); 
		if(game.players[3].bting) canvas.drawBitmap(tingBitmap, nAllLeft + 200, nAllTop + 260, null); 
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
			if (x < mjwidth * this.game.players[0].CardNum + startX) {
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
	 * change here must match the engine byte for byte. Slot 0 is state, slots 1 to 72 are
	 * tiles, then canPlayTile, m_nMiniFan, wildcard flag, m_CaiShen group and point.
	 */
	public void GetGameInfo() {
		engine.getgameinfo(packetData);
		game.state = packetData[0];
		
		// A value of 2 here hides button 5, sets scoreReady and pulls scores before the
		// rest of the packet is read.
		if (game.state == Game.gsScore) {
			this.buttonArray.GetButton(5).Visibled = false;
			game.scoreReady = true;
			GetPlayerScore();
		}
		
		int temp = 1;
		for (int i = 0; i < 72; i++) {
			game.tiles[i] = packetData[temp++];
		}

		if (packetData[temp++] == 1) {
			game.canPlayTile = true;
		} else {
			game.canPlayTile = false;
		}

		game.m_nMiniFan = packetData[temp++];
		if (packetData[temp++] == 1) {
			game.g_bUseCaiShen = true;
		} else {
			game.g_bUseCaiShen = false;
		}

		game.m_CaiShen.group = packetData[temp++];
		game.m_CaiShen.point = packetData[temp++];

		// player data starts at a fixed offset in the packet
		temp = 100;
		// Each player block is variable-length because CardNum, gMjNum, GivedMjNum and maxGetMjNum
		// set how many slots follow. Every later offset depends on those counts. For example,
		// CardNum 13 uses 1 + 13*2 = 27 slots before bHand.
		for (int i = 0; i < 4; i++) {
			game.players[i].CardNum = packetData[temp++];
			for (int j = 0; j < game.players[i].CardNum; j++) {
				game.players[i].Mj[j].point = packetData[temp++];
				game.players[i].Mj[j].group = packetData[temp++];
			}

			if (packetData[temp++] == 1) {
				game.players[i].bHand = true;
			} else {
				game.players[i].bHand = false;
			}

			game.players[i].HandMj.point = packetData[temp++];
			game.players[i].HandMj.group = packetData[temp++];

			game.players[i].gMjNum = packetData[temp++];
			for (int j = 0; j < game.players[i].gMjNum; j++) {
				game.players[i].gMj[j].size = packetData[temp++];
				game.players[i].gMj[j].marker = packetData[temp++];

				for (int k = 0; k < 4; k++) {
					game.players[i].gMj[j].primary[k].point = packetData[temp++];
					game.players[i].gMj[j].primary[k].group = packetData[temp++];
					game.players[i].gMj[j].codes[k] = packetData[temp++];
					game.players[i].gMj[j].secondary[k].point = packetData[temp++];
					game.players[i].gMj[j].secondary[k].group = packetData[temp++];
				}
			}

			game.players[i].GivedMjNum = packetData[temp++];
			for (int j = 0; j < game.players[i].GivedMjNum; j++) {
				game.players[i].GivedMj[j].point = packetData[temp++];
				game.players[i].GivedMj[j].group = packetData[temp++];
			}

			if (packetData[temp++] == 1) {
				game.players[i].bDrawPlay = true;
			} else {
				game.players[i].bDrawPlay = false;
			}

			game.players[i].PlayedMj.point = packetData[temp++];
			game.players[i].PlayedMj.group = packetData[temp++];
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

			game.players[i].tempCard.point = packetData[temp++];
			game.players[i].tempCard.group = packetData[temp++];

			game.players[i].maxGetMjNum = packetData[temp++];
			for (int j = 0; j < game.players[i].maxGetMjNum; j++) {
				game.players[i].m_MaxGetMj[j].size = packetData[temp++];
				game.players[i].m_MaxGetMj[j].marker = packetData[temp++];

				for (int k = 0; k < 4; k++) {
					game.players[i].m_MaxGetMj[j].primary[k].point = packetData[temp++];
					game.players[i].m_MaxGetMj[j].primary[k].group = packetData[temp++];
					game.players[i].m_MaxGetMj[j].codes[k] = packetData[temp++];
					game.players[i].m_MaxGetMj[j].secondary[k].point = packetData[temp++];
					game.players[i].m_MaxGetMj[j].secondary[k].group = packetData[temp++];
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
			game.players[i].CardIndex = packetData[temp++];
		}

		// Player 0's wildcard tiles are disabled so GetChoose returns -1 for them. A drawn tile
		// (HandMj; the packet leaves Mj[CardNum] unfilled) matching the wildcard is disabled too.
		if (game.g_bUseCaiShen) {
			for (int i = 0; i < game.players[0].CardNum; i++) {
				if (game.players[0].Mj[i].group == game.m_CaiShen.group && game.players[0].Mj[i].point == game.m_CaiShen.point) {
					game.players[0].m_bEnabled[i] = false;
				}
			}

			if (game.players[0].bHand) {
				if (game.players[0].HandMj.group == game.m_CaiShen.group &&
				    game.players[0].HandMj.point == game.m_CaiShen.point) {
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

		game.diceFrame = packetData[temp++];
		TLog.e("m_nSeziAni", String.valueOf(game.diceFrame));

		game.winnerSeat = packetData[temp++];
		game.turnSeat = packetData[temp++];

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
				if (game.players[0].Mj[i].group == game.m_CaiShen.group && game.players[0].Mj[i].point == game.m_CaiShen.point) {
					game.players[0].m_bEnabled[i] = false;
				}
			}

			if (game.players[0].bHand) {
				if (game.players[0].HandMj.group == game.m_CaiShen.group &&
				    game.players[0].HandMj.point == game.m_CaiShen.point) {
					game.players[0].m_bEnabled[game.players[0].CardNum] = false;
				}
			}
		}
	}
	
	/**
	 * The score buffer holds four ints per player: currscore, fan, score and humoney at 4*i to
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
			game.players[i].humoney = scoreData[index];
			index++;
		}
		TLog.e("score_end", String.valueOf(scoreData[16]));
	}

	/**
	 * Loads every bitmap and builds the sixteen-button array in one pass. engine must be set
	 * first, because engine.screenWidth picks the layout and engine.netReady picks between buttons
	 * 9 and 10. nAllLeft, nAllTop, nWidth and nHeight must already hold their final values,
	 * because the positions below are computed from them once and stored. Calling it again
	 * replaces every array and button with new ones.
	 */
	public void InitBitmap(){

		// One slot per seat, indexed 0 to 3. The fixed offsets put seat 0 at the bottom, 1 on the
		// right, 2 at the top and 3 on the left of the table. Unlike the wide-screen button
		// layout, they are not passed through changePix_X/Y.
		actionSlots = new PosPair[4];
		for(int i = 0; i < 4; i++)
			actionSlots[i] = new PosPair();
		
		actionSlots[0].posX = nAllLeft + 370;  //牌桌上角色1动作图标显示的位置
		actionSlots[0].posY = nAllTop + 280;
		actionSlots[1].posX = nAllLeft + 615;
		actionSlots[1].posY = nAllTop + 150;
		actionSlots[2].posX = nAllLeft + 370;
		actionSlots[2].posY = nAllTop + 75;
		actionSlots[3].posX = nAllLeft + 130;
		actionSlots[3].posY = nAllTop + 150;
		
		//硬币中的数字
		diceRollBitmaps = new Bitmap[10];
		//硬币
		diceFaceBitmaps = new Bitmap[6];

		// A button's index is its place in the order of the NewButton/NewButton800 calls: 0 to 10
		// first, then the five hu buttons at 11 to 15. Both branches add sixteen buttons in the
		// same order. Every GetButton and SetButtonPos below addresses them by that index, so
		// inserting or reordering a call shifts all later indices.
		buttonArray = new BitButtonArray();
		if(engine.screenWidth >= 800)
		{
			buttonArray.NewButton800(getResources(),2130837555,"");
			buttonArray.NewButton800(getResources(),2130837545,"");
			buttonArray.NewButton800(getResources(),2130837551,"");
			buttonArray.NewButton800(getResources(),2130837559,"");
			buttonArray.NewButton800(getResources(),2130837540,"");
			buttonArray.NewButton800(getResources(),2130837563,"");
			buttonArray.NewButton800(getResources(),2130837536,"");
			buttonArray.NewButton800(getResources(),2130837567,"");									
			buttonArray.NewButton800(getResources(),2130837549,"");
			buttonArray.NewButton800(getResources(),2130837917,"");
			buttonArray.NewButton800(getResources(),2130837915,"");	
			//添加胡的几个按钮 
			buttonArray.NewButton800(getResources(),2130837641,"");
			buttonArray.NewButton800(getResources(),2130837643,"");
			buttonArray.NewButton800(getResources(),2130837645,"");
			buttonArray.NewButton800(getResources(),2130837647,"");
			buttonArray.NewButton800(getResources(),2130837649,"");
		}
		else
		{
			buttonArray.NewButton(getResources(),2130837558,"");
			buttonArray.NewButton(getResources(),2130837548,"");
			buttonArray.NewButton(getResources(),2130837554,"");
			buttonArray.NewButton(getResources(),2130837562,"");
			buttonArray.NewButton(getResources(),2130837543,"");
			buttonArray.NewButton(getResources(),2130837566,"");
			buttonArray.NewButton(getResources(),2130837539,"");
			buttonArray.NewButton(getResources(),2130837570,"");									
			buttonArray.NewButton(getResources(),2130837550,"");
			buttonArray.NewButton(getResources(),2130837918,"");
			buttonArray.NewButton(getResources(),2130837916,"");		
			//添加胡的几个按钮 
			buttonArray.NewButton800(getResources(),2130837640,"");
			buttonArray.NewButton800(getResources(),2130837642,"");
			buttonArray.NewButton800(getResources(),2130837644,"");
			buttonArray.NewButton800(getResources(),2130837646,"");
			buttonArray.NewButton800(getResources(),2130837648,"");
		}
		buttonArray.GetButton(7).Visibled = false;
		buttonArray.GetButton(8).Visibled = true;
		// Exactly one of buttons 9 and 10 is shown, chosen by engine.netReady. Both are given the
		// same position below, so they act as two states of one slot.
		if (engine.netReady) {
			buttonArray.GetButton(9).Visibled = true;
			buttonArray.GetButton(10).Visibled = false; 
		}else {
			buttonArray.GetButton(9).Visibled = false;
			buttonArray.GetButton(10).Visibled = true;
		}
		// Named aliases for array entries. Index 5 gets none and is reached here only through
		// SetButtonPos(5, ...).
		button3 = buttonArray.GetButton(0);
		button2 = buttonArray.GetButton(1);
		button = buttonArray.GetButton(2);
		button4 = buttonArray.GetButton(3);
		button5 = buttonArray.GetButton(4);
		button6 = buttonArray.GetButton(6);
		bitButton = buttonArray.GetButton(7);


		//-----------------------------------------------------------------------
		//表情
		compassBitmaps = new Bitmap[5];

		// Hides buttons 0 to 4 here, then the hu buttons 11 to 15, then 6 and 7 through their
		// aliases. Button 8 stays visible, as does whichever of 9 or 10 was picked above. Button 5
		// is not touched.
		for(int i = 0; i < 5; i++)
		{
			buttonArray.GetButton(i).Visibled = false;
		}
		for(int i = 11; i <= 15; i++){
			buttonArray.GetButton(i).Visibled = false;
		}
		button6.Visibled = false;
		bitButton.Visibled = false;

		int nButtonTop = 277;
		// bTop reads mjheight before it is replaced further down with the tile bitmap height, so it uses
		// the value held on entry, which is 71 unless something set it earlier. With nHeight 320
		// this gives 320 - 71 - 10 - 40 = 199, so button 4 is placed at y = 169.
		int bTop = nHeight - mjheight -10 - 40;  //设置界面的位置
		// Screens narrower than 800 use fixed pixel offsets from the table origin. Wider screens
		// pass coordinates through changePix_X and changePix_Y, with changePix_X(800) taking the
		// place that nWidth has as the right edge in the small layout.
		if(engine.screenWidth < 800)
		{
			//吃碰杠位置
			buttonArray.SetButtonPos(3,nAllLeft + 82, nAllTop + (192));
			buttonArray.SetButtonPos(6,nAllLeft + 134, nAllTop + (192));

			buttonArray.SetButtonPos(0,nAllLeft + 186, nAllTop + (192));
			buttonArray.SetButtonPos(1,nAllLeft + 238, nAllTop + (192));
			buttonArray.SetButtonPos(7,nAllLeft + 290, nAllTop + (192));
			buttonArray.SetButtonPos(2,nAllLeft + 342, nAllTop + (192));
			buttonArray.SetButtonPos(5,nAllLeft + 308, nAllTop + (260));
			// Centred horizontally with x = (nWidth - w) / 2. With nWidth 480 and a 100 px wide
			// bitmap, x = 190.
			buttonArray.SetButtonPos(4,(nWidth - buttonArray.GetButton(4).bitButton.getWidth())/2, bTop-30);
			//设置按钮位置(右上角 音乐按钮右边)
			buttonArray.SetButtonPos(8,nWidth - buttonArray.GetButton(8).bitButton.getWidth()-0,0);
			//contion music button
			buttonArray.SetButtonPos(9, nWidth - buttonArray.GetButton(8).bitButton.getWidth()*2 - 10, 0);
			buttonArray.SetButtonPos(10, nWidth - buttonArray.GetButton(8).bitButton.getWidth()*2 - 10, 0);
			//胡牌的几个按钮位置
			buttonArray.SetButtonPos(11,nAllLeft + 108, nAllTop + (192));
			buttonArray.SetButtonPos(12,nAllLeft + 160, nAllTop + (192));
			buttonArray.SetButtonPos(13,nAllLeft + 212, nAllTop + (192));
			buttonArray.SetButtonPos(14,nAllLeft + 264, nAllTop + (192));
			buttonArray.SetButtonPos(15,nAllLeft + 316, nAllTop + (192));	
		}
		else
		{
			//吃碰杠位置
			buttonArray.SetButtonPos(3,changePix_X(170), changePix_Y(nButtonTop));
			buttonArray.SetButtonPos(6,changePix_X(252), changePix_Y(nButtonTop));
			buttonArray.SetButtonPos(0,changePix_X(330), changePix_Y(nButtonTop));
			buttonArray.SetButtonPos(1,changePix_X(412), changePix_Y(nButtonTop));
			buttonArray.SetButtonPos(7,changePix_X(479), changePix_Y(nButtonTop));
			buttonArray.SetButtonPos(2,changePix_X(489), changePix_Y(nButtonTop));

			buttonArray.SetButtonPos(5,changePix_X(600), changePix_Y(380));
			buttonArray.SetButtonPos(4,(changePix_X(800) - buttonArray.GetButton(4).bitButton.getWidth())/2, changePix_Y(329));
			//设置按钮位置(右上角 音乐按钮右边)
			buttonArray.SetButtonPos(8,changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth()-0,0);
			buttonArray.SetButtonPos(9, changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth()*2 - changePix_X(10),0);
			buttonArray.SetButtonPos(10, changePix_X(800) - buttonArray.GetButton(8).bitButton.getWidth()*2 - changePix_X(10),0);
			
			//胡牌的几个按钮位置
			buttonArray.SetButtonPos(11,changePix_X(200), changePix_Y(247));//左
			buttonArray.SetButtonPos(12,changePix_X(290), changePix_Y(247));
			buttonArray.SetButtonPos(13,changePix_X(380), changePix_Y(247));
			buttonArray.SetButtonPos(14,changePix_X(470), changePix_Y(247));
			buttonArray.SetButtonPos(15,changePix_X(560), changePix_Y(247));//右

		}

		//硬币中的数字
		diceRollBitmaps[0] = Utils.decode800(getResources(),2130837876);
		diceRollBitmaps[1] = Utils.decode800(getResources(),2130837878);
		diceRollBitmaps[2] = Utils.decode800(getResources(),2130837880);
		diceRollBitmaps[3] = Utils.decode800(getResources(),2130837882);
		diceRollBitmaps[4] = Utils.decode800(getResources(),2130837884);
		diceRollBitmaps[5] = Utils.decode800(getResources(),2130837886);
		diceRollBitmaps[6] = Utils.decode800(getResources(),2130837888);
		diceRollBitmaps[7] = Utils.decode800(getResources(),2130837890);
		diceRollBitmaps[8] = Utils.decode800(getResources(),2130837892);
		diceRollBitmaps[9] = Utils.decode800(getResources(),2130837874);		
		//硬币
		diceFaceBitmaps[0] = Utils.decode800(getResources(),2130837862);
		diceFaceBitmaps[1] = Utils.decode800(getResources(),2130837864);
		diceFaceBitmaps[2] = Utils.decode800(getResources(),2130837866);
		diceFaceBitmaps[3] = Utils.decode800(getResources(),2130837868);
		diceFaceBitmaps[4] = Utils.decode800(getResources(),2130837870);
		diceFaceBitmaps[5] = Utils.decode800(getResources(),2130837872);

		tableBitmap = Utils.decodeBgResource(getResources(),2130837921,800,480);
		//背景图
		backgroundBitmap2 = Utils.decodeResource(getResources(), 2130837729,800);
		//麻将图片
		bitmaps = new Bitmap[42];
		bitmaps[0] = Utils.decodeResource(getResources(), 2130837729,800);
		bitmaps[1] = Utils.decodeResource(getResources(), 2130837740,800);
		bitmaps[2] = Utils.decodeResource(getResources(), 2130837751,800);
		bitmaps[3] = Utils.decodeResource(getResources(), 2130837762,800);	
		bitmaps[4] = Utils.decodeResource(getResources(), 2130837766,800);	
		bitmaps[5] = Utils.decodeResource(getResources(), 2130837767,800);
		bitmaps[6] = Utils.decodeResource(getResources(), 2130837768,800);
		bitmaps[7] = Utils.decodeResource(getResources(), 2130837769,800);	
		bitmaps[8] = Utils.decodeResource(getResources(), 2130837770,800);	  		
		bitmaps[9] = Utils.decodeResource(getResources(), 2130837730,800);	  		
		bitmaps[10] = Utils.decodeResource(getResources(), 2130837731,800);  			
		bitmaps[11] = Utils.decodeResource(getResources(), 2130837732,800);  		
		bitmaps[12] = Utils.decodeResource(getResources(), 2130837733,800);  		
		bitmaps[13] = Utils.decodeResource(getResources(), 2130837734,800);  		
		bitmaps[14] = Utils.decodeResource(getResources(), 2130837735,800);  			
		bitmaps[15] = Utils.decodeResource(getResources(), 2130837736,800);  		
		bitmaps[16] = Utils.decodeResource(getResources(), 2130837737,800);  
		bitmaps[17] = Utils.decodeResource(getResources(), 2130837738,800);  			
		bitmaps[18] = Utils.decodeResource(getResources(), 2130837739,800);  		
		bitmaps[19] = Utils.decodeResource(getResources(), 2130837741,800);  
		bitmaps[20] = Utils.decodeResource(getResources(), 2130837742,800);  
		bitmaps[21] = Utils.decodeResource(getResources(), 2130837743,800);  		
		bitmaps[22] = Utils.decodeResource(getResources(), 2130837744,800);  
		bitmaps[23] = Utils.decodeResource(getResources(), 2130837745,800);  		
		bitmaps[24] = Utils.decodeResource(getResources(), 2130837746,800);  
		bitmaps[25] = Utils.decodeResource(getResources(), 2130837747,800);  
		bitmaps[26] = Utils.decodeResource(getResources(), 2130837748,800);  
		bitmaps[27] = Utils.decodeResource(getResources(), 2130837749,800);  
		bitmaps[28] = Utils.decodeResource(getResources(), 2130837750,800);  
		bitmaps[29] = Utils.decodeResource(getResources(), 2130837752,800);  
		bitmaps[30] = Utils.decodeResource(getResources(), 2130837753,800);  
		bitmaps[31] = Utils.decodeResource(getResources(), 2130837754,800);  	
		bitmaps[32] = Utils.decodeResource(getResources(), 2130837755,800);  
		bitmaps[33] = Utils.decodeResource(getResources(), 2130837756,800);  
		bitmaps[34] = Utils.decodeResource(getResources(), 2130837757,800);  
		bitmaps[35] = Utils.decodeResource(getResources(), 2130837758,800);  		
		bitmaps[36] = Utils.decodeResource(getResources(), 2130837759,800);  		
		bitmaps[37] = Utils.decodeResource(getResources(), 2130837760,800);  
		bitmaps[38] = Utils.decodeResource(getResources(), 2130837761,800);  
		bitmaps[39] = Utils.decodeResource(getResources(), 2130837763,800);  
		bitmaps[40] = Utils.decodeResource(getResources(), 2130837764,800);  
		bitmaps[41] = Utils.decodeResource(getResources(), 2130837765,800);  		
		// From here on, mjwidth and mjheight hold the size of bitmaps[0] instead of the 45 x 71
		// defaults. A null from decoding would throw at getWidth.
		mjwidth = bitmaps[0].getWidth();
		mjheight = bitmaps[0].getHeight();

		ccBitmaps = new Bitmap[2];
		ccBitmaps[0] = Utils.decodeResource(getResources(),2130837580,800);
		ccBitmaps[1] = Utils.decodeResource(getResources(),2130837577,800);
		//小麻将
		backBitmaps = new Bitmap[4];
		// Entries 0 and 1 load the same resource.
		backBitmaps[0] = Utils.decodeResource(getResources(),2130837583,800);
		backBitmaps[1] = Utils.decodeResource(getResources(),2130837583,800);
		backBitmaps[2] = Utils.decodeResource(getResources(),2130837586,800);
		backBitmaps[3] = Utils.decodeResource(getResources(),2130837589,800);

		bottomGivedBitmaps = new Bitmap[34];
		bottomGivedBitmaps[0] = Utils.decodeResource(getResources(),2130837956,800);
		bottomGivedBitmaps[1] = Utils.decodeResource(getResources(),2130837967,800);
		bottomGivedBitmaps[2] = Utils.decodeResource(getResources(),2130837978,800);
		bottomGivedBitmaps[3] = Utils.decodeResource(getResources(),2130837984,800);
		bottomGivedBitmaps[4] = Utils.decodeResource(getResources(),2130837985,800);	
		bottomGivedBitmaps[5] = Utils.decodeResource(getResources(),2130837986,800);	
		bottomGivedBitmaps[6] = Utils.decodeResource(getResources(),2130837987,800);	
		bottomGivedBitmaps[7] = Utils.decodeResource(getResources(),2130837988,800);	
		bottomGivedBitmaps[8] = Utils.decodeResource(getResources(),2130837989,800);	
		bottomGivedBitmaps[9] = Utils.decodeResource(getResources(),2130837957,800);  			
		bottomGivedBitmaps[10] = Utils.decodeResource(getResources(),2130837958,800);
		bottomGivedBitmaps[11] = Utils.decodeResource(getResources(),2130837959,800);
		bottomGivedBitmaps[12] = Utils.decodeResource(getResources(),2130837960,800);
		bottomGivedBitmaps[13] = Utils.decodeResource(getResources(),2130837961,800);	
		bottomGivedBitmaps[14] = Utils.decodeResource(getResources(),2130837962,800);	
		bottomGivedBitmaps[15] = Utils.decodeResource(getResources(),2130837963,800);	
		bottomGivedBitmaps[16] = Utils.decodeResource(getResources(),2130837964,800);	
		bottomGivedBitmaps[17] = Utils.decodeResource(getResources(),2130837965,800);	
		bottomGivedBitmaps[18] = Utils.decodeResource(getResources(),2130837966,800);	
		bottomGivedBitmaps[19] = Utils.decodeResource(getResources(),2130837968,800);	
		bottomGivedBitmaps[20] = Utils.decodeResource(getResources(),2130837969,800);	
		bottomGivedBitmaps[21] = Utils.decodeResource(getResources(),2130837970,800);	
		bottomGivedBitmaps[22] = Utils.decodeResource(getResources(),2130837971,800);	
		bottomGivedBitmaps[23] = Utils.decodeResource(getResources(),2130837972,800);			
		bottomGivedBitmaps[24] = Utils.decodeResource(getResources(),2130837973,800);			
		bottomGivedBitmaps[25] = Utils.decodeResource(getResources(),2130837974,800);			
		bottomGivedBitmaps[26] = Utils.decodeResource(getResources(),2130837975,800);			
		bottomGivedBitmaps[27] = Utils.decodeResource(getResources(),2130837976,800);			
		bottomGivedBitmaps[28] = Utils.decodeResource(getResources(),2130837977,800);			
		bottomGivedBitmaps[29] = Utils.decodeResource(getResources(),2130837979,800);		
		bottomGivedBitmaps[30] = Utils.decodeResource(getResources(),2130837980,800);	
		bottomGivedBitmaps[31] = Utils.decodeResource(getResources(),2130837981,800);		
		bottomGivedBitmaps[32] = Utils.decodeResource(getResources(),2130837982,800);			
		bottomGivedBitmaps[33] = Utils.decodeResource(getResources(),2130837983,800);	

		backTileBitmaps = new Bitmap[34];
		backTileBitmaps[0] = Utils.decodeResource(getResources(),2130837922,800);
		backTileBitmaps[1] = Utils.decodeResource(getResources(),2130837933,800);
		backTileBitmaps[2] = Utils.decodeResource(getResources(),2130837944,800);
		backTileBitmaps[3] = Utils.decodeResource(getResources(),2130837950,800);
		backTileBitmaps[4] = Utils.decodeResource(getResources(),2130837951,800);	
		backTileBitmaps[5] = Utils.decodeResource(getResources(),2130837952,800);	
		backTileBitmaps[6] = Utils.decodeResource(getResources(),2130837953,800);	
		backTileBitmaps[7] = Utils.decodeResource(getResources(),2130837954,800);	
		backTileBitmaps[8] = Utils.decodeResource(getResources(),2130837955,800);	
		backTileBitmaps[9] = Utils.decodeResource(getResources(),2130837923,800);
		backTileBitmaps[10] = Utils.decodeResource(getResources(),2130837924,800);
		backTileBitmaps[11] = Utils.decodeResource(getResources(),2130837925,800);
		backTileBitmaps[12] = Utils.decodeResource(getResources(),2130837926,800);
		backTileBitmaps[13] = Utils.decodeResource(getResources(),2130837927,800);
		backTileBitmaps[14] = Utils.decodeResource(getResources(),2130837928,800);
		backTileBitmaps[15] = Utils.decodeResource(getResources(),2130837929,800);
		backTileBitmaps[16] = Utils.decodeResource(getResources(),2130837930,800);
		backTileBitmaps[17] = Utils.decodeResource(getResources(),2130837931,800);
		backTileBitmaps[18] = Utils.decodeResource(getResources(),2130837932,800);
		backTileBitmaps[19] = Utils.decodeResource(getResources(),2130837934,800);
		backTileBitmaps[20] = Utils.decodeResource(getResources(),2130837935,800);
		backTileBitmaps[21] = Utils.decodeResource(getResources(),2130837936,800);
		backTileBitmaps[22] = Utils.decodeResource(getResources(),2130837937,800);
		backTileBitmaps[23] = Utils.decodeResource(getResources(),2130837938,800);
		backTileBitmaps[24] = Utils.decodeResource(getResources(),2130837939,800);
		backTileBitmaps[25] = Utils.decodeResource(getResources(),2130837940,800);
		backTileBitmaps[26] = Utils.decodeResource(getResources(),2130837941,800);
		backTileBitmaps[27] = Utils.decodeResource(getResources(),2130837942,800);
		backTileBitmaps[28] = Utils.decodeResource(getResources(),2130837943,800);
		backTileBitmaps[29] = Utils.decodeResource(getResources(),2130837945,800);
		backTileBitmaps[30] = Utils.decodeResource(getResources(),2130837946,800);
		backTileBitmaps[31] = Utils.decodeResource(getResources(),2130837947,800);
		backTileBitmaps[32] = Utils.decodeResource(getResources(),2130837948,800);
		backTileBitmaps[33] = Utils.decodeResource(getResources(),2130837949,800);	

		handTilesTop = new Bitmap[34];
		handTilesTop[0] = Utils.decodeResource(getResources(),2130837990,800);
		handTilesTop[1] = Utils.decodeResource(getResources(),2130838001,800);
		handTilesTop[2] = Utils.decodeResource(getResources(),2130838012,800);
		handTilesTop[3] = Utils.decodeResource(getResources(),2130838018,800);
		handTilesTop[4] = Utils.decodeResource(getResources(),2130838019,800);	
		handTilesTop[5] = Utils.decodeResource(getResources(),2130838020,800);	
		handTilesTop[6] = Utils.decodeResource(getResources(),2130838021,800);	
		handTilesTop[7] = Utils.decodeResource(getResources(),2130838022,800);	
		handTilesTop[8] = Utils.decodeResource(getResources(),2130838023,800);	
		handTilesTop[9] = Utils.decodeResource(getResources(),2130837991,800);
		handTilesTop[10] = Utils.decodeResource(getResources(),2130837992,800);
		handTilesTop[11] = Utils.decodeResource(getResources(),2130837993,800);	
		handTilesTop[12] = Utils.decodeResource(getResources(),2130837994,800);	
		handTilesTop[13] = Utils.decodeResource(getResources(),2130837995,800);	
		handTilesTop[14] = Utils.decodeResource(getResources(),2130837996,800);	
		handTilesTop[15] = Utils.decodeResource(getResources(),2130837997,800);	
		handTilesTop[16] = Utils.decodeResource(getResources(),2130837998,800);				
		handTilesTop[17] = Utils.decodeResource(getResources(),2130837999,800);
		handTilesTop[18] = Utils.decodeResource(getResources(),2130838000,800);							
		handTilesTop[19] = Utils.decodeResource(getResources(),2130838002,800);	
		handTilesTop[20] = Utils.decodeResource(getResources(),2130838003,800);	
		handTilesTop[21] = Utils.decodeResource(getResources(),2130838004,800);	
		handTilesTop[22] = Utils.decodeResource(getResources(),2130838005,800);	
		handTilesTop[23] = Utils.decodeResource(getResources(),2130838006,800);				
		handTilesTop[24] = Utils.decodeResource(getResources(),2130838007,800);		
		handTilesTop[25] = Utils.decodeResource(getResources(),2130838008,800);		
		handTilesTop[26] = Utils.decodeResource(getResources(),2130838009,800);							
		handTilesTop[27] = Utils.decodeResource(getResources(),2130838010,800);	
		handTilesTop[28] = Utils.decodeResource(getResources(),2130838011,800);	
		handTilesTop[29] = Utils.decodeResource(getResources(),2130838013,800);	
		handTilesTop[30] = Utils.decodeResource(getResources(),2130838014,800);	
		handTilesTop[31] = Utils.decodeResource(getResources(),2130838015,800);				
		handTilesTop[32] = Utils.decodeResource(getResources(),2130838016,800);
		handTilesTop[33] = Utils.decodeResource(getResources(),2130838017,800);

		handTilesRight = new Bitmap[34];
		handTilesRight[0] = Utils.decodeResource(getResources(),2130838024,800);
		handTilesRight[1] = Utils.decodeResource(getResources(),2130838035,800);
		handTilesRight[2] = Utils.decodeResource(getResources(),2130838046,800);
		handTilesRight[3] = Utils.decodeResource(getResources(),2130838052,800);
		handTilesRight[4] = Utils.decodeResource(getResources(),2130838053,800);	
		handTilesRight[5] = Utils.decodeResource(getResources(),2130838054,800);	
		handTilesRight[6] = Utils.decodeResource(getResources(),2130838055,800);	
		handTilesRight[7] = Utils.decodeResource(getResources(),2130838056,800);	
		handTilesRight[8] = Utils.decodeResource(getResources(),2130838057,800);	
		handTilesRight[9] = Utils.decodeResource(getResources(),2130838025,800);
		handTilesRight[10] = Utils.decodeResource(getResources(),2130838026,800);
		handTilesRight[11] = Utils.decodeResource(getResources(),2130838027,800);	
		handTilesRight[12] = Utils.decodeResource(getResources(),2130838028,800);	
		handTilesRight[13] = Utils.decodeResource(getResources(),2130838029,800);	
		handTilesRight[14] = Utils.decodeResource(getResources(),2130838030,800);	
		handTilesRight[15] = Utils.decodeResource(getResources(),2130838031,800);	
		handTilesRight[16] = Utils.decodeResource(getResources(),2130838032,800);				
		handTilesRight[17] = Utils.decodeResource(getResources(),2130838033,800);
		handTilesRight[18] = Utils.decodeResource(getResources(),2130838034,800);							
		handTilesRight[19] = Utils.decodeResource(getResources(),2130838036,800);	
		handTilesRight[20] = Utils.decodeResource(getResources(),2130838037,800);	
		handTilesRight[21] = Utils.decodeResource(getResources(),2130838038,800);	
		handTilesRight[22] = Utils.decodeResource(getResources(),2130838039,800);	
		handTilesRight[23] = Utils.decodeResource(getResources(),2130838040,800);				
		handTilesRight[24] = Utils.decodeResource(getResources(),2130838041,800);		
		handTilesRight[25] = Utils.decodeResource(getResources(),2130838042,800);		
		handTilesRight[26] = Utils.decodeResource(getResources(),2130838043,800);							
		handTilesRight[27] = Utils.decodeResource(getResources(),2130838044,800);	
		handTilesRight[28] = Utils.decodeResource(getResources(),2130838045,800);	
		handTilesRight[29] = Utils.decodeResource(getResources(),2130838047,800);	
		handTilesRight[30] = Utils.decodeResource(getResources(),2130838048,800);	
		handTilesRight[31] = Utils.decodeResource(getResources(),2130838049,800);				
		handTilesRight[32] = Utils.decodeResource(getResources(),2130838050,800);
		handTilesRight[33] = Utils.decodeResource(getResources(),2130838051,800);	

		//头像
		avatarBitmaps = new Bitmap[12];
		avatarBitmaps[0] = Utils.decodeResource(getResources(),2130837518,800);
		avatarBitmaps[1] = Utils.decodeResource(getResources(),2130837522,800);
		avatarBitmaps[2] = Utils.decodeResource(getResources(),2130837523,800);
		avatarBitmaps[3] = Utils.decodeResource(getResources(),2130837524,800);
		avatarBitmaps[4] = Utils.decodeResource(getResources(),2130837525,800);	
		avatarBitmaps[5] = Utils.decodeResource(getResources(),2130837526,800);	
		avatarBitmaps[6] = Utils.decodeResource(getResources(),2130837527,800);	
		avatarBitmaps[7] = Utils.decodeResource(getResources(),2130837528,800);	
		avatarBitmaps[8] = Utils.decodeResource(getResources(),2130837529,800);	
		avatarBitmaps[9] = Utils.decodeResource(getResources(),2130837519,800);  	
		avatarBitmaps[10] = Utils.decodeResource(getResources(),2130837520,800);	
		avatarBitmaps[11] = Utils.decodeResource(getResources(),2130837521,800);  		

		//动作图标
		actionBitmaps = new Bitmap[4];
		actionBitmaps[0] = Utils.decodeResource(getResources(),2130837725,800);
		actionBitmaps[1] = Utils.decodeResource(getResources(),2130837656,800);
		actionBitmaps[2] = Utils.decodeResource(getResources(),2130837660,800);
		actionBitmaps[3] = Utils.decodeResource(getResources(),2130837600,800);
		//最后战绩
		winScoreBitmap = Utils.decodeBgResource(getResources(),2130837856,800,480);
		// Logs the decoded size of the score image. A null result would throw here, before the
		// remaining bitmaps are loaded.
		TLog.v("iory123","gameScoreWin:"+winScoreBitmap.getWidth()+","+winScoreBitmap.getHeight());
		//桌面
		noWinScoreBitmap = Utils.decodeBgResource(getResources(),2130837664,800,480);
		//花牌背景
		tingBitmap = Utils.decodeResource(getResources(),2130838058,800);
		caiShenBitmap = Utils.decodeResource(getResources(),2130837573,800);	
		arrowBitmap2 = Utils.decodeResource(getResources(),2130838070,800);  //箭头
		backgroundBitmap = Utils.decodeResource(getResources(), 2130837571,800);
		dragonBitmap = Utils.decodeResource(getResources(),2130837606,800);  //桌上鸟牌
		arrowBitmap = Utils.decodeResource(getResources(),2130837692,800); //手牌底部箭头

		huBitmap = Utils.decodeResource(getResources(),2130837702,800);
		
		// Each array is sized to exactly the number of assignments below. Adding an index without
		// growing the array throws ArrayIndexOutOfBoundsException, and filling fewer entries
		// leaves the rest null.
		numberBitmaps = new Bitmap[12];
		actionBitmaps2 = new Bitmap[10];
		bonusFrames = new Bitmap[11];
		numberBitmaps[0] = Utils.decodeResource(getResources(),2130837818,800);
		numberBitmaps[1] = Utils.decodeResource(getResources(),2130837820,800);
		numberBitmaps[2] = Utils.decodeResource(getResources(),2130837826,800);
		numberBitmaps[3] = Utils.decodeResource(getResources(),2130837828,800);
		numberBitmaps[4] = Utils.decodeResource(getResources(),2130837830,800);	
		numberBitmaps[5] = Utils.decodeResource(getResources(),2130837832,800);	
		numberBitmaps[6] = Utils.decodeResource(getResources(),2130837834,800);	
		numberBitmaps[7] = Utils.decodeResource(getResources(),2130837836,800);	
		numberBitmaps[8] = Utils.decodeResource(getResources(),2130837838,800);	
		numberBitmaps[9] = Utils.decodeResource(getResources(),2130837840,800);	
		numberBitmaps[10] = Utils.decodeResource(getResources(),2130837821,800);	
		numberBitmaps[11] = Utils.decodeResource(getResources(),2130837823,800);
		
		actionBitmaps2[0] = Utils.decodeResource(getResources(),2130837705,800);
		actionBitmaps2[1] = Utils.decodeResource(getResources(),2130837707,800);
		actionBitmaps2[2] = Utils.decodeResource(getResources(),2130837709,800);
		actionBitmaps2[3] = Utils.decodeResource(getResources(),2130837711,800);
		actionBitmaps2[4] = Utils.decodeResource(getResources(),2130837713,800);
		actionBitmaps2[5] = Utils.decodeResource(getResources(),2130837715,800);
		actionBitmaps2[6] = Utils.decodeResource(getResources(),2130837717,800);
		actionBitmaps2[7] = Utils.decodeResource(getResources(),2130837719,800);
		actionBitmaps2[8] = Utils.decodeResource(getResources(),2130837721,800);
		actionBitmaps2[9] = Utils.decodeResource(getResources(),2130837723,800);

		bonusFrames[0] = Utils.decodeResource(getResources(),2130837893,800);
		bonusFrames[1] = Utils.decodeResource(getResources(),2130837895,800);	
		bonusFrames[2] = Utils.decodeResource(getResources(),2130837897,800);
		bonusFrames[3] = Utils.decodeResource(getResources(),2130837899,800);
		bonusFrames[4] = Utils.decodeResource(getResources(),2130837901,800);
		bonusFrames[5] = Utils.decodeResource(getResources(),2130837903,800);
		bonusFrames[6] = Utils.decodeResource(getResources(),2130837905,800);
		bonusFrames[7] = Utils.decodeResource(getResources(),2130837907,800);
		bonusFrames[8] = Utils.decodeResource(getResources(),2130837909,800);
		bonusFrames[9] = Utils.decodeResource(getResources(),2130837911,800);
		bonusFrames[10] = Utils.decodeResource(getResources(),2130837654,800);
		//表情
		compassBitmaps[0] = Utils.decodeResource(getResources(),2130837512,800);
		compassBitmaps[1] = Utils.decodeResource(getResources(),2130837516,800);
		compassBitmaps[2] = Utils.decodeResource(getResources(),2130837510,800);
		compassBitmaps[3] = Utils.decodeResource(getResources(),2130837514,800);
		compassBitmaps[4] = Utils.decodeResource(getResources(),2130837508,800);
		bigNumberBitmap = Utils.decodeResource(getResources(),2130838068,800);
		//光标
		cursorAltBitmap = Utils.decodeResource(getResources(),2130838066,800);
	}

	/**
	 * Group 4 maps to point + 135. Otherwise group 2, point 9 gives 2*36 + 9 - 1 = 80.
	 */
	public int MjToChar(MjCard mj) {
		int nValue = mj.group * 36 + mj.point - 1;
		if (mj.group == BUHUA)
			return mj.point + 135;
		else
			return nValue;

	}

	public void OnTimer() {
		frameIndex++;

		// The engine ticks on every second call, or on every call while state is 3.
		if (frameIndex >= 2 || game.state == Game.gssezi) {
			frameIndex = 0;

			int nResult = engine.ontimer();
			if (nResult == 1) {
				GetGameInfo();
				playActionSounds();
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
				mj.group = game.players[i].PlayedMj.group;
				mj.point = game.players[i].PlayedMj.point;
				if (nSex != 0)
					zhenrenyuyin(mj.group, mj.point, true);
				else
					zhenrenyuyin(mj.group, mj.point, false);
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
			// The log fires for any held tile of group 4, but the sound below also needs bHand.
			if (game.players[i].HandMj.group == BUHUA) {
				TLog.e("buhua", i + "抓到补花了");
			}
			if (game.players[i].bHand && game.players[i].HandMj.group == BUHUA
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
		int temp = isX ? changePix_X(item, nWidth) : changePix_Y(item, nHeight);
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
			// All compass frames are placed using the size of frame 1, so they are expected to share
			// one size. A turnSeat outside 0 to 3 draws none.
			if (game.state != Game.gsPlay)
				canvas.drawBitmap(compassBitmaps[4],
						(nWidth - compassBitmaps[1].getWidth()) / 2,
						(nHeight - compassBitmaps[1].getHeight()) / 2, null);
			else {
				if (game.turnSeat >= 0 && game.turnSeat < 4)
					canvas.drawBitmap(compassBitmaps[game.turnSeat],
							(nWidth - compassBitmaps[1].getWidth()) / 2,
							(nHeight - compassBitmaps[1].getHeight()) / 2, null);
			}

			if (nWidth >= 800)
				DrawNum(canvas, 0,
						(nWidth - compassBitmaps[1].getWidth()) / 2
								+ Utils.changePix_X(40),
						(nHeight - compassBitmaps[1].getHeight()) / 2
								+ Utils.changePix_Y(42));
			else
				DrawNum(canvas, 0, (nWidth - compassBitmaps[1].getWidth()) / 2
						+ 29, (nHeight - compassBitmaps[1].getHeight()) / 2 + 32);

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
			// state is 3.
			if (nWidth < 600) {
				DrawFlatAvatarM(canvas);
				if (game.state != Game.gssezi)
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
		if (game.state != Game.gssezi) {
			sceneReady = false;
		} else {
			// sceneReady latches the first frame with state 3 and diceFrame at least 0, so
			// sound 20 and handler message 22 fire once per roll; the branch above clears the latch
			// once state leaves 3, arming it for the next roll.
			if (game.state == Game.gssezi && game.diceFrame >= 0 && !sceneReady) {
				sceneReady = true;
				if (engine.netReady)
					MelsaliaApplication.getInstance().soundPool.play(20);
				adMessagePending = true;
				engine.handler.sendEmptyMessage(22);
			}
			if (game.state == Game.gssezi && game.diceFrame >= 0)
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
					// diceFrame 0 to 9 indexes diceRollBitmaps and the sezix/seziy path together, so
					// all three must hold at least 10 entries. At 10 to 14 the two sezipoint faces
					// are drawn instead, and from 15 on nothing is drawn.
					if (game.diceFrame < 10) {
						canvas.drawBitmap(diceRollBitmaps[game.diceFrame],
								sezix[game.diceFrame], seziy[game.diceFrame],
								null);
					} else if (game.diceFrame >= 10 && game.diceFrame < 15) {
						// A sezipoint of 1 to 6 maps to diceFaceBitmaps index 0 to 5; any other
						// value skips that face.
						if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
							canvas.drawBitmap(
									diceFaceBitmaps[game.sezipoint[0] - 1],
									h + 118, 171, null);
						if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
							canvas.drawBitmap(
									diceFaceBitmaps[game.sezipoint[1] - 1],
									h + 115, 212, null);
					}
				} else {
					int h = Utils.changePix_X(120);
					if (game.diceFrame < 10) {
						canvas.drawBitmap(diceRollBitmaps[game.diceFrame],
								sezix[game.diceFrame], seziy[game.diceFrame],
								null);
					} else if (game.diceFrame >= 10 && game.diceFrame < 15) {
						if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
							canvas.drawBitmap(
									diceFaceBitmaps[game.sezipoint[0] - 1], h
											+ Utils.changePix_X(218),
									Utils.changePix_Y(221), null);
						if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
							canvas.drawBitmap(
									diceFaceBitmaps[game.sezipoint[1] - 1], h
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
		if (noWinScoreBitmap != null)
			noWinScoreBitmap.recycle();
		if (backgroundBitmap != null)
			backgroundBitmap.recycle();
		if (dragonBitmap != null)
			dragonBitmap.recycle();

		if (arrowBitmap != null)
			arrowBitmap.recycle();

		if (tingBitmap != null)
			tingBitmap.recycle();

		if (caiShenBitmap != null)
			caiShenBitmap.recycle();

		if (arrowBitmap2 != null)
			arrowBitmap2.recycle();

		if (winScoreBitmap != null)
			winScoreBitmap.recycle();
		if (tableBitmap != null)
			tableBitmap.recycle();

		if (cursorAltBitmap != null)
			cursorAltBitmap.recycle();
		if (bigNumberBitmap != null)
			bigNumberBitmap.recycle();
		for (int i = 0; i < diceFaceBitmaps.length; i++) {
			if (diceFaceBitmaps[i] != null) {
				diceFaceBitmaps[i].recycle();
			}
		}
		for (int i = 0; i < diceRollBitmaps.length; i++) {
			if (diceRollBitmaps[i] != null) {
				diceRollBitmaps[i].recycle();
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
		for (int i = 0; i < compassBitmaps.length; i++) {
			if (compassBitmaps[i] != null) {
				compassBitmaps[i].recycle();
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

    /**
     * Handles three phases of one gesture. On DOWN a button press or tile pick goes to the engine,
     * and a tile drag may start. MOVE updates the picked tile. UP plays the dragged tile.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            // A negative index is handled below as a touch on the tiles rather than on a button.
            int i = buttonArray.OnClick((int) event.getX(), (int) event.getY());
            if (i == 5) {
                buttonArray.GetButton(5).Visibled = false;
                boolean bOver = false;
                String AllGaming = "";
                for (int k = 0; k < 4; k++) {
                    if (game.players[k].score <= 0) {
                        if (k == 0) {
                            AllGaming = "你";
                            bOver = true;
                        } else {
                            if (bOver) {
                                AllGaming = AllGaming + "和" + game.players[k].name;
                            } else {
                                AllGaming = game.players[k].name;
                                bOver = true;
                            }
                        }
                    }
                }
                // While no one's score has fallen to zero the next round keeps the scores.
                // Otherwise all four scores go back to 10000 and a new game starts.
                if (!bOver) {
                    engine.newplay(context.getPackageName().toCharArray());
                } else {
                    MahjongPlayer player0 = game.players[0];
                    MahjongPlayer player1 = game.players[1];
                    MahjongPlayer player2 = game.players[2];
                    game.players[3].score = 10000;
                    player2.score = 10000;
                    player1.score = 10000;
                    player0.score = 10000;
                    engine.newgame(context.getPackageName().toCharArray());
                }
                // Lets each seat's ting sound play once again in the new round.
                for (int k = 0; k < 4; k++) {
                    bTingSoundPlayed[k] = false;
                }
                GetGameInfo();
                sceneReady = false;
                resetRoundState();
            } else if (i == 0 || i == 1 || i == 2 || i == 3 || i == 6 || i == 7) {
                if (!engine.m_bNetGame) {
                    // recv[0] carries the action code. Buttons 0-3, 6 and 7 pass their own index
                    // as the code. Only local games send actions from here.
                    char[] recv = new char[10];
                    recv[0] = (char) i;
                    engine.chooseaction(recv);
                    GetGameInfo();
                }
            } else if (i == 12 || i == 13 || i == 14 || i == 15) {
                if (!engine.m_bNetGame) {
                    char[] recv = new char[10];
                    // Buttons 12-15 map to action codes 8-11, for example button 13 sends 9.
                    recv[0] = (char) (i - 4);
                    engine.chooseaction(recv);
                    GetGameInfo();
                }
            } else if (i == 11) {
                if (!engine.m_bNetGame) {
                    char[] recv = new char[10];
                    recv[0] = 12;
                    engine.chooseaction(recv);
                    GetGameInfo();
                }
            } else if (i == 8) {
                new AlertDialog.Builder(context).setIcon(2130837666).setTitle("河南麻将").setMessage("你要结束游戏返回主菜单吗?")
                        .setNegativeButton("取消", new GameNoopClickListener(this))
                        .setPositiveButton("确定", new GameSaveClickListener(this)).show();
            } else if (i == 9) {
                // Buttons 9 and 10 form a toggle; only one is shown at a time. Button 9 turns
                // netReady off and button 10 turns it on. netReady gates the voice sounds.
                buttonArray.GetButton(9).Visibled = false;
                buttonArray.GetButton(10).Visibled = true;
                engine.netReady = false;
            } else if (i == 10) {
                buttonArray.GetButton(10).Visibled = false;
                buttonArray.GetButton(9).Visibled = true;
                engine.netReady = true;
            }
            if (i < 0) {
                game.players[0].SelectIndex = -1;

                // Tile picking for a pending decision or a ting choice. It is skipped once seat 0
                // is already ting, or when state is 2.
                if ((game.players[0].isDecided || game.players[0].waitingTing) && !game.players[0].bting
                        && game.state != Game.gsScore) {
                    game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
                    // Short-circuit order keeps m_bEnabled from being read with a negative index.
                    // A rejected pick becomes -1, which the char cast below turns into 65535.
                    if (game.players[0].SelectIndex < 0
                            || game.players[0].SelectIndex > game.players[0].CardNum || !game.players[0].m_bEnabled[game.players[0].SelectIndex])
                        game.players[0].SelectIndex = -1;
                    Log.v("123", "game.Player[PS].SelectIndex=" + Integer.toString(game.players[0].SelectIndex));

                    // A ting choice takes priority over isDecided. The buffer is [action code, 1,
                    // tile index].
                    if (game.players[0].waitingTing) {
                        if (!engine.m_bNetGame) {
                            char[] recv = new char[10];
                            recv[0] = 1;
                            recv[1] = 1;
                            recv[2] = (char) game.players[0].SelectIndex;
                            engine.chooseaction(recv);
                            GetGameInfo();
                        }
                        return false;
                    }
                    if (game.players[0].isDecided) {
                        TLog.v("onTouchEvent", "m_bChi access");
                        if (!engine.m_bNetGame) {
                            char[] recv = new char[10];
                            recv[0] = 6;
                            recv[1] = 1;
                            recv[2] = (char) game.players[0].SelectIndex;
                            engine.chooseaction(recv);
                            GetGameInfo();
                        }
                        return false;
                    }
                    // Returning false from DOWN stops this view from getting the rest of the
                    // gesture, so no drag follows a decision touch.
                    return false;
                }
                // The hint is allowed only when buttons 3 and 7 are enabled and buttons 0, 1, 2
                // and 6 are not.
                if (buttonArray.GetButton(3).Visibled && buttonArray.GetButton(3).Enabled && buttonArray.GetButton(7).Enabled
                        && !buttonArray.GetButton(0).Enabled && !buttonArray.GetButton(1).Enabled && !buttonArray.GetButton(2).Enabled
                        && !buttonArray.GetButton(6).Enabled) {
                    canShowHint = true;
                }
                if (game.state == Game.gsPlay && game.canPlayTile) {
                    if (game.players[0].bHand) {
                        // While button 1 is shown and button2 is enabled, the touch is consumed
                        // without playing a tile.
                        if (buttonArray.GetButton(1).Visibled && button2.Enabled)
                            return true;

                        // A touch on a tile starts a drag. If the engine is running, the tile is
                        // played at once and the drag is dropped. Otherwise returning true keeps
                        // MOVE and UP coming so the tile plays on release.
                        if (ChooseMj((int) event.getX(), (int) event.getY())) {
                            dragging = true;
                            game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
                            if (engine.isRunning) {
                                dragging = false;
                                char[] recv = new char[10];
                                recv[0] = game.players[0].PlayedMj.point;
                                recv[1] = game.players[0].PlayedMj.group;
                                engine.playmj(recv);

                                GetGameInfo();
                                // The larger voice set is used when dealOrder[0] is 6 or more.
                                boolean large = engine.dealOrder[0] >= 6;

                                if (engine.netReady) {
                                    // The group goes first and the point
                                    // second, matching zhenrenyuyin(id, piao).
                                    zhenrenyuyin(recv[1], recv[0], large);
                                }
                                return false;
                            }
                            return true;
                        }
                    }
                }
            }
            else {
                // After a button press, the voice for seat 0's action plays. Each larger-set sound
                // id is the base id plus 41, for example 72 becomes 113.
                boolean large = engine.dealOrder[0] >= 6;

                if (game.players[0].action == 5 && engine.netReady)
                {
                    if (large) {
                        MelsaliaApplication.getInstance().soundPool.play(72 + 41);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(72);
                    }

                }

                // Unlike the action voices, the ting sound is not gated by netReady. It plays once
                // per round.
                if (game.players[0].bting && !bTingSoundPlayed[0]) {
                    bTingSoundPlayed[0] = true;
                    if (large) {
                        MelsaliaApplication.getInstance().soundPool.play(68 + 41);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(68);
                    }
                }
                if (game.players[0].action == 1 && engine.netReady)
                {
                    if (large) {
                        MelsaliaApplication.getInstance().soundPool.play(67 + 41);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(67);
                    }
                }
                if (game.players[0].action == 2 && engine.netReady)
                {
                    if (large) {
                        MelsaliaApplication.getInstance().soundPool.play(69 + 41);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(69);
                    }
                }
                if (game.players[0].action == 3 && engine.netReady)
                {
                    if (large) {
                        MelsaliaApplication.getInstance().soundPool.play(70 + 41);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(70);
                    }
                }
                // Sound 71 is the same id zhenrenyuyin plays for id 4.
                if (game.players[0].HandMj.group == BUHUA && engine.netReady)
                {
                    if (large) {
                        MelsaliaApplication.getInstance().soundPool.play(71 + 41);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(71);
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                game.players[0].SelectIndex = GetChoose((int) event.getX(), (int) event.getY());
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Releasing over the tiles plays the picked tile, with the same button1/button2 guard
            // as on DOWN.
            if (dragging) {
                dragging = false;
                if (ChooseMj((int) event.getX(), (int) event.getY())) {
                    if (buttonArray.GetButton(1).Visibled && button2.Enabled)
                        return true;

                    if (!engine.m_bNetGame) {
                        char[] recv = new char[10];
                        recv[0] = game.players[0].PlayedMj.point;
                        recv[1] = game.players[0].PlayedMj.group;
                        engine.playmj(recv);
                        GetGameInfo();
                        TLog.e("iory", "game.status:" + game.state);
                        TLog.e("iory", "game.status:" + game.canPlayTile);

                        boolean large = engine.dealOrder[0] >= 6;

                        if (engine.netReady) {
                            zhenrenyuyin(recv[1], recv[0], large);
                        }
                    }
                }
            }
            // The drag flag is cleared on every UP, even when no drag was active.
            dragging = false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Clears the touch state a new round must not inherit: the hint flag set on DOWN and the
     * drag flag.
     */
    private void resetRoundState() {
        canShowHint = false;
        dragging = false;
    }

    /**
     * Plays the picked tile the same way a drag release does, for callers outside touch handling.
     */
    public void operatePlayCard() {
        if (!engine.m_bNetGame) {
            char[] recv = new char[10];
            recv[0] = game.players[0].PlayedMj.point;
            recv[1] = game.players[0].PlayedMj.group;
            engine.playmj(recv);
            GetGameInfo();
            boolean large = engine.dealOrder[0] >= 6;

            if (engine.netReady) {
                zhenrenyuyin(recv[1], recv[0], large);
            }

        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder hd, int i, int w, int h) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder hd) {
        renderThread = new DrawThread(getHolder(), this);
        renderThread.setFlag(true);
        renderThread.start();
        refreshTimer = new Timer();
        // Ticks start at once and repeat every 100 ms, which is 10 per second.
        refreshTimer.schedule(new TimerTickTask(this), 0L, 100L);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        // The timer is stopped before the draw thread is told to end. join is retried after each
        // interrupt until the thread has exited, so nothing draws on the surface after this method
        // returns.
        refreshTimer.cancel();
        boolean retry = true;
        renderThread.setFlag(false);
        while (retry) {
            try {
                renderThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Does nothing unless netReady is set. id picks the group (0-4) and piao its 1-based position
     * in it. For example id 2 with piao 5 plays 33+5-1 = 37, or 78 from the larger set, which is
     * always 41 higher. id 4 ignores piao, and any other id plays nothing.
     */
    public void zhenrenyuyin(int id, int piao, boolean jiajianban) {
        if (engine.netReady) {
            int yuyinIndex = 0;
            TLog.e("majiang", "soundmj.Type=" + id + ",soundmj.Point=" + piao);
            switch (id) {
                case 0:
                    if (jiajianban) {
                        yuyinIndex = 92 + piao - 1;
                        MelsaliaApplication.getInstance().soundPool.play(yuyinIndex);
                    } else {
                        yuyinIndex = 51 + piao - 1;
                        MelsaliaApplication.getInstance().soundPool.play(yuyinIndex);
                    }
                    break;
                case 1:

                    if (jiajianban) {
                        yuyinIndex = 83 + piao - 1;
                        MelsaliaApplication.getInstance().soundPool.play(yuyinIndex);
                    } else {
                        yuyinIndex = 42 + piao - 1;
                        MelsaliaApplication.getInstance().soundPool.play(yuyinIndex);
                    }
                    break;
                case 2:
                    if (jiajianban) {
                        yuyinIndex = 74 + piao - 1;
                        MelsaliaApplication.getInstance().soundPool.play(yuyinIndex);
                    } else {
                        yuyinIndex = 33 + piao - 1;
                        MelsaliaApplication.getInstance().soundPool.play(yuyinIndex);
                    }
                    break;
                case 3:
                    if (jiajianban) {
                        yuyinIndex = 101 + piao - 1;
                        MelsaliaApplication.getInstance().soundPool.play(yuyinIndex);
                    } else {
                        yuyinIndex = 60 + piao - 1;
                        MelsaliaApplication.getInstance().soundPool.play(yuyinIndex);
                    }
                    break;
                case 4:
                    if (jiajianban) {
                        MelsaliaApplication.getInstance().soundPool.play(112);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(71);
                    }

                    break;
            }
        }
    }

}
