/*
 * Stand-in for the GDT ad SDK, which no package registry serves. It shows nothing: loading
 * reports an ad received, showing reports the ad closed, both through the listener.
 */
package com.qq.e.ads;

import android.app.Activity;

public class InterstitialAd {

	private InterstitialAdListener listener;

	public InterstitialAd(Activity activity) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null)
			listener.onAdReceive();
	}

	public void show() {
		if (listener != null)
			listener.onBack();
	}
}
