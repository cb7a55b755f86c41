/*
 * Stand-in for Google Analytics' Tracker, which no registry serves: a sent hit is logged with the
 * tracker id and the screen name, as there is no analytics server here.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.i("GoogleAnalytics", trackingId + " " + hit.get("hitType") + ": " + screenName);
	}
}
