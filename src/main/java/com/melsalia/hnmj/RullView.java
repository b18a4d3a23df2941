/*
 * Shows the rule-selection screen: two pairs of mutually exclusive options plus a confirm button.
 * initBitmap chooses large or small art, centres the background and places five buttons. onDraw
 * overlays a highlight bitmap on each selected option. Taps flip the selection within a pair.
 * Confirm turns the two choices into engine.setrull arguments and gameRull, then sends message 2
 * to the engine handler. A RullDrawThread repaints while the surface exists.
 */
package com.melsalia.hnmj;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.Utils;

public class RullView extends SurfaceView implements SurfaceHolder.Callback {
    private RullDrawThread drawThread;
    
	private Bitmap background;
    private Bitmap highlight;
    
    private BitButtonArray buttons;
    private Context context;

    /**
     * Options 0/1 form one pair and 2/3 the other; touch handling keeps exactly one of each pair
     * true, starting with 0 and 3.
     */
    private boolean[] selected;
    public int nLeft = 0;
    public int nTop = 0;
    
    public int ndensity;
    private GameEngine engine;    
    public RullView(Context context,GameEngine parent) {
        super(context);
        engine = parent;
		getHolder().addCallback(this);
        this.context = context;        
        selected = new boolean[4];
        initBitmap();
        selected[0] = true;
        selected[1] = false;
        selected[2] = false;
        selected[3] = true;    
       
    } 
    
	/**
	 * Setting inDensity equal to the target density stops BitmapFactory from rescaling, so the
	 * bitmap keeps the pixel size of the resource file.
	 */
	private Bitmap decodeScaledBitmap(Resources res, int id) 
	{
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inTargetDensity = this.getResources().getDisplayMetrics().densityDpi;
		opts.inDensity = opts.inTargetDensity;
		
	    return BitmapFactory.decodeResource(res, id, opts);
	}
    
