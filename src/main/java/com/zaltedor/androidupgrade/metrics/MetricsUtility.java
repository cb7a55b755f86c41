package com.zaltedor.androidupgrade.metrics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's own usage record in a private preferences file: sessions and their time in use,
 * screens opened, and the interstitial and banner ad events. No metrics server is named, so the
 * record stays on the device.
 */
public class MetricsUtility {
	private static final String METRICS_PREFERENCES = "METRICS_PREFERENCES";

	private static final String SESSION_START = "SESSION_START";
	private static final String SESSIONS = "SESSIONS";
	private static final String TIME_IN_USE = "TIME_IN_USE";
	private static final String SCREENS_OPENED = "SCREENS_OPENED";
	// Set before a move between the app's own screens, so the pause that follows is not a leave.
	private static final String ACTIVITY_JUMP = "ACTIVITY_JUMP";
	// Set when the user left the app, so the next resume starts a new session.
	private static final String LEFT_APP = "LEFT_APP";
	private static final String INTERSTITIAL_REQUEST_TIME = "INTERSTITIAL_REQUEST_TIME";
	private static final String INTERSTITIAL_LOAD_TIME = "INTERSTITIAL_LOAD_TIME";
	private static final String INTERSTITIALS_CLOSED = "INTERSTITIALS_CLOSED";
	private static final String INTERSTITIAL_LEFT_APP = "INTERSTITIAL_LEFT_APP";
	private static final String BANNER_LEFT_APP = "BANNER_LEFT_APP";

	private static SharedPreferences metrics(Context ctx) {
		return ctx.getSharedPreferences(METRICS_PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * A missing key counts from 0, so the first call stores 1.
	 */
	private static void increment(Context ctx, String key) {
		SharedPreferences settings = metrics(ctx);
		settings.edit().putLong(key, settings.getLong(key, 0) + 1).commit();
	}

	public static void createMetrics(Context ctx) {
		// Starts a new session: the start time is now, and both flags are cleared.
		metrics(ctx).edit().putLong(SESSION_START, System.currentTimeMillis()).putBoolean(ACTIVITY_JUMP, false)
				.putBoolean(LEFT_APP, false).commit();
	}

	public static void onCreateMetrics(Context ctx) {
		// Counts once for each screen created.
		increment(ctx, SCREENS_OPENED);
	}

	public static void setActivityJump(boolean jump, Context ctx) {
		metrics(ctx).edit().putBoolean(ACTIVITY_JUMP, jump).commit();
	}

	/**
	 * A back press is a move between the app's own screens, so the pause after it is not counted
	 * as leaving.
	 */
	public static void onBackPressedMetrics(Context ctx) {
		setActivityJump(true, ctx);
	}

	/**
	 * After a marked move only clears the mark. Otherwise the user left the app: the time from the
	 * session start to the last interaction is added to the time in use (nothing when there was no
	 * interaction in this session) and the session is counted.
	 */
	public static void onPauseMetrics(Context ctx, long lastInteraction) {
		SharedPreferences settings = metrics(ctx);
		if (settings.getBoolean(ACTIVITY_JUMP, false)) {
			setActivityJump(false, ctx);
			return;
		}
		long sessionStart = settings.getLong(SESSION_START, 0);
		long timeInUse = settings.getLong(TIME_IN_USE, 0);
		// For example, start 1,000 and last interaction 61,000 add 60,000 ms. An interaction at or
		// before the start adds nothing.
		if (lastInteraction > sessionStart) {
			timeInUse += lastInteraction - sessionStart;
		}
		settings.edit().putLong(TIME_IN_USE, timeInUse).putLong(SESSIONS, settings.getLong(SESSIONS, 0) + 1)
				.putBoolean(LEFT_APP, true).commit();
	}

	public static void onResumeMetrics(Context ctx) {
		// Only a resume after leaving starts a new session, so moves between screens keep the
		// session start.
		if (metrics(ctx).getBoolean(LEFT_APP, false)) {
			createMetrics(ctx);
		}
	}

	public static void onLoadInterstitialAd(Context ctx) {
		metrics(ctx).edit().putLong(INTERSTITIAL_REQUEST_TIME, System.currentTimeMillis()).commit();
	}

	/**
	 * Keeps the load time: the given time less the time of the last request.
	 */
	public static void onShowInterstitialAd(long time, Context ctx) {
		SharedPreferences settings = metrics(ctx);
		// With no stored request the default is the given time itself, so the load time is 0. A
		// request at 5,000 and a show at 7,500 store 2,500.
		settings.edit().putLong(INTERSTITIAL_LOAD_TIME, time - settings.getLong(INTERSTITIAL_REQUEST_TIME, time))
				.commit();
	}

	public static void onCloseInterstitialAd(Context ctx) {
		increment(ctx, INTERSTITIALS_CLOSED);
	}

	public static void onLeftAplicationInterstitialAd(Context ctx) {
		increment(ctx, INTERSTITIAL_LEFT_APP);
	}

	public static void onLeftAplicationBannerAd(Context ctx) {
		increment(ctx, BANNER_LEFT_APP);
	}
}
