/*
 * Runs on the UI side and turns numeric message codes into calls on HenanActivity. Codes 1 to 6
 * switch screens, 21 and 22 drive ad display and reloading, and 101 to 104 close the app, update
 * it, show a toast or open dialog 1. Codes not listed are ignored.
 */
package com.melsalia.hnmj;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class MainHandler extends Handler {
	private HenanActivity activity;

	MainHandler( HenanActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.initMenuView( );
		}
		else if (msg.what == 2) {
			activity.initGameView( );
		}
		else if (msg.what == 3) {
			activity.initInputView( );
		}
		else if (msg.what == 4) {
			activity.initNetRoomView( );
		}
		else if (msg.what == 5) {
			activity.initRegistView( );
		}
		else if (msg.what == 6) {
			activity.initRullView( );
		}
		// 显示广告
		else if (msg.what == 21) {
			// Ads are handled only when serverState is not -1.
			if (activity.engine.serverState != -1) { // 有网络
				if (activity.mInterstitialAd != null) {// 显示插屏广告
					// While an interstitial is on screen, the return also skips the second ad
					// below.
					if (activity.interstitialAdShowing) {
						return;
					}
					activity.mInterstitialAd.showInterstitialAd( activity );

				}
				else {
					Log.i( "DomobSDKDemo", "Interstitial Ad is not ready" );
					if (null != activity.mInterstitialAd) {
						activity.mInterstitialAd.loadInterstitialAd( );
					}
				}
				if ((null != activity.iGdtAd) && (activity.gdtAdReady)) {
					activity.iGdtAd.show( );
				}
			}
		}
		else if (msg.what == 22) {
			if (null != activity.iGdtAd) {
				// The ready flag is cleared before reloading, so code 21 won't show this ad until
				// the flag is set again.
				activity.gdtAdReady = false;
				activity.iGdtAd.loadAd( );
			}
		}
		else if (msg.what == 100) {
			// 不做处理
		}
		// 关闭应用
		else if (msg.what == 101) {
			activity.MyClose( );
		}
		// 更新游戏
		else if (msg.what == 102) {
			activity.engine.UpdateGame( );
		}
		// 处理Toast消息
		else if (msg.what == 103) {
			// obj must be a String, or the cast throws ClassCastException.
			activity.ShowMessage( (String) msg.obj );
		}
		else if (msg.what == 104) {
			// Uses the Activity managed-dialog id 1, which goes through the activity's
			// onCreateDialog.
			activity.showDialog( 1 );
		}
	}
}
