package com.melsalia.hnmj;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

/**
 * Surface view for the mahjong table. It holds the table's bitmaps, the button array and the
 * layout values, and InitBitmap fills all of them.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback
{
	/** 游戏对象*/
	GameEngine engine;

	/**
	 * 手牌大小
	 */
	public int mjwidth = 45;
	/**
	 * Defaults only until InitBitmap sets both from the first tile bitmap. The settings-area
	 * offset in InitBitmap still reads the value held before that.
	 */
	public int mjheight = 71;


	/**
	 * 屏幕宽度
	 */
	public int nWidth = 480;

	/**
	 * 屏幕高度
	 */
	public int nHeight = 320;
	
	/**牌桌左边坐标*/
	public int nAllLeft = 0;
	/**牌桌上边坐标*/
	public int nAllTop = 0;
	
	/**结算战绩图片*/
	private Bitmap chatBitmap;
	/**表情图片*/
	private Bitmap[] emoteBitmaps;
	/**动作图片*/
	private Bitmap[] actionBitmaps;
	private Bitmap[] actionBitmaps2;
	/**鸟或者红中图片*/
	private Bitmap dragonBitmap;
	private Bitmap[] handTilesTop;
	private Bitmap[] handTilesRight;
	private Bitmap[] bottomGivedBitmaps;
	private Bitmap[] backTileBitmaps;
	
	private Bitmap[] bonusFrames;
	/**使用中的自己手牌*/
	private Bitmap[] bitmaps;
	/**自己手中倒牌背面*/
	private Bitmap[] backBitmaps;
	private Bitmap[] ccBitmaps;
	/**游戏中桌子的背景*/
	private Bitmap tableBitmap;
	/**游戏背景的图片*/
	private Bitmap backgroundBitmap;
	/**游戏翻转的背景*/
	private Bitmap backgroundBitmap2;
	
	private Bitmap bigNumberBitmap;
	
	private Bitmap huBitmap;
	
	private Bitmap[] numberBitmaps;
	
	private Bitmap cursorAltBitmap;
	/**四个座位动作图标的位置*/
	private PosPair[] actionSlots;
	private Bitmap boardBitmap;
	private Bitmap arrowBitmap;
	private Bitmap avatarBitmap;
	private Bitmap arrowBitmap2;
	private Bitmap flowerBitmap;
	
	//硬币
	private Bitmap[] emblemBitmaps;
	//用户头象
	private Bitmap[] avatarBitmaps;
	/**
	 * Aliases for entries of buttonArray, null until InitBitmap assigns them.
	 */
	private BitButton button,button2,button3,button4,button5,button6,bitButton;
	private BitButtonArray buttonArray;
	
	//硬币中的数字
	private Bitmap[] digitBitmaps;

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
		digitBitmaps = new Bitmap[10];
		//硬币
		emblemBitmaps = new Bitmap[6];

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
		emoteBitmaps = new Bitmap[5];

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
		// bTop reads mjheight before line 300 replaces it with the tile bitmap height, so it uses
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
		digitBitmaps[0] = Utils.decode800(getResources(),2130837876);
		digitBitmaps[1] = Utils.decode800(getResources(),2130837878);
		digitBitmaps[2] = Utils.decode800(getResources(),2130837880);
		digitBitmaps[3] = Utils.decode800(getResources(),2130837882);
		digitBitmaps[4] = Utils.decode800(getResources(),2130837884);
		digitBitmaps[5] = Utils.decode800(getResources(),2130837886);
		digitBitmaps[6] = Utils.decode800(getResources(),2130837888);
		digitBitmaps[7] = Utils.decode800(getResources(),2130837890);
		digitBitmaps[8] = Utils.decode800(getResources(),2130837892);
		digitBitmaps[9] = Utils.decode800(getResources(),2130837874);		
		//硬币
		emblemBitmaps[0] = Utils.decode800(getResources(),2130837862);
		emblemBitmaps[1] = Utils.decode800(getResources(),2130837864);
		emblemBitmaps[2] = Utils.decode800(getResources(),2130837866);
		emblemBitmaps[3] = Utils.decode800(getResources(),2130837868);
		emblemBitmaps[4] = Utils.decode800(getResources(),2130837870);
		emblemBitmaps[5] = Utils.decode800(getResources(),2130837872);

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
		chatBitmap = Utils.decodeBgResource(getResources(),2130837856,800,480);
		// Logs the decoded size of the score image. A null result would throw here, before the
		// remaining bitmaps are loaded.
		TLog.v("iory123","gameScoreWin:"+chatBitmap.getWidth()+","+chatBitmap.getHeight());
		//桌面
		boardBitmap = Utils.decodeBgResource(getResources(),2130837664,800,480);
		//花牌背景
		flowerBitmap = Utils.decodeResource(getResources(),2130838058,800);
		avatarBitmap = Utils.decodeResource(getResources(),2130837573,800);	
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
		emoteBitmaps[0] = Utils.decodeResource(getResources(),2130837512,800);
		emoteBitmaps[1] = Utils.decodeResource(getResources(),2130837516,800);
		emoteBitmaps[2] = Utils.decodeResource(getResources(),2130837510,800);
		emoteBitmaps[3] = Utils.decodeResource(getResources(),2130837514,800);
		emoteBitmaps[4] = Utils.decodeResource(getResources(),2130837508,800);
		bigNumberBitmap = Utils.decodeResource(getResources(),2130838068,800);
		//光标
		cursorAltBitmap = Utils.decodeResource(getResources(),2130838066,800);
	}

}
