package com.melsalia.hnmj;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Draws the table onto a Canvas: seat 0's hand along the bottom edge, seat 3's column down the
 * left side, and each seat's last played tile. The M, H and Pad variants of a routine differ
 * mainly in fixed offsets and spacing.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    private Bitmap[] bonusFrames;
    private Bitmap[] actionBitmaps2;
    private Bitmap arrowBitmap;
    private Bitmap[] frameBitmaps;
    private BitButton bitButton;
    private Bitmap[] bitmaps;
    private Bitmap[] backBitmaps;
    private Bitmap[] bottomGivedBitmaps;
    private Bitmap[] handTilesRight;
    /**
     * Tile cell size; hand rows step by mjwidth and a dragged tile is lifted by mjheight.
     */
    public int mjwidth = 45;
    public int mjheight = 71;
    public int nWidth = 480;
    public int nHeight = 320;
    public int nAllLeft = 0;
    public int nAllTop = 0;
    private boolean dragging = false;
    GameEngine engine;
    private Game game;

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
            DrawCCMj(g, this.game.players[0].gMj[t].cards[0], tx, this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight(), 0);
            DrawCCMj(g, this.game.players[0].gMj[t].cards[1], this.bottomGivedBitmaps[0].getWidth() + tx, this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight(), 0);
            DrawCCMj(g, this.game.players[0].gMj[t].cards[2], (this.bottomGivedBitmaps[0].getWidth() * 2) + tx, this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight(), 0);
            if (this.game.players[0].gMj[t].count == 4) {
                // The fourth tile of a four-tile meld is drawn over the middle one, raised 10
                // pixels.
                DrawCCMj(g, this.game.players[0].gMj[t].cards[3], this.bottomGivedBitmaps[0].getWidth() + tx, (this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight()) - 10, 0);
            }
            // Each meld advances three tile widths plus a 10-pixel gap.
            tx = ((this.bottomGivedBitmaps[0].getWidth() * 3) + tx) + 10;
            t++;
        }
        // A winning tile takes the extra slot instead of the drawn tile; only one of them is
        // shown.
        if (this.game.players[0].bhu) {
            DrawMj(g, this.game.players[0].huMj, this.nAllLeft + (480 - this.mjwidth), Y, 0);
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
            DrawCCMj(g, this.game.players[0].gMj[t].cards[0], tx, this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight(), 0);
            DrawCCMj(g, this.game.players[0].gMj[t].cards[1], this.bottomGivedBitmaps[0].getWidth() + tx, this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight(), 0);
            DrawCCMj(g, this.game.players[0].gMj[t].cards[2], (this.bottomGivedBitmaps[0].getWidth() * 2) + tx, this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight(), 0);
            if (this.game.players[0].gMj[t].count == 4) {
                DrawCCMj(g, this.game.players[0].gMj[t].cards[3], this.bottomGivedBitmaps[0].getWidth() + tx, (this.nHeight - 0 - this.bottomGivedBitmaps[0].getHeight()) - 10, 0);
            }
            tx = ((this.bottomGivedBitmaps[0].getWidth() * 3) + tx) + 10;
        }
        if (this.game.players[0].bhu) {
            DrawMj(g, this.game.players[0].huMj, (this.engine.screenWidth - 1280) / 2 + (1280 - this.mjwidth), Y, 0);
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
            DrawCCMj(g, this.game.players[3].gMj[t].cards[0], X, Y, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].cards[1], X, Y + I_Y, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].cards[2], X, (I_Y * 2) + Y, 3);
            if (this.game.players[3].gMj[t].count == 4) {
                DrawCCMj(g, this.game.players[3].gMj[t].cards[3], X, (Y + I_Y) - changePix_Y(10, this.nHeight), 3);
            }
            Y = ((I_Y * 3) + Y) + changePix_Y(5, this.nHeight);
        }
        // When dealerSeat is 1, seat 3's hand is drawn face-down from backBitmaps; otherwise
        // face-up with DrawCCMj.
        if (this.game.dealerSeat == 1) {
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
            DrawCCMj(g, this.game.players[3].huMj, X, tempX + changePix_Y(3, this.nHeight), 3);
        } else if (this.game.players[3].bHand) {
            g.drawBitmap(this.backBitmaps[3], (float) X, (float) tempX, null);
        }
    }

    public void DrawFlatPWH(Canvas g) {
        int I_X = 30;
        int I_Y;
        int X = ((nAllLeft + 100) - 10) - 20;
        int Y = nAllTop + 88;
        // With dealerSeat 2 the whole column starts 10 pixels higher.
        if (this.game.dealerSeat == 2) {
            Y -= 10;
        }
        int t = 0;
        while (t < this.game.players[3].gMjNum) {
            DrawCCMj(g, this.game.players[3].gMj[t].cards[0], X, Y, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].cards[1], X, Y + 30, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].cards[2], X, Y + 60, 3);
            if (this.game.players[3].gMj[t].count == 4) {
                DrawCCMj(g, this.game.players[3].gMj[t].cards[3], X, (Y + 30) - 10, 3);
            }
            t++;
            // A meld spans three 30-pixel steps plus a 5-pixel gap.
            Y = (Y + 90) + 5;
        }
        if (this.game.dealerSeat == 1) {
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
            DrawCCMj(g, this.game.players[3].huMj, X, Y + 3, 3);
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
            DrawCCMj(g, this.game.players[3].gMj[t].cards[0], X, Y, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].cards[1], X, Y + 16, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].cards[2], X, Y + 32, 3);
            if (this.game.players[3].gMj[t].count == 4) {
                DrawCCMj(g, this.game.players[3].gMj[t].cards[3], X, (Y + 16) - 10, 3);
            }
            t++;
            Y = (Y + 48) + 5;
        }
        if (this.game.dealerSeat == 1) {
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
            DrawCCMj(g, this.game.players[3].huMj, X, Y + 5, 3);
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
            DrawCCMj(g, this.game.players[3].gMj[t].cards[0], X, Y, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].cards[1], X, Y + 30, 3);
            DrawCCMj(g, this.game.players[3].gMj[t].cards[2], X, Y + 60, 3);
            if (this.game.players[3].gMj[t].count == 4) {
                DrawCCMj(g, this.game.players[3].gMj[t].cards[3], X, (Y + 30) - 10, 3);
            }
            t++;
            Y = (Y + 90) + 10;
        }
        if (this.game.dealerSeat == 1) {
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
            DrawCCMj(g, this.game.players[3].huMj, X, Y + 3, 3);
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
        // An empty card (both fields zero) shows tile 1; otherwise the suit offset plus the card number.
        if (mj.value == 0 && mj.suit == 0) {
            kind = 1;
        } else {
            // Value picks a base in steps of 9 up to 27, then 34 only 7 above; suit then adds from
            // 1. Example: value 2, suit 5 gives 18 + 4 = 22. Values outside 0–4 share value 0's
            // base.
            switch (mj.value) {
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
            kind += mj.suit - 1;
        }
        // Kinds outside 0–41 draw nothing rather than index past bitmaps; value 4 with suit 9
        // gives 34 + 8 = 42, and suit 0 with a nonzero value of 1 gives 9 - 1 = 8 but with value 0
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
}
