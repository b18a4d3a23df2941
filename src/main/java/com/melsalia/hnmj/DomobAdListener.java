/*
 * Relays Domob interstitial ad callbacks to the activity. Presenting an ad sets its
 * interstitialAdShowing flag. Dismissing one clears that flag and starts loading the next
 * interstitial through the activity's mInterstitialAd. Every other callback is left empty.
 */
package com.melsalia.hnmj;

import cn.domob.android.ads.AdManager;
import cn.domob.android.ads.InterstitialAd;
import cn.domob.android.ads.InterstitialAdListener;

final class DomobAdListener implements InterstitialAdListener {

	/**
	 * Activity whose fields these callbacks write; it is set once, in the constructor.
	 */
	private HenanActivity activity;

	DomobAdListener(HenanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onInterstitialAdReady() {
	}

	@Override
	public final void onInterstitialAdPresent() {
		this.activity.interstitialAdShowing = true;
	}

	@Override
	public final void onInterstitialAdLeaveApplication() {
	}

	@Override
	public final void onInterstitialAdFailed(AdManager.ErrorCode errorCode) {
	}

	@Override
	public final void onInterstitialAdDismiss() {
		this.activity.interstitialAdShowing = false;

		this.activity.mInterstitialAd.loadInterstitialAd();
	}

	@Override
	public final void onInterstitialAdClicked(InterstitialAd ad) {
	}

	@Override
	public final void onLandingPageClose() {
	}

	@Override
	public final void onLandingPageOpen() {
	}
}
