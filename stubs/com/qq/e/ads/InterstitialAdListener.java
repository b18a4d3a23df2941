/*
 * Stand-in for the GDT ad SDK, which no package registry serves: the callbacks the game's
 * ReceiveAdListener implements.
 */
package com.qq.e.ads;

public interface InterstitialAdListener {

	void onAdReceive();

	void onFail();

	void onBack();
}
