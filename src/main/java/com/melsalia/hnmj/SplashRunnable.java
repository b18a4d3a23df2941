/*
 * Splash-screen step: initializes game sound, then opens HenanActivity and closes the splash
 * screen.
 */
package com.melsalia.hnmj;

import android.content.Intent;

final class SplashRunnable implements Runnable {
	private SplashActivity splashActivity;

	SplashRunnable( SplashActivity splashActivity ) {
		this.splashActivity = splashActivity;
	}

	@Override
	public final void run() {
		// Sound setup finishes before the switch, on whichever thread runs this Runnable.
		MelsaliaApplication.getInstance( ).initGameSound( );
		// 转向游戏的Activity
		Intent mainIntent = new Intent( splashActivity, HenanActivity.class );
		splashActivity.startActivity( mainIntent );
		// Finishing removes the splash activity from the back stack, so Back does not return to
		// it.
		splashActivity.finish( );
	}
}
