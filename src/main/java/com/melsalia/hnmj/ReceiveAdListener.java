/*
 * Sets the activity's gdtAdReady flag when a com.qq.e interstitial ad arrives; the fail and back
 * callbacks do nothing.
 */
package com.melsalia.hnmj;

import com.qq.e.ads.InterstitialAdListener;

final class ReceiveAdListener implements InterstitialAdListener {

	private HenanActivity activity;

	ReceiveAdListener(HenanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdReceive() {
		this.activity.gdtAdReady = true;
	}

	@Override
	public final void onFail() {
	}

	@Override
	public final void onBack() {
	}
}
