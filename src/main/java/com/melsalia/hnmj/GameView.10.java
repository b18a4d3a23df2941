package com.melsalia.hnmj;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import java.util.Timer;

/**
 * Game surface for the table: takes touches for seat 0 (the local player), turns button presses
 * into engine actions, and runs a draw thread plus a refresh timer while the surface exists.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    private Game game;
    GameEngine engine;
    private DrawThread renderThread;
    private Timer refreshTimer;
    private BitButtonArray buttonArray;
    private BitButton otherButton;
    private BitButton button2;
    private Bitmap[] bitmaps;
    private Context context;
    private boolean[] bTingSoundPlayed = new boolean[4];

    private boolean sceneReady = false;
    private int frameCounter = 0;
    private int tickCounter = 0;
    private int tickLimit = 50;
    private boolean showFlag = true;
    private int spacing = 35;
    private boolean canShowHint = false;
    private boolean dragging = false;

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
                // With dealerSeat 2 the next round keeps the scores. Otherwise all four scores go
                // back to 10000 before a new game starts.
                if (game.dealerSeat == 2) {
                    engine.newplay(context.getPackageName().toCharArray());
                } else {
                    Player player0 = game.players[0];
                    Player player1 = game.players[1];
                    Player player2 = game.players[2];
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
                        .setNegativeButton("取消", new ExitCancelListener(this))
                        .setPositiveButton("确定", new ExitConfirmListener(this)).show();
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
                // is already ting, or when dealerSeat is 2.
                if ((game.players[0].isDecided || game.players[0].waitingTing) && !game.players[0].bting
                        && game.dealerSeat != 2) {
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
                if (game.dealerSeat == 1 && game.isRoundOver) {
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
                                recv[0] = game.players[0].PlayedMj.suit;
                                recv[1] = game.players[0].PlayedMj.value;
                                engine.playmj(recv);

                                GetGameInfo();
                                // The larger voice set is used when dealOrder[0] is 6 or more.
                                boolean large = engine.dealOrder[0] >= 6;

                                if (engine.netReady) {
                                    // The tile value goes first and the suit second, matching
                                    // zhenrenyuyin(id, piao).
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
                if (game.players[0].HandMj.value == 4 && engine.netReady)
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
                        recv[0] = game.players[0].PlayedMj.suit;
                        recv[1] = game.players[0].PlayedMj.value;
                        engine.playmj(recv);
                        GetGameInfo();
                        TLog.e("iory", "game.status:" + game.dealerSeat);
                        TLog.e("iory", "game.status:" + game.isRoundOver);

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
     * Plays the picked tile the same way a drag release does, for callers outside touch handling.
     */
    public void operatePlayCard() {
        if (!engine.m_bNetGame) {
            char[] recv = new char[10];
            recv[0] = game.players[0].PlayedMj.suit;
            recv[1] = game.players[0].PlayedMj.value;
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