    /**
     * Uses the 800-design art and scaled coordinates when the screen is at least 800 wide, and
     * fixed pixel offsets otherwise. Buttons 0-3 are the options, and button 4 confirms.
     */
    public void initBitmap() {	        
		if (engine.screenWidth >= 800) {
			
			background = Utils.decode800(getResources(), R.drawable.m_rulemenu);
			highlight = Utils.decode800(getResources(), R.drawable.m_ric2);
		} else {
			background = decodeScaledBitmap(getResources(), R.drawable.rulemenu);
			highlight = decodeScaledBitmap(getResources(), R.drawable.rc2);
		}	
      
        
        // Centres the background; all button and highlight positions below are measured from this
        // offset.
        nLeft = (engine.screenWidth - background.getWidth())/2;
        nTop = (engine.screenHeight - background.getHeight())/2;
        
        buttons = new BitButtonArray();

        if (engine.screenWidth >= 800) {
	        buttons.NewButton800(this.getResources(), R.drawable.m_rc1, "");
	        buttons.NewButton800(this.getResources(), R.drawable.m_rc1, "");
	        buttons.NewButton800(this.getResources(), R.drawable.m_rc1, "");
	        buttons.NewButton800(this.getResources(), R.drawable.m_rc1, "");
	        buttons.NewButton800(this.getResources(), R.drawable.m_rurb, "");
	        
	        // Design coordinates are converted to screen pixels with Utils.changePix_X and
	        // Utils.changePix_Y before the centring offset is added.
	        buttons.SetButtonPos(0, nLeft + Utils.changePix_X(291), nTop + Utils.changePix_Y(152));
	        buttons.SetButtonPos(1, nLeft + Utils.changePix_X(658), nTop + Utils.changePix_Y(155));
	        buttons.SetButtonPos(2, nLeft + Utils.changePix_X(290), nTop + Utils.changePix_Y(268));
	        buttons.SetButtonPos(3, nLeft + Utils.changePix_X(660), nTop + Utils.changePix_Y(270));
	        buttons.SetButtonPos(4, nLeft + Utils.changePix_X(340), nTop + Utils.changePix_Y(400));

        } else {
        	buttons.NewButton(this.getResources(), R.drawable.rc1, "");
	        buttons.NewButton(this.getResources(), R.drawable.rc1, "");
	        buttons.NewButton(this.getResources(), R.drawable.rc1, "");
	        buttons.NewButton(this.getResources(), R.drawable.rc1, "");
	        buttons.NewButton(this.getResources(), R.drawable.rurb, "");
		        
	        // In the small layout, buttons are shifted 15 px left and 8 px up from the reference
	        // points used for the highlights.
	        buttons.SetButtonPos(0, nLeft + 175-15, nTop + 114-8);
	        buttons.SetButtonPos(1, nLeft + 411-15, nTop + 115-8 );
	        buttons.SetButtonPos(2, nLeft + 172-15, nTop + 188-8 );
	        buttons.SetButtonPos(3, nLeft + 412-15, nTop + 188-8 );
	        buttons.SetButtonPos(4, nLeft + 197, nTop + 281 );
        }  
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        drawThread = new RullDrawThread(this, getHolder(),this);
        drawThread.setFlag(true);
        drawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Stops the loop and joins until the draw thread ends, retrying after an interrupt, so no
     * frame is drawn after the surface is gone.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        drawThread.setFlag(false);
        while (retry) {
            try 
            {
            	drawThread.join();
                retry = false;
            } 
            catch (InterruptedException e) 
            {
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) 
    {
        if (canvas != null) 
        {
	        canvas.drawColor(Color.BLACK);
	        canvas.drawBitmap(background, nLeft, nTop, null);
	        // In the large layout, each highlight sits 10 design units right of its option button;
	        // the small layout uses fixed offsets of 5 px up-left from the reference points.
	        if (engine.screenWidth >= 800) {
		        if (selected[0])
		        	canvas.drawBitmap(highlight,nLeft + Utils.changePix_X(291+10), nTop + Utils.changePix_Y(155), null);
		        if (selected[1])
		        	canvas.drawBitmap(highlight,nLeft + Utils.changePix_X(658+10), nTop + Utils.changePix_Y(155), null);
		        if (selected[2])
		        	canvas.drawBitmap(highlight,nLeft + Utils.changePix_X( 290+10), nTop + Utils.changePix_Y(270), null);
		        if (selected[3])
		        	canvas.drawBitmap(highlight,nLeft + Utils.changePix_X( 660+10), nTop + Utils.changePix_Y(270), null);
	        } else {
	        	if (selected[0])
		        	canvas.drawBitmap(highlight,nLeft + 175-5, nTop + 115-5, null);
		        if (selected[1])
		        	canvas.drawBitmap(highlight,nLeft + 411-5, nTop + 115-5, null);
		        if (selected[2])
		        	canvas.drawBitmap(highlight,nLeft +172-5, nTop + 188-5, null);
		        if (selected[3])
		        	canvas.drawBitmap(highlight,nLeft +412-5, nTop + 188-5, null);
	        }
	        // Buttons are drawn last, so they appear above the background and highlights.
	        buttons.Draw(canvas);
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) 
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN) 
        {
            int nButton = buttons.OnClick((int)event.getX(), (int)event.getY());
            
            // Tapping an unselected option selects it and clears its partner. Tapping an option
            // that is already selected matches no branch and changes nothing.
            if (nButton == 0 && selected[0]==false) {
            	selected[0] = true;
            	selected[1] = false;
            } else if (nButton == 1 && selected[1]==false) {
            	selected[1] = true;
            	selected[0] = false;
            } else if (nButton == 2 && selected[2]==false) {
            	selected[2] = true;
            	selected[3] = false;
            } else if (nButton == 3 && selected[3]==false) {
            	selected[3] = true;
            	selected[2] = false;
            } else if (nButton == 4) {
            	// The first setrull argument is 0 when option 2 is chosen and 1 otherwise, and
            	// gameRull copies it. The second argument is 1 when option 0 is chosen and 2
            	// otherwise. For example, options 1 and 3 give setrull(1,2) and gameRull 1.
            	if (selected[0])
            		if (selected[2]) {
            			engine.setrull(0,1);
            			engine.gameRull = 0;
            		} else {  
            			engine.setrull(1,1);
            			engine.gameRull = 1;
            		}
            	else
            		if (selected[2]) {
            			engine.setrull(0,2);
            			engine.gameRull = 0;
            		} else {
            			engine.setrull(1,2);
            			engine.gameRull = 1;
            		}
            	engine.handler.sendEmptyMessage(2);
            }
        }
        
        return super.onTouchEvent(event);
    }
}
