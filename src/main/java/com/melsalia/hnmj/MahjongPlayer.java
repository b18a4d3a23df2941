/*
 * Holds one player's mahjong state: hand cards, discarded cards, exposed groups, per-hand flags
 * and scoring values, along with shared code constants. The constructor allocates every array and
 * card object once, then InitBeforeNewPlay resets the per-hand counters and flags. This lets the
 * same object be reused hand after hand while name, score, sex, language and userid carry over.
 * Sort and Swap reorder the first CardNum entries of Mj together with the parallel IsTingYong
 * flags.
 */
package com.melsalia.hnmj;

/**
 * 本地保存的麻将数据类
 * 
 */
final class MahjongPlayer {
	/**
	 * Marks how many leading entries of Mj and IsTingYong are valid; Sort never looks past this
	 * count.
	 */
	public int CardNum; // 手牌数
	public int GivedMjNum; // 打出数
	public int gMjNum;  // 明牌数
	public int SelectIndex;
	public boolean bHand;
	public static final int PS = 0;
	public static final int PE = 1;
	public static final int PN = 2;
	public static final int PW = 3;

	public static final int 
	WAN = 0,
	TIAO = 1,
	TONG = 2,
	ZI = 3; // 花色数字

	// 最大牌数
	public static final int MAX_NUM = 108;
	// 最大手牌数
	public static final int MAX_MJ_NUM = 14;

	public static final int ITEM_HIDE_MJ = 1;
	public static final int ITEM_CHANGEMJ = 2;

	public static final int actcommon = 0;
	public static final int actplay1 = 1;
	public static final int actplay2 = 2;
	public static final int actpeng1 = 3;
	public static final int actpeng2 = 4;
	public static final int actgang1 = 5;
	public static final int actgang2 = 6;
	public static final int acthu1 = 7;
	public static final int acthu2 = 8;
	public static final int actcry1 = 9;
	public static final int actcry2 = 10;
	public static final int actcry3 = 11;
	public static final int actlook1 = 12;
	public static final int actlook2 = 13;
	public static final int actlook3 = 14;

	public static final int atnothing = 0;
	public static final int atpeng = 1;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atdianpao = 4;
	public static final int atchi = 5;

	public static final int untingpai = 0;

	public static final int man = 1;
	  public static final int woman = 0;

	public static final int song = 1;
	  public static final int sichuan = 0;

	public static final int common = 1;
	  public static final int tiaowu = 2;
	  
	public static final int singleroom = 3;

	int CardIndex;

	public int DrawGivedMjNum; // 摸起的牌
	/**
	 * Fifteen slots: one more than MAX_MJ_NUM, the maximum hand size of 14.
	 */
	public MjCard[] Mj = new MjCard[MAX_MJ_NUM+1]; // 手牌

	/**
	 * Parallel to Mj, so IsTingYong[i] describes Mj[i]. Swap moves both together, and any other
	 * code that reorders Mj has to do the same.
	 */
	public boolean[] IsTingYong;
	public MjCard[] GivedMj;// 打出手牌
	/**
	 * Five slots of exposed groups; the same size is used for m_MaxGetMj and m_nUseTy.
	 */
	public CardSlots[] gMj;
	
	public CardSlots[] m_MaxGetMj;
	public int[] m_nUseTy;  	// 是否使用听用的标志
	public char DingZhangColor; // 缺门的花色
	public boolean bThinkDefaultColor; // 是否在定缺

	public int gen; // 根数
	public boolean bhu; // 是否胡了
	public int currscore; // 本次所得分数
	public int action; // 玩家的需要的动作，吃，碰杆，胡
	public boolean bgang; // 是否能杆
	public boolean bpeng; // 是否能碰
	public int gangpos;
	public boolean prevhu;
	public int prevfan;
	public boolean bzimo; // 自摸
	public int fan;
	public int humoney;

	int pendingIndex;

	public boolean bting = false; // 该玩家是否听牌了
	public boolean bhuazhu; // 报大叫时使用

	public char useitem; // 是否使用牌的功能
	public int m_nHandTurn; // 是否是本轮的第一次进入
	public boolean m_bDecideSameColor; // 玩家是否决定了花色
	public boolean m_bWantSameColor; // 玩家是否要花色
	public boolean m_bStartSameColor; // 是否花色开始
	public boolean m_bWantBigPair; // 是否做对对胡（大对子）
	public boolean m_bWant7Pair; // 是否做七对
	public char m_chSameColor;
	public char DefaultColor;

	public int act; // 客户端收到的服务器发来的动作消息
	public char[] Wan; // 用来判断胡、吃、碰、杆时显示牌用
	public char[] Tiao;
	public char[] Tong;
	public int[] Num;

	public int[] raintype;
	public int rainnum;
	public boolean[][] rainpay;

	public boolean[] hutype;

