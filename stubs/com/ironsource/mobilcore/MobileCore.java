/*
 * Stand-in for the MobileCore ad SDK, which no registry serves. There is no ad network here: a
 * load tells the registered listener that the ad unit failed to load, and an interstitial has
 * nothing to show.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class MobileCore {
	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		INTERSTITIAL, OFFERWALL
	}

	/** A named place in the app where an ad unit shows; two triggers of one name are equal. */
	public static final class AD_UNIT_TRIGGER {
		private final String name;

		private AD_UNIT_TRIGGER(String name) {
			this.name = name;
		}

		public static AD_UNIT_TRIGGER parse(String name) {
			return new AD_UNIT_TRIGGER(name);
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof AD_UNIT_TRIGGER && name.equals(((AD_UNIT_TRIGGER) other).name);
		}

		@Override
		public int hashCode() {
			return name.hashCode();
		}

		@Override
		public String toString() {
			return name;
		}
	}

	private static String mediationParams;
	private static AdUnitEventListener adUnitEventListener;

	public static void init(Context context, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
		Log.i("MobileCore", "init " + logType);
	}

	/** Called by mediation adapters through reflection. */
	private static void setMediationParams(String params) {
		mediationParams = params;
	}

	public static void setAdUnitEventListener(AdUnitEventListener listener) {
		adUnitEventListener = listener;
	}

	public static void loadAdUnit(AD_UNITS adUnit, AD_UNIT_TRIGGER trigger) {
		if (adUnitEventListener != null) {
			adUnitEventListener.onAdUnitEvent(adUnit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_LOAD_ERROR, trigger);
		}
	}

	public static void showInterstitial(Activity activity, AD_UNIT_TRIGGER trigger, Object callback) {
		if (activity == null) {
			throw new IllegalArgumentException("An interstitial needs an activity to show in");
		}
		Log.i("MobileCore", "no interstitial to show for " + trigger);
	}
}
