/*
 * Stand-in for Google Play services' banner AdView, which no registry serves: a plain coloured
 * strip that the layouts hold. There is no ad server here, so a banner never fills.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdListener adListener;

	/**
	 * Ignores the XML adSize and adUnitId.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(0xB0, 0xBE, 0xC5));
	}

	public void loadAd(AdRequest request) {
		// No ad server: the request is never filled and the listener hears nothing.
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}
}
