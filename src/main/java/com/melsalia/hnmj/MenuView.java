/*
 * Builds the main menu screen and turns taps into game actions. initBitmap picks large or small
 * art by screen width, centres the background, and places four buttons relative to it. Only button
 * 0 (local game) and button 2 (browser) are visible at first. A MenuDrawThread repaints through
 * onDraw from the moment the surface is created until it is destroyed. Taps are hit-tested on
 * ACTION_DOWN and either send a numbered message to the engine's handler or open a dialog or
 * activity. Saved login fields are kept in two private text files.
 */
package com.melsalia.hnmj;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import com.melsalia.browser.MelsaliaBrowserActivity;
import com.melsalia.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Main menu surface: a centred background and four bitmap buttons, redrawn by a MenuDrawThread that
 * runs while the surface exists.
 */
public class MenuView extends SurfaceView implements SurfaceHolder.Callback {

    private MenuDrawThread drawThread;
    
    private Bitmap background;
    private BitButtonArray buttons;
    private Context context;    
    /**
     * When true, the next ACTION_DOWN is passed to super without hit-testing, and the flag is
     * cleared.
     */
    private boolean consumeNextTouch = false;
    /**
     * Top-left offset of the centred background; it goes negative when the bitmap is larger than
     * the screen.
     */
    public int nLeft = 0;
    public int nTop = 0;
    private int pad = 0;
    /**
     * Scales an x coordinate from an 800-wide design to the real screen width, multiplying before
     * dividing to limit truncation; with a width of 1280, x=150 gives 240.
     */
    public int changePix_X(int x)
    {
    	return MelsaliaApplication.getInstance().screenWidth*x/800;
    }
    
    /**
     * Same scaling, but against an explicit width instead of the application's stored one.
     */
    public int changePix_X(int x,int m_screenWidth)
    {
    	return m_screenWidth*x/800;
    }
    
    /**
     * Scales a y coordinate from a 480-high design; with a height of 720, y=50 gives 75.
     */
    public int changePix_Y(int y)
    {
    	return MelsaliaApplication.getInstance().screenHeight*y/480;
    }
    public int changePix_Y(int y,int m_screenHeight)
    {
    	return m_screenHeight*y/480;
    }
    public int ndensity;
    GameEngine engine;
    /**
     * Needs engine to be set already; the constructor assigns it before calling here. The order of
     * the buttons added below fixes the indices that onTouchEvent checks.
     */
    public void initBitmap() {	
        buttons = new BitButtonArray();   
         
         // Button 3 reuses the art of button 1 in both branches.
         if (engine.screenWidth >= 480) {
	    	buttons.NewButton800(this.getResources(), R.drawable.m_btn1, "");
	 		buttons.NewButton800(this.getResources(), R.drawable.m_btn2, "");
	 		buttons.NewButton800(this.getResources(), R.drawable.m_btn3, "");
	 		buttons.NewButton800(this.getResources(), R.drawable.m_btn2, "");
        } else {
        	buttons.NewButton(this.getResources(), R.drawable.btn1, "");
        	buttons.NewButton(this.getResources(), R.drawable.btn2, "");
        	buttons.NewButton(this.getResources(), R.drawable.btn3, "");
        	buttons.NewButton(this.getResources(), R.drawable.btn2, "");
        }
         
         
        int start1_x;
        int start1_y;
        if(engine.screenWidth>=480)
        {
        
	        background = Utils.decodeBgResource(this.getContext(),R.drawable.m_menu,800,480);
        }
        else
        {
        	// decode at the screen's own density so the bitmap is not rescaled
        	Resources res = getResources();
        	BitmapFactory.Options opts = new BitmapFactory.Options();
        	opts.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        	opts.inDensity = opts.inTargetDensity;
        	background = BitmapFactory.decodeResource(res, 2130837695, opts);
        }
	          
	        // Centres the background; for example, an 854x480 screen with an 800x480 bitmap gives
	        // nLeft=27 and nTop=0.
	        nLeft = (engine.screenWidth - background.getWidth())/2;
	        nTop = (engine.screenHeight - background.getHeight())/2;
	        
	        // Button 0 starts horizontally centred on the background, and three button heights
	        // plus a scaled 70 px above its bottom edge.
	        start1_x = nLeft + (background.getWidth() - buttons.GetButton(0).GetWidth())/2;
	        start1_y = nTop + background.getHeight() - buttons.GetButton(0).GetHeight()*3 - Utils.changePix_Y(70);
	
	        // Screens at least 800 wide move the column up by a scaled 50 and right by a scaled
	        // 150; narrower screens use a fixed 42/13 px nudge.
	        if (engine.screenWidth >= 800) {
	        	start1_y = start1_y - changePix_Y(50);
	        	start1_x = start1_x + changePix_X(150);
	        }
	        else
	        {
	        	start1_x = start1_x +42;
	        	start1_y = start1_y +13;
	        }
	        
	        if (engine.screenWidth >= 480) {
	        	// Buttons 1 and 2 are offset below button 0 by multiples of its height; button 3
	        	// is pinned 10 px from the top-right corner.
	        	buttons.SetButtonPos(0, start1_x, start1_y);
		        buttons.SetButtonPos(1, start1_x, start1_y + 20 + buttons.GetButton(0).GetHeight()+300);
		        buttons.SetButtonPos(2, start1_x, start1_y + buttons.GetButton(0).GetHeight()*2-10-30);
		        buttons.SetButtonPos(3, engine.screenWidth-buttons.GetButton(3).GetWidth()-10, 10);
	        } else {
	        	buttons.SetButtonPos(0, start1_x, start1_y);
		        buttons.SetButtonPos(1, start1_x, start1_y + 10 + buttons.GetButton(0).GetHeight()+30);
		        buttons.SetButtonPos(2, start1_x, start1_y + 10 + buttons.GetButton(0).GetHeight()*2);
		        buttons.SetButtonPos(3, engine.screenWidth-buttons.GetButton(3).GetWidth()-10, 10);
	        }
	        
	        buttons.GetButton(1).Visibled = false;
	        buttons.GetButton(3).Visibled = false;
    }
    