	// 以下是新的听牌功能与新规则的支持
	public boolean[] m_bSelected; // 是否已经选择
	public boolean[] m_bEnabled; // 是否可用
	public boolean[] m_bCanPick; // 是否可以按下
	
	private int sameColorCount;
	private boolean bAutoPlay; // 是否是自动出牌
	private boolean bFirstTurn; // 是否是第一轮
	private boolean bLastDraw; // 是否是最后摸牌
	private boolean bTingFlag; // 是否已经报听了
	private boolean bRobGang; // 是否是抢杠胡
	private boolean bQuitGame; // 是否断线
	private boolean bWaitReply; // 是否已经发出了消息，等待消息返回
	private int sortStep;
	private int lastTurn;
	private boolean bSelectMode;
	private int turnCount; // 第几轮
	private boolean bZiMoAllowed;
	
	/**
	 * Every slot is filled with its own MjCard, so later code can write point and group in place
	 * without null checks. copyCard and Swap depend on this.
	 */
	public MahjongPlayer() {
		for ( int i = 0; i < MAX_MJ_NUM + 1; i++ ) {
			Mj[i] = new MjCard();
		}

		IsTingYong = new boolean[MAX_MJ_NUM + 1];
		// Room for 52 discards per player.
		GivedMj = new MjCard[52];
		for ( int i = 0; i < 52; i++ ) {
			GivedMj[i] = new MjCard();
		}

		gMj = new CardSlots[4 + 1];
		for ( int i = 0; i < 4 + 1; i++ ) {
			gMj[i] = new CardSlots();
		}
		
		m_MaxGetMj = new CardSlots[4 + 1];
		for ( int i = 0; i < 4 + 1; i++ ) {
			m_MaxGetMj[i] = new CardSlots();
		}
		m_nUseTy = new int[4+1];
		
		Wan = new char[MAX_MJ_NUM];
		Tiao = new char[MAX_MJ_NUM];
		Tong = new char[MAX_MJ_NUM];
		Num = new int[3];
		raintype = new int[4];
		rainpay = new boolean[4][4];
		hutype = new boolean[8];

		// 增加的听牌功能用的东西
		m_bSelected = new boolean[MAX_MJ_NUM + 1];
		m_bEnabled = new boolean[MAX_MJ_NUM + 1];
		m_bCanPick = new boolean[MAX_MJ_NUM + 1];

		// Fields declared after this constructor, such as waitingTing and m_nBuhua, already hold
		// their initializer values here, because Java runs field initializers before the
		// constructor body.
		HandMj = new MjCard();
		PlayedMj = new MjCard();
		humj = new MjCard();
		drawCard = new MjCard();

		chiCards = new MjCard[5];
		for ( int i = 0; i < 5; i++ ) {
			chiCards[i] = new MjCard();
		}

		pengCards = new MjCard[MAX_MJ_NUM + 1];
		for ( int i = 0; i < MAX_MJ_NUM + 1; i++ ) {
			pengCards[i] = new MjCard();
		}

		gangCards = new MjCard[4];
		for ( int i = 0; i < 4; i++ ) {
			gangCards[i] = new MjCard();
		}

		
		scoreArray = new int[10];
		sex = man;
		language = 1;
		score = 0;
		handCount = 0;
		playerSeat = 0;
		// Must come after m_nUseTy, IsTingYong, m_bEnabled and m_bCanPick are allocated, since
		// InitBeforeNewPlay writes into them. Calling it earlier would throw NullPointerException.
		InitBeforeNewPlay();
		m_bWantBig = true;
		scoreBase = 0;
		delay = 0;
		userid = 0;
		
		// 30*3 gives 90 flags, so index 81 lies within range.
		fanFlags = new boolean[30*3];
		ruleArray = new int[5];
		stepArray = new int[9];
		
		mHandGang = new MjCard();
		name = "";
		hustring = "";
		tempCard = new MjCard();
	}

