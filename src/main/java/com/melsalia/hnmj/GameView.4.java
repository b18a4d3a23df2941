package com.melsalia.hnmj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Draws each seat's hand, drawn or winning tile, and melds. Seat 0 is at the bottom, seat 1 on the
 * east side and seat 2 on the north side. The H, M and Pad variants use fixed pixel offsets from
 * nAllLeft/nAllTop. The plain variants scale an 800-wide reference layout.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

    private Bitmap arrowBitmap;
    private Bitmap[] backBitmaps;
    private Bitmap[] bottomGivedBitmaps;

    private Bitmap[] backTileBitmaps;
    /**
     * These are the default tile size for the bottom hand in the H layout.
     */
    public int mjwidth = 45;
    public int mjheight = 71;
    /**
     * These are the default view size. A width of 800 or more switches the plain layouts to scaled
     * coordinates.
     */
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;

    private Bitmap[] handTilesTop;

    GameEngine engine;
    private Game game;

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
            DrawCCMj(canvas, game.players[1].huMj, xGiveTop, yGiveTop - ygap - changePix_Y(5, nHeight), 1);
        } else if (game.players[1].bHand) {
            canvas.drawBitmap(backBitmaps[1], xGiveTop,
                    yGiveTop - changePix_Y(21, nHeight), null); //暗牌
        }

        if (game.dealerSeat == 1) {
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
        // entries, and four when mjNum is 4.
        for (int i = 0; i < game.players[1].gMjNum; i++) { //副牌
            DrawCCMj(canvas, game.players[1].gMj[i].mj[0], xGiveTop, yGiveTop, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].mj[1], xGiveTop, yGiveTop + ygap, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].mj[2], xGiveTop, yGiveTop + ygap * 2, 1);
            if (game.players[1].gMj[i].mjNum == 4)
                DrawCCMj(canvas, game.players[1].gMj[i].mj[3], xGiveTop, yGiveTop + ygap - changePix_Y(5, nHeight), 1); //杠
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
            DrawCCMj(canvas, game.players[1].huMj, xGiveTop, yGiveTop - ygap - 15, 1);
        } else if (game.players[1].bHand) {
            canvas.drawBitmap(backBitmaps[1], xGiveTop,
                    yGiveTop - ygap - 8, null);
        }

        if (game.dealerSeat == 1) {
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
            DrawCCMj(canvas, game.players[1].gMj[i].mj[0], xGiveTop, yGiveTop, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].mj[1], xGiveTop, yGiveTop + 30, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].mj[2], xGiveTop, yGiveTop + 60, 1);
            if (game.players[1].gMj[i].mjNum == 4)
                DrawCCMj(canvas, game.players[1].gMj[i].mj[3], xGiveTop, yGiveTop + 30 - 10, 1);
            yGiveTop += 90 + 5;
        }
    }

    public void DrawFlatPEM(Canvas canvas) { //东家
        int yGiveTop = nAllTop + 45 + 6;
        int xGiveTop = nAllLeft + 418;
        final int ygap = 16;
        if (game.players[1].bhu) {
            DrawCCMj(canvas, game.players[1].huMj, xGiveTop, yGiveTop - 5, 1);
            // The winning tile is drawn first, and the hand starts just under it, overlapping it
            // by 5 pixels.
            yGiveTop += backTileBitmaps[0].getHeight() - 5;
        } else if (game.players[1].bHand) {
            canvas.drawBitmap(backBitmaps[1], xGiveTop,
                    yGiveTop - 18, null);
        }

        // When dealerSeat is 1 this seat's hand is drawn face down with 12-pixel steps. Otherwise
        // it is drawn face up with 16-pixel steps, so the two branches advance the cursor by
        // different amounts.
        if (game.dealerSeat == 1) {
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
            DrawCCMj(canvas, game.players[1].gMj[i].mj[0], xGiveTop, yGiveTop, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].mj[1], xGiveTop, yGiveTop + ygap, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].mj[2], xGiveTop, yGiveTop + ygap * 2, 1);
            if (game.players[1].gMj[i].mjNum == 4)
                DrawCCMj(canvas, game.players[1].gMj[i].mj[3], xGiveTop, yGiveTop + ygap - 10, 1);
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
            DrawCCMj(canvas, game.players[1].huMj, xGiveTop, yGiveTop, 1);
            yGiveTop += backTileBitmaps[0].getHeight();
        } else if (game.players[1].bHand) {
            canvas.drawBitmap(backBitmaps[1], xGiveTop,
                    yGiveTop - ygap - 8, null);
        }

        if (game.dealerSeat == 1) {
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
            DrawCCMj(canvas, game.players[1].gMj[i].mj[0], xGiveTop, yGiveTop, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].mj[1], xGiveTop, yGiveTop + 30, 1);
            DrawCCMj(canvas, game.players[1].gMj[i].mj[2], xGiveTop, yGiveTop + 60, 1);
            if (game.players[1].gMj[i].mjNum == 4)
                DrawCCMj(canvas, game.players[1].gMj[i].mj[3], xGiveTop, yGiveTop + 30 - 10, 1);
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
            DrawCCMj(canvas, game.players[2].huMj, xGiveTop, yGiveTop, 2);
            xGiveTop += gapx2 + changePix_X(10, nWidth);
        } else if (game.players[2].bHand) {
            canvas.drawBitmap(backBitmaps[2], xGiveTop - gapx2 - changePix_X(3, nWidth),
                    yGiveTop, null);
        }

        // The face-down branch steps by the back bitmap's width and the face-up branch steps by
        // gapx. Either way, 10 pixels separate the hand from the melds.
        if (game.dealerSeat == 1) {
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
            DrawCCMj(canvas, game.players[2].gMj[i].mj[0], xGiveTop, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].mj[1], xGiveTop + gapx, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].mj[2], xGiveTop + gapx * 2, yGiveTop, 2);
            if (game.players[2].gMj[i].mjNum == 4)
                DrawCCMj(canvas, game.players[2].gMj[i].mj[3], xGiveTop + gapx, yGiveTop - changePix_Y(10, nHeight), 2);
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
            DrawCCMj(canvas, game.players[2].huMj, xGiveTop, yGiveTop, 2);
            xGiveTop += handTilesTop[0].getWidth() + 10;
        } else if (game.players[2].bHand) {
            canvas.drawBitmap(backBitmaps[2], xGiveTop - handTilesTop[0].getWidth() - 3,
                    yGiveTop, null);
        }

        if (game.dealerSeat == 1) {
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
            DrawCCMj(canvas, game.players[2].gMj[i].mj[0], xGiveTop, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].mj[1], xGiveTop + gapJian, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].mj[2], xGiveTop + gapJian * 2, yGiveTop, 2);
            if (game.players[2].gMj[i].mjNum == 4)
                DrawCCMj(canvas, game.players[2].gMj[i].mj[3], xGiveTop + gapJian, yGiveTop - 10, 2);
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
            DrawCCMj(canvas, game.players[2].huMj, xGiveTop, yGiveTop, 2);
            xGiveTop += handTilesTop[0].getWidth() + 8;
        } else if (game.players[2].bHand) {
            canvas.drawBitmap(backBitmaps[2], xGiveTop - handTilesTop[0].getWidth() - 3,
                    yGiveTop, null);
        }

        if (game.dealerSeat == 1) {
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
            DrawCCMj(canvas, game.players[2].gMj[i].mj[0], xGiveTop, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].mj[1], xGiveTop + gapJian, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].mj[2], xGiveTop + gapJian * 2, yGiveTop, 2);
            if (game.players[2].gMj[i].mjNum == 4)
                DrawCCMj(canvas, game.players[2].gMj[i].mj[3], xGiveTop + gapJian, yGiveTop - 10, 2);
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
            DrawCCMj(canvas, game.players[2].huMj, xGiveTop, yGiveTop, 2);
            xGiveTop += handTilesTop[0].getWidth() + 10;
        } else if (game.players[2].bHand) {
            canvas.drawBitmap(backBitmaps[2], xGiveTop - handTilesTop[0].getWidth() - 3,
                    yGiveTop, null);
        }

        if (game.dealerSeat == 1) {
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
            DrawCCMj(canvas, game.players[2].gMj[i].mj[0], xGiveTop, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].mj[1], xGiveTop + gapJian, yGiveTop, 2);
            DrawCCMj(canvas, game.players[2].gMj[i].mj[2], xGiveTop + gapJian * 2, yGiveTop, 2);
            if (game.players[2].gMj[i].mjNum == 4)
                DrawCCMj(canvas, game.players[2].gMj[i].mj[3], xGiveTop + gapJian, yGiveTop - 10, 2);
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
            DrawCCMj(canvas, game.players[0].gMj[i].mj[0], xGiveTop, changePix_Y(480, nHeight)
                    - 0 - gapy, 0);
            DrawCCMj(canvas, game.players[0].gMj[i].mj[1],
                    xGiveTop + bottomGivedBitmaps[0].getWidth(),
                    changePix_Y(480, nHeight) - 0 - gapy, 0);
            DrawCCMj(canvas, game.players[0].gMj[i].mj[2],
                    xGiveTop + bottomGivedBitmaps[0].getWidth() * 2,
                    changePix_Y(480, nHeight) - 0 - gapy, 0);
            if (game.players[0].gMj[i].mjNum == 4)
                DrawCCMj(canvas, game.players[0].gMj[i].mj[3],
                        xGiveTop + bottomGivedBitmaps[0].getWidth(),
                        changePix_Y(480, nHeight) - 0 - gapy - changePix_Y(10, nHeight), 0); //我的副牌
            xGiveTop += gapx2 * 3 + changePix_X(10, nWidth);
        }

        /* 摸起的牌 */
        if (game.players[0].bhu)
            DrawMj(canvas, game.players[0].huMj, changePix_X(800, nWidth)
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
            DrawCCMj(canvas, game.players[0].gMj[i].mj[0], xGiveTop, yGap, 0);
            DrawCCMj(canvas, game.players[0].gMj[i].mj[1],
                    xGiveTop + bottomGivedBitmaps[0].getWidth(), yGap, 0);
            DrawCCMj(canvas, game.players[0].gMj[i].mj[2],
                    xGiveTop + bottomGivedBitmaps[0].getWidth() * 2, yGap, 0);
            if (game.players[0].gMj[i].mjNum == 4)
                DrawCCMj(canvas, game.players[0].gMj[i].mj[3],
                        xGiveTop + bottomGivedBitmaps[0].getWidth(), yGap - 10, 0); //我的副牌
            xGiveTop += bottomGivedBitmaps[0].getWidth() * 3 + 10;
        }

        /* 摸起的牌 */
        if (game.players[0].bhu)
            DrawMj(canvas, game.players[0].huMj, (engine.screenWidth - 960) / 2 + (960 - mjwidth), yGiveTopTop, 0);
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

}