    /**
     * Reads all of ddzuser.txt into the field, using the platform default charset. A missing file
     * returns early and leaves the field unchanged. A read error is ignored and also leaves it
     * unchanged.
     */
    public void load(EditText accounts)
    {  
    	FileInputStream instream=null;
	    try {
	      instream = this.getContext().openFileInput("ddzuser.txt");
	    } catch (FileNotFoundException e) {
	      e.printStackTrace();
	      return;
	    }
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
	    byte[] buffer = new byte[1024];
	    int len = 0;
	    try
	    {
	      while ((len = instream.read(buffer)) != -1)
	    		  out.write(buffer, 0, len);
	    out.close();
	    instream.close();
	    accounts.setText(out.toString());
	    }
	    catch (IOException e) {}  
	  }
    
    /**
     * Overwrites ddzuser.txt in private mode. Any open or write failure is silently dropped, so
     * the caller cannot tell whether the save succeeded.
     */
    public void save(String content) 
    {
	    FileOutputStream outstream=null;
	    try {
	      outstream = this.getContext().openFileOutput("ddzuser.txt", Context.MODE_PRIVATE);
	    } catch (FileNotFoundException e1) {
	      return;
	    }
	    try {
	      outstream.write(content.getBytes());
	      outstream.close();
	    } catch (FileNotFoundException e) {
	    } catch (IOException e) {
	    }
    }
    
    
    /**
     * Same as save, but it targets ddzpwd.txt, which loadpwd reads back.
     */
    public void savepwd(String content) 
    {
	    FileOutputStream outstream=null;
	    try {
	      outstream = this.getContext().openFileOutput("ddzpwd.txt", Context.MODE_PRIVATE);
	    } catch (FileNotFoundException e1) {
	      return;
	    }
	    try {
	      outstream.write(content.getBytes());
	      outstream.close();
	    } catch (FileNotFoundException e) {
	    } catch (IOException e) {
	    }
    }