	// 非网络情况下的初始化函数
	public final void InitBeforeNewPlay() {
		GivedMjNum = 0;
		CardNum = 0;
		bDrawPlay = false;
		SelectIndex = -1;
		gMjNum = 0;
		
		// The bound of 5 equals the length of m_nUseTy (4 + 1).
		for (int i = 0; i < 5; ++i) {
			m_nUseTy[i] = 0;
		}
		
        bHand = false;
		bThinkDefaultColor = false;
		bhu = false;
		currscore = 0;
		action = 0; // 表示没有动作
		bgang = false;
		prevhu = false;
		prevfan = 0;
		bzimo = false;

		pendingIndex = -1;
		bting = false;
		bhuazhu = false; // 报大叫使用
		useitem = 0;
		m_nHandTurn = 0; // 不是本轮的第一次进入
		m_bDecideSameColor = false; // 是否决定了花色
		m_bWantSameColor = false; // 是否要花色
		m_bWantBigPair = false;
		m_bWant7Pair = false;
		DefaultColor = 3;
		act = 0;

		prevhu = false;
		rainnum = 0;
		sameColorCount = 0;
		m_nTingPai = 0;
		// All 15 hand slots, including the spare one, start enabled, pickable and not TingYong.
		for ( int i = 0; i < MAX_MJ_NUM + 1; i++ ) {
			m_bEnabled[i] = true;
			IsTingYong[i] = false;
			m_bCanPick[i] = true;
		}
		GivedMjNum = 0;
		humoney = 0;
		bAutoPlay = false;
		bFirstTurn = false;
		bLastDraw = false;
		bTingFlag = false;
		bRobGang = false;
		bQuitGame = false;
		bWaitReply = false;
		sortStep = 0;
		lastTurn = 0;
		bSelectMode = false;
		fan = 0;
		scoreBase = 0;
		turnCount = 0;
		bZiMoAllowed = false;
		waitingTing = false;
		m_bStartSameColor = false;
	}

	// 手牌排序：听用牌排在前面，其余按花色、点数升序
	public final void Sort() {
		// Exchange sort over positions 0 to CardNum - 1, ordered by group first and then point,
		// with TingYong cards pulled to the front. Example with no TingYong and cards
		// (group/point) [2/5, 0/7, 0/3]: at i=0, k=1 swaps because 2 > 0, giving [0/7, 2/5, 0/3];
		// then k=2 swaps because 7 > 3 in the same group, giving [0/3, 2/5, 0/7]. At i=1, k=2
		// swaps, giving [0/3, 0/7, 2/5]. With at most 15 cards, the quadratic cost is small.
		for (int i = 0; i < CardNum - 1; i++) {
			for (int k = i; k < CardNum; k++) {
				boolean needSwap;
				// A TingYong card at k is always moved to i. Once i holds a TingYong card, the
				// final else keeps ordinary cards from displacing it.
				if (IsTingYong[k]) {
					needSwap = true;
				} else if (!IsTingYong[i]) {
					if (Mj[i].group > Mj[k].group) {
						needSwap = true;
					} else if (Mj[i].group == Mj[k].group && Mj[i].point > Mj[k].point) {
						needSwap = true;
					} else {
						needSwap = false;
					}
				} else {
					needSwap = false;
				}
				if (needSwap) {
					Swap(i, k);
				}
			}
		}
	}

	public final void Swap(int first, int second) {
		// Exchanges values, not references, so each MjCard object stays in its slot. Anything
		// holding a reference to Mj[first] sees the new contents.
		MjCard temp = new MjCard();
		copyCard(temp, Mj[first]);
		copyCard(Mj[first], Mj[second]);
		copyCard(Mj[second], temp);
		boolean tingYong = IsTingYong[first];
		IsTingYong[first] = IsTingYong[second];
		IsTingYong[second] = tingYong;
	}

	/**
	 * point and group are MjCard's only fields, so this is a complete copy.
	 */
	private static void copyCard(MjCard to, MjCard from) {
		to.point = from.point;
		to.group = from.group;
	}

	// 局部的麻将牌变量，用来在选中牌的时候使用 
	public MjCard HandMj;
	public MjCard PlayedMj;
	public MjCard humj;
	private MjCard drawCard; // 摸到的牌
	private MjCard[] chiCards; // 吃的牌
	private MjCard[] pengCards; // 碰的牌
	private MjCard[] gangCards; // 杠的牌
	private int[] scoreArray; // 积分数组

	public int sex; // 性别
	public int language; // 语言
	public int score; // 计分

	public String name; // 用于存储玩家的名字
	private int handCount; // 手牌总数
	private int playerSeat; // 用于存储玩家座位

	public boolean m_bWantBig;

	private int scoreBase; // 记录积分的基础倍数
	private int delay; // 延迟时间
	public int userid; // 玩家的userid

	public MjCard mHandGang; // 用服务器发来的杠信息用的
	public String hustring; // hu的文字
	boolean[] fanFlags; // 胡牌的番种标志，下标同 FanName，[81] 为补花

	private int[] ruleArray; // 存放规则的数组
	private int[] stepArray; // 存放步骤的数组
	int maxGetMjNum = 0;

	public int m_nBuhua = 0;
	public int m_nQuanFeng = 1;
	public int m_nMenFeng = 1;
	public int m_nTingPai; // 是否已经听了
	boolean waitingTing = false; // 等待服务器报口
	public int nTimer = 0; // 计时时间
	public int nTimerMax = 1;
	boolean isDecided = false; // 本家是否定了缺

	public int nColor = 0;
	private int lastAction = 0;

	int tiancha = 0;

	MjCard tempCard;

	public boolean bDrawPlay;

}
