/*
 * Stand-in for the old AdMob custom-event listener, which no registry serves: what a custom event
 * tells AdMob, the host, which hands the listener in.
 */
package com.google.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
	void onReceivedAd();

	void onFailedToReceiveAd();

	void onPresentScreen();

	void onDismissScreen();
}