    /**
     * Mirrors load for ddzpwd.txt, filling the password field only when the whole file was read
     * without error.
     */
    public void loadpwd(EditText password)
    {  
    	FileInputStream instream=null;
	    try {
	      instream = this.getContext().openFileInput("ddzpwd.txt");
	    } catch (FileNotFoundException e) {
	      e.printStackTrace();
	      return;
	    }
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
	    byte[] buffer = new byte[1024];
	    int len = 0;
	    try
	    {
	      while ((len = instream.read(buffer)) != -1)
	    		  out.write(buffer, 0, len);
	    out.close();
	    instream.close();
	    password.setText(out.toString());
	    }
	    catch (IOException e) {}
	  }
    
    /**
     * Registers the surface callback before building the bitmaps; drawing starts only later, when
     * surfaceCreated fires.
     */
    public MenuView(Context context, GameEngine parent) {
        super(context);
        engine = parent;
		getHolder().addCallback(this);	
        this.context = context;
        initBitmap();
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new thread is created on each surface creation, because a Thread object cannot be
        // started twice.
        drawThread = new MenuDrawThread(this, getHolder(),this);
        drawThread.setFlag(true);
        drawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clears the flag, then joins until the draw loop has really exited, retrying on
        // interrupt, so nothing draws on the surface after this returns.
        boolean retry = true;
        drawThread.setFlag(false);
        while (retry) {
            try {
            	drawThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) 
    {
        // The canvas is null when the draw thread could not lock the surface.
        if (canvas != null) 
        {
	        canvas.drawColor(Color.BLACK);
	        canvas.drawBitmap(background, nLeft, nTop, null);

	        buttons.Draw(canvas);
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) 
    {
        // Only finger-down events are acted on; every event, handled or not, is still passed to
        // super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) 
        {
        	if (consumeNextTouch) {
        		consumeNextTouch = false;
        		return super.onTouchEvent(event);        		
        	}

        	// OnClick gives the index of the button hit; any value other than 0-3 matches no
        	// branch below.
        	int nButton = buttons.OnClick((int)event.getX(), (int)event.getY());
        	// Button 0 starts a local game. If haverec() reports a saved game, a dialog offers to
        	// continue or restart; otherwise message 3 goes straight to the engine handler.
        	if (nButton == 0) {
        		engine.m_bNetGame = false;
        		engine.isLoaded = false;
        		if (engine.haverec() == 1)
	        		new AlertDialog.Builder(context).  
		      	      setIcon(R.drawable.icon). 
		      	      setTitle(R.string.localNo1).
		      	      setMessage("是否继续之前的游戏进度？"). 
		      	      setNegativeButton("重新开始", new MenuRestartClickListener(this)).
		      	      setPositiveButton("继续游戏", new MenuStartClickListener(this)).
		      	      show(); 
        			
        		else
        			{
        		engine.handler.sendEmptyMessage(3);
        			}
        	} else if (nButton == 1) {
        		// Button 1 marks the session as a network game and shows the login dialog.
        		engine.m_bNetGame = true;
        		final LayoutInflater factory = LayoutInflater.from(getContext());
        	    final View loginView = factory.inflate(R.layout.login, null);
        	    AlertDialog ad = new AlertDialog.Builder(getContext())  
        	    		.setTitle("游戏登录")
 						.setView(loginView)
        	    		.setPositiveButton("登录", new MenuNoopClickListener(this))
        	    		.setNegativeButton("快速注册", new MenuDismissClickListener(this))
        	    		.setNeutralButton("注册", new MenuRegistClickListener(this))
        	    		.create();
        	    EditText accountsField = loginView.findViewById(R.id.loginAccounts); 
	            EditText  pwdField = loginView.findViewById(R.id.loginPwd); 
	            // The saved account and password are filled into the inflated fields before the
	            // dialog is shown.
	            load(accountsField);
	            loadpwd(pwdField);
        	   
            			
        	    
        	    ad.show();
        	} else if (nButton == 2) {
        		// Button 2 opens the in-app browser activity, passing the page address in the
        		// "URL" extra.
        		Intent intent = new Intent(this.getContext(), MelsaliaBrowserActivity.class);
        		intent.putExtra("URL", "http://m.gameportal.example/android/?chinamj");
                context.startActivity(intent);
        	} else if (nButton == 3) {
        			// Button 3 hands control to the engine through message 104.
        			engine.handler.sendEmptyMessage(104);
        	}
        }
        
        return super.onTouchEvent(event);
    }

}
