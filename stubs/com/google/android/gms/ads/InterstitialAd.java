/*
 * Stand-in for Google Play services' InterstitialAd, which no registry serves. There is no ad
 * server here: a load never fills, isLoaded() stays false and show() does nothing. Only a test may
 * call fillNextLoad(), so that the next load fills and a show opens and closes the ad through the
 * listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private static boolean fillNextLoad = false;

	private AdListener adListener;
	private String adUnitId;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	/** For tests only: the next loadAd call, in any screen, fills. */
	public static void fillNextLoad() {
		fillNextLoad = true;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	/**
	 * Unlike Play services, this never checks that an ad unit id was set.
	 */
	public void loadAd(AdRequest request) {
		if (!fillNextLoad) {
			return;
		}
		fillNextLoad = false;
		loaded = true;
		// Posted, as a real load completes later: the screens set the listener after loadAd.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		// Posted, as the ad shows over the screen and is closed later: the screens set their jump
		// flags after show().
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdOpened();
					adListener.onAdClosed();
				}
			}
		});
	}
}
