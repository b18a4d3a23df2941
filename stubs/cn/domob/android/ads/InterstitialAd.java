/*
 * Stand-in for the Domob ad SDK, which no package registry serves. It shows nothing: loading
 * reports an ad ready, showing reports it presented and then dismissed, all through the listener.
 */
package cn.domob.android.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {

	private InterstitialAdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadInterstitialAd() {
		if (listener != null)
			listener.onInterstitialAdReady();
	}

	public void showInterstitialAd(Activity activity) {
		if (listener != null) {
			listener.onInterstitialAdPresent();
			listener.onInterstitialAdDismiss();
		}
	}
}
