package com.melsalia.hnmj;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    private Bitmap[] actionBitmaps;
    private PosPair[] actionSlots;
    private int animationDelay = 50;
    private Bitmap[] avatarBitmaps;
    private Bitmap[] backTileBitmaps;
    private Bitmap[] bottomGivedBitmaps;
    private BitButton button;
    private Bitmap[] ccBitmaps;
    private Bitmap[] digitBitmaps;
    GameEngine engine;
    private Game game;
    private Bitmap[] handTilesRight;
    private Bitmap[] handTilesTop;
    public int mjheight = 71;
    public int nAllLeft = 0;
    public int nAllTop = 0;
    public int nHeight = 320;
    public int nWidth = 480;
    private Bitmap[] numberBitmaps;

    public void DrawCCMjNullPad(Canvas canvas, MjCard mjCard, int pos, int y, int i) {
        // map the card to its index in the tile bitmap arrays
        int i2 = (mjCard.m_Value == 0 && mjCard.iSuit == '\u0000') ? 0 : 1;
        if (i2 != 0) {
            switch (mjCard.m_Value) {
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
            i2 += mjCard.iSuit - 1;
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
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + this.animationDelay) + 62), null);
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) (((this.nAllTop + this.animationDelay) + 62) - 5), null);
            } else if (ncc[i + 36] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + this.animationDelay) + 62), null);
            }
        }
        for (i = 0; i < 18; i++) {
            if (ncc[17 - i] == '\u0002') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + this.animationDelay) + 300), null);
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) (((this.nAllTop + this.animationDelay) + 300) - 5), null);
            } else if (ncc[17 - i] == '\u0001') {
                canvas.drawBitmap(this.ccBitmaps[0], (float) ((this.ccBitmaps[0].getWidth() * i) + initx), (float) ((this.nAllTop + this.animationDelay) + 300), null);
            }
        }
        initx = (this.nAllTop + 50) + this.animationDelay;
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
}
