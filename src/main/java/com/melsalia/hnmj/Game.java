/*
 * The shared state of one mahjong hand: game phase, seats, the four players, the two dice values,
 * a 72-entry tile array and the MjCard field m_CaiShen. The fields are package-visible so other
 * classes in this package can read and set them directly.
 */
package com.melsalia.hnmj;

public class Game {

	/**
	 * The phase values below are what state holds.
	 */
	public static final int gsNoStart = 0; // 未开始
	public static final int gsPlay = 1; // 打牌中
	public static final int gsScore = 2; // 结算中
	public static final int gssezi = 3; // 掷塞子

	public int m_nMiniFan = 0;
	public boolean g_bUseCaiShen = false;

	int state = 0; // 游戏状态：gsNoStart、gsPlay、gsScore、gssezi
	int currentPlayer = 0; // 当前出牌玩家
	int diceFrame = 0;
	boolean scoreReady = false;
	int turnSeat = 0; // 方位指示所指的座位
	private boolean isWaiting = false;
	private int seatIndex = 0;
	private int nextPlayer = 0;
	private boolean autoPlay = true; // 是否自动出牌
	private boolean hasHu = false;
	private int scoreBase = 0;
	MahjongPlayer[] players = new MahjongPlayer[4];
	private int tileCount = 0;
	public int[] sezipoint;
	boolean isDraw = false;

	public MjCard m_CaiShen;

	int winnerSeat = -1; // 最后胡牌的玩家

	public Game() {
		for (int i = 0; i < 4; ++i)
			players[i] = new MahjongPlayer();
		sezipoint = new int[2];

		// The constructor only allocates the 72-entry tile array; all its entries are still zero.
		tiles = new char[72];

		m_CaiShen = new MjCard();
	}

	boolean canPlayTile;

	char[] tiles;

}
