/*
 * Application subclass that works as a process-wide singleton. It holds the screen size and
 * density that other classes read for layout, and it owns the game's sound pool. The constructor
 * records itself as the instance, so getInstance returns the platform-created object once the app
 * has started. initGameSound must run before destroySound, because soundPool is only assigned
 * there.
 */
package com.melsalia.hnmj;

import android.app.Application;
import android.os.Build;

import com.melsalia.sounds.HNMjSound;
import com.melsalia.sounds.HNMjSoundPool;
import com.melsalia.utils.TLog;

public class MelsaliaApplication extends  Application{

    private static MelsaliaApplication instance = null;
	
	/**
	 * Stays at -1 until SplashActivity stores the measured landscape width and height.
	 */
	public int screenWidth=-1;
	public int screenHeight=-1;
	public int density=160;
 
    
	
	
	public HNMjSoundPool soundPool;
 /**
     *  get the app Instance
     * @return  app Instance
     */
    public static synchronized MelsaliaApplication getInstance() {
        // This branch only runs if getInstance is called before the platform has constructed the
        // application; the object it then creates is not attached to any context.
        if (instance == null) {
            instance = new MelsaliaApplication();
        }
        return instance;
    }
    
    
    public MelsaliaApplication(){
    	super();
    	instance=this;
    }
    
	public void destroySound()
	{
		// Requires that initGameSound has already run, since soundPool is only assigned there.
		soundPool.destroy();
	} 
	
	public void initGameSound(){
		try{
			// Any exception while creating or loading sounds is printed and swallowed, which can
			// leave the pool partly loaded.
			soundPool = new HNMjSoundPool();
	        soundPool.initSounds(this);
	        soundPool.loadSfxs(HNMjSound.soundMap); 
	        TLog.e("IORY","BRAND:"+Build.BRAND+",DEVICE"+Build.DEVICE+",Model"+Build.BOARD);
	        // the woman voice set is skipped on mx3 devices
	        if(Build.DEVICE.contains("mx3"))
	          ;
	        else
	        soundPool.loadSfxs(HNMjSound.womanSoundMap);
	        // The male voice set is loaded on every device, whether or not the woman voice set was
	        // skipped.
	        soundPool.loadSfxs(HNMjSound.manSoundMap);
		}
		catch(Exception e){
			e.printStackTrace();
		}        
        
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

}
