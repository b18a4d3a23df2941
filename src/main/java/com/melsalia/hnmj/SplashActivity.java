/*
 * Measures the screen at launch, stores landscape width, height and density in the application
 * singleton for later layout code, and shows a logo. It then starts a SplashRunnable on a separate
 * thread to move on. On API 11-12 it subtracts the status bar height from the height before
 * storing it.
 */
package com.melsalia.hnmj;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.melsalia.utils.TLog;

import java.lang.reflect.Field;

public class SplashActivity extends Activity {

	
	
	  @Override
	  protected void onDestroy() {
		  
		  TLog.v("123", "ondestroy");
		  super.onDestroy();
		  
	  }

	/**
	 * Runs SplashRunnable off the UI thread, so onCreate returns while the logo is showing.
	 */
	public void jump() { 
	  new Thread(new SplashRunnable(this)).start();
	} 
	
	  @Override 
	  public void onCreate(Bundle savedInstanceState) { 
	    super.onCreate(savedInstanceState); 
	    
	    int width,height=0;
	    
	    Display display = getWindowManager().getDefaultDisplay();
	    
		width=display.getWidth();
		height=display.getHeight();
	    
	    // Forces landscape order, with width as the longer side; a 480x800 reading becomes
	    // 800x480.
	    if(width<height)
	    {
	    	int tmp=width;
	    	width=height;
	    	height=tmp;
	    }

	    // on API 11-12 the reported height still includes the status bar
	    if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 13) {
		    	// Reads the internal status_bar_height resource id through reflection and converts
		    	// it to pixels. Parse or access failures leave sbar at 0, so the height is
		    	// unchanged.
		    	Class<?> c = null;  
		    	Object obj = null;  
		    	Field field = null;  
		    	int x = 0, sbar = 0;  
		    	try {
		    		c = Class.forName("com.android.internal.R$dimen");  
		    		obj = c.newInstance();  
		    		field = c.getField("status_bar_height");  
		    	} catch (ClassNotFoundException e) {
		    		field = null;
		    	} catch (InstantiationException e) {
		    		field = null;
		    	} catch (IllegalAccessException e) {
		    		field = null;
		    	} catch (NoSuchFieldException e) {
		    		field = null;
		    	}
		    	try  
		    	{  
		    	x = Integer.parseInt(field.get(obj).toString());  
		    	sbar = getResources().getDimensionPixelSize(x);  
		    	
		    	TLog.e("screeninfo", String.valueOf(x));
		    	}  
		    	catch(NumberFormatException e){}
		    	catch  (IllegalArgumentException e) { }
		    	catch  (IllegalAccessException e) {}
	
		    	
		    	height=height-sbar;
	    }

	    DisplayMetrics dm = new DisplayMetrics();    
	    
	    WindowManager wManager = (WindowManager)getSystemService(WINDOW_SERVICE);
	    Display display1 = wManager.getDefaultDisplay();
	    display1.getMetrics(dm);
	    
	    // These values feed every changePix scaling and layout choice that reads the application
	    // singleton.
	    MelsaliaApplication.getInstance().screenWidth=width;
	    MelsaliaApplication.getInstance().screenHeight=height;
	    
	    MelsaliaApplication.getInstance().density=dm.densityDpi;	

	    TLog.e("screen info", width+","+height+","+dm.density);
	    LinearLayout ll=new LinearLayout(this);
	    
	    int m_w=MelsaliaApplication.getInstance().screenWidth;

	    // The first two tests follow from the third, so this picks the small logo exactly when the
	    // width is 480 or less.
	    if(m_w<1280&&m_w<960&&m_w<=480)
	    {
	    	ll.setBackgroundResource(R.drawable.logo_s);
	    }
	    else
	    {
	    	ll.setBackgroundResource(R.drawable.logo);
	    }
	    ll.addView(new LinearLayout(this));
	    setContentView(ll);
	    
	    
	    
	    jump(); 

	  } 

	}
