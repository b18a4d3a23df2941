package com.melsalia.hnmj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

/**
 * Draws the table and settlement screens; positions are fixed layout coordinates plus the
 * nAllLeft/nAllTop offsets.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback{

    private Bitmap boardBitmap; //荒庄时的结算背景
    private Bitmap chatBitmap;  //有人胡牌时的结算背景
    private Bitmap[] bonusFrames;    //数字图片，[10]为负号
    private Bitmap arrowBitmap2;
    private Bitmap remainBgBitmap;//剩余牌数背景

    private Bitmap avatarBitmap;//财神图片
    public int nHeight = 320;
    public int nWidth = 480;
	GameEngine engine;
	private Game game;
	private Bitmap backgroundBitmap;
	private Bitmap[] bottomGivedBitmaps;
    private BitButtonArray buttonArray;
	private BitButton button;
	public int nAllLeft=0;
	public int nAllTop=0;
	public String[] RoleName ;//算番玩家名字
	public String[] FanName ;//算番番名称

    private int fanCount = 0; //已数到的番数
    private int shownFanTally = 0; //已输出的番数
    private int fanThreshold = 0; //从第几个番之后开始输出
    private int maxShownFans = 10; //最大输出多少个番
    private int clickCount = 0;
    private boolean autoPlayEnabled = true; //结算后只发送一次消息

	//绘制算番结果
	public void DrawScoreH(Canvas canvas) {
		// Only state 2 has a result to show; any other state draws nothing.
		if(game.gameState==2){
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
				canvas.drawBitmap(boardBitmap, 0+nAllLeft1, 0+nAllTop1, null);
			} else {
				canvas.drawBitmap(chatBitmap, 0+nAllLeft1, 0+nAllTop1, null);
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
                            canvas.drawText(RoleName[engine.roleIndex[i]], 370+ nAllLeft1, nTop, Score);
                    }
    				canvas.drawText(Integer.toString(game.players[i].currscore), 500+56+14+nAllLeft1, nTop, Score);
	        	}

                //绘制赢家的牌
				MahjongPlayer winner = game.players[maxPlayer];
				this.DrawCCMj(canvas, winner.tempCard,
						487+48+32+nAllLeft1, 0+28+nAllTop1,0);
				int draw_x=45+nAllLeft1;//从此位置开始画麻将
				int draw_y = 96+nAllTop1;

				// With tempScore zero the concealed hand Mj is drawn after the exposed groups;
				// otherwise the tempScore groups of m_MaxGetMj are drawn instead.
				if (winner.tempScore == 0) {
					for (int i = 0; i < winner.gMjNum; i++) {
						if (winner.gMj[i].tileCount <= 3) {
							for (int j = 0; j < winner.gMj[i].tileCount; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].tiles[j],
										draw_x,draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].tiles[j],
										draw_x, draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
							// The fourth tile of a group is stacked 12 px higher over the middle
							// tile: after three tiles draw_x is start+3w, so start+w is the second
							// tile.
							this.DrawCCMj(canvas, winner.gMj[i].tiles[3],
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
						if (winner.gMj[i].tileCount <= 3) {
							for (int j = 0; j < winner.gMj[i].tileCount; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].tiles[j],
										draw_x,draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].tiles[j],
										draw_x, draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
							this.DrawCCMj(canvas, winner.gMj[i].tiles[3],
									draw_x - 2 * bottomGivedBitmaps[0]
											.getWidth(), draw_y - 12, 0);
						}
						draw_x += 3;
					}
					for (int i = 0; i < winner.tempScore; i++) {
						if (winner.m_MaxGetMj[i].tileCount <= 3) {
							for (int j = 0; j < winner.m_MaxGetMj[i].tileCount; j++) {
								this.DrawCCMj(canvas,
										winner.m_MaxGetMj[i].tiles[j], draw_x,
										draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < winner.m_MaxGetMj[i].tileCount; j++) {
								this.DrawCCMj(canvas,
										winner.m_MaxGetMj[i].tiles[j], draw_x,
										draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
							this.DrawCCMj(canvas,
									winner.m_MaxGetMj[i].tiles[3], draw_x
											- 2 * bottomGivedBitmaps[0]
													.getWidth(), draw_y - 12,
									0);
						}
						draw_x += 3;
					}
				}
				// This writes into the winner's own cardSeen array on every redraw, not into a
				// local copy.
				if (winner.m_nBuhua > 0)
					winner.cardSeen[81] = true;
                fanCount=0;
                shownFanTally=0;
				int nTmp = 156 + 30+nAllTop1;
				// Fans are counted in index order; the first fanThreshold seen fans are skipped
				// and listing stops after maxShownFans more, so a threshold of 10 with the limit
				// of 10 shows the 11th to 20th seen fans.
				for (int i = 0; i <= 17; i++) {
					if (winner.cardSeen[i] == true) {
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
                if(autoPlayEnabled){
                    engine.handler.sendEmptyMessage(21);
                    autoPlayEnabled =false;
                }
            }
		}
	}

	//绘制算番结果
	public void DrawScoreM(Canvas canvas) {
		// Same layout as DrawScoreH but for the small fixed layout without centring offsets.
		if(game.gameState==2){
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
				canvas.drawBitmap(boardBitmap, nAllLeft+0, nAllTop+0, null);
			} else {
				canvas.drawBitmap(chatBitmap, nAllLeft+0, nAllTop+0, null);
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
                            canvas.drawText(RoleName[engine.roleIndex[i]], 214+ nAllLeft1, nTop, Score);
                    }
    				canvas.drawText(Integer.toString(game.players[i].currscore), 345+nAllLeft1, nTop, Score);
	        	}

                //绘制赢家的牌
				MahjongPlayer winner = game.players[maxPlayer];
				this.DrawCCMj(canvas, winner.tempCard,
						331+nAllLeft1, 16+nAllTop1,0);
				int draw_x=12+nAllLeft1;//从此位置开始画麻将
				int draw_y = 59+nAllTop1;

				if (winner.tempScore == 0) {
					for (int i = 0; i < winner.gMjNum; i++) {
						if (winner.gMj[i].tileCount <= 3) {
							for (int j = 0; j < winner.gMj[i].tileCount; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].tiles[j],
										draw_x,draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].tiles[j],
										draw_x, draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
							this.DrawCCMj(canvas, winner.gMj[i].tiles[3],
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
						if (winner.gMj[i].tileCount <= 3) {
							for (int j = 0; j < winner.gMj[i].tileCount; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].tiles[j],
										draw_x,draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								this.DrawCCMj(canvas, winner.gMj[i].tiles[j],
										draw_x, draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
							this.DrawCCMj(canvas, winner.gMj[i].tiles[3],
									draw_x - 2 * bottomGivedBitmaps[0]
											.getWidth(), draw_y - 12, 0);
						}
						draw_x += 3;
					}
					for (int i = 0; i < winner.tempScore; i++) {
						if (winner.m_MaxGetMj[i].tileCount <= 3) {
							for (int j = 0; j < winner.m_MaxGetMj[i].tileCount; j++) {
								this.DrawCCMj(canvas,
										winner.m_MaxGetMj[i].tiles[j], draw_x,
										draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
						} else {
							for (int j = 0; j < winner.m_MaxGetMj[i].tileCount; j++) {
								this.DrawCCMj(canvas,
										winner.m_MaxGetMj[i].tiles[j], draw_x,
										draw_y, 0);
								draw_x += bottomGivedBitmaps[0].getWidth();
							}
							this.DrawCCMj(canvas,
									winner.m_MaxGetMj[i].tiles[3], draw_x
											- 2 * bottomGivedBitmaps[0]
													.getWidth(), draw_y - 12,
									0);
						}
						draw_x += 3;
					}
				}
				if (winner.m_nBuhua > 0)
					winner.cardSeen[81] = true;
                fanCount=0;
                shownFanTally=0;
				int nTmp = 118 + 10+nAllTop1;
				// Same skip-then-limit rule as DrawScoreH, starting from index 1.
				for (int i = 1; i <= 17; i++) {
					if (winner.cardSeen[i] == true) {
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
                if(autoPlayEnabled){
                    engine.handler.sendEmptyMessage(21);
                    autoPlayEnabled =false;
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
		if(game.gameState ==2){
			if(game.showScore){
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
						canvas.drawBitmap(boardBitmap, 0,
								0, null);
						return;
					} else {
						canvas.drawBitmap(chatBitmap, this.changePix_X(130),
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
    			        		canvas.drawText(RoleName[engine.roleIndex[i]], this.changePix_X(180), nTop, Score);
    			        	}
        					canvas.drawText(Integer.toString(game.players[i].lastTileIndex), this.changePix_X(320),
									nTop, Score);
    	    					canvas.drawText(Integer.toString(game.players[i].huFlag), this.changePix_X(405),
									nTop, Score);
                            // This column is the current score minus huFlag.
                            canvas.drawText(Integer.toString(game.players[i].currscore - game.players[i].huFlag), this.changePix_X(485),
                                    nTop, Score);
    	        					canvas.drawText(Integer.toString(game.players[i].currscore), this.changePix_X(580),
									nTop, Score);
			        	}


					}


                    if(autoPlayEnabled){
                        engine.handler.sendEmptyMessage(21);
                        autoPlayEnabled =false;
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
		this.DrawNum(canvas, game.players[0].lastTileIndex,
				nAllLeft + Utils.changePix_X(672), nAllTop + Utils.changePix_Y(351));
		canvas.drawBitmap(backgroundBitmap, nAllLeft + Utils.changePix_X(600),
                nAllTop + Utils.changePix_Y(47), null);
		this.DrawNum(canvas, game.players[2].lastTileIndex,
				nAllLeft + Utils.changePix_X(650), nAllTop + Utils.changePix_Y(52));
		canvas.drawBitmap(backgroundBitmap, nAllLeft + Utils.changePix_X(728),
                nAllTop + Utils.changePix_Y(215), null);
		this.DrawNum(canvas, game.players[1].lastTileIndex,
				nAllLeft + Utils.changePix_X(778), nAllTop + Utils.changePix_Y(220));
		canvas.drawBitmap(backgroundBitmap, nAllLeft + 0,
                nAllTop + Utils.changePix_Y(215), null);
		this.DrawNum(canvas, game.players[3].lastTileIndex,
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
        	canvas.drawBitmap(avatarBitmap, pos[9][0], pos[9][1], null);
            if (game.gameState == 1 || game.gameState == 2) {
            	this.DrawCCMj(canvas, game.m_CaiShen, pos[10][0], pos[10][1],0);
			}
        }
	}

	//绘制财神和剩余牌数
	public void DrawTextH(Canvas canvas) {
        if (game.m_nMiniFan==0&&game.g_bUseCaiShen) {
        	canvas.drawBitmap(avatarBitmap, nWidth-100, nAllTop+327, null);
        	this.DrawCCMj(canvas, game.m_CaiShen, nWidth-100+40, nAllTop+327,0);
        }
		int nRemain = 0;
		// The wall count is the sum of the remaining copies of all 54 tile kinds.
		for (int i = 0; i < 54; i++) {
			nRemain += game.remainCount[i];
		}
		canvas.drawBitmap(remainBgBitmap, nAllLeft+0, nAllTop+248+40, null);
		this.DrawYuNum(canvas, nRemain, nAllLeft+44, nAllTop+300);
	}
}
