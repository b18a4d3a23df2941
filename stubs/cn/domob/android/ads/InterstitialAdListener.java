/*
 * Stand-in for the Domob ad SDK, which no package registry serves: the callbacks the game's
 * DomobAdListener implements.
 */
package cn.domob.android.ads;

public interface InterstitialAdListener {

	void onInterstitialAdReady();

	void onInterstitialAdPresent();

	void onInterstitialAdLeaveApplication();

	void onInterstitialAdFailed(AdManager.ErrorCode errorCode);

	void onInterstitialAdDismiss();

	void onInterstitialAdClicked(InterstitialAd ad);

	void onLandingPageClose();

	void onLandingPageOpen();
}
