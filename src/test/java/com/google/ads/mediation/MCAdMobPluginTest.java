/*
 * Robolectric tests that drive MCAdMobPlugin as AdMob would. A listener records each callback name
 * in order, and the tests compare that list with the expected sequence. One test checks that init
 * stores AdMob as the mediation in a MobileCore static field. One checks that a request with no ad
 * network reports a failure, then forwards only interstitial events for the stored trigger. The
 * last checks that a show after a request with no activity reports present then failed.
 */
package com.google.ads.mediation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.ironsource.mobilcore.AdUnitEventListener.EVENT_TYPE;
import com.ironsource.mobilcore.MobileCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The AdMob custom event that mediates to MobileCore, driven as AdMob would drive it.
 */
@RunWith(RobolectricTestRunner.class)
public class MCAdMobPluginTest {

	/** AdMob's side: records what the custom event tells it. */
	private static class AdMobListener implements CustomEventInterstitialListener {
		/**
		 * Callbacks in the order heard; the assertions compare whole lists, so order and repeats
		 * matter.
		 */
		final List<String> heard = new ArrayList<String>();

		public void onReceivedAd() {
			heard.add("received");
		}

		public void onFailedToReceiveAd() {
			heard.add("failed");
		}

		public void onPresentScreen() {
			heard.add("present");
		}

		public void onDismissScreen() {
			heard.add("dismiss");
		}
	}

	/**
	 * JUnit makes a new test instance per method, so each test starts with an empty listener and a
	 * fresh plugin.
	 */
	private final AdMobListener admob = new AdMobListener();
	private final MCAdMobPlugin plugin = new MCAdMobPlugin();

	private void request(Activity activity) {
		// The trigger is set on the class before the request; only events carrying this trigger
		// reach the listener.
		MCAdMobPlugin.setTrigger("main_screen");
		plugin.requestInterstitialAd(admob, activity, "label", null, null, null);
	}

	@Test
	public void initHandsMobileCoreTheMediationParams() {
		MCAdMobPlugin.init(RuntimeEnvironment.getApplication(), "hash", MobileCore.LOG_TYPE.PRODUCTION,
				MobileCore.AD_UNITS.INTERSTITIAL);
		assertEquals("{\"mediation\": \"admob\" }", ReflectionHelpers.getStaticField(MobileCore.class, "mediationParams"));
	}

	@Test
	public void aRequestLoadsThroughMobileCoreAndForwardsOnlyTheStoredTriggersEvents() {
		request(Robolectric.buildActivity(Activity.class).setup().get());
		// No ad network here: MobileCore reports the load as failed.
		assertEquals(List.of("failed"), admob.heard);

		// Parsed from the same name as the stored trigger, so these events match it.
		MobileCore.AD_UNIT_TRIGGER trigger = MobileCore.AD_UNIT_TRIGGER.parse("main_screen");
		plugin.onAdUnitEvent(MobileCore.AD_UNITS.INTERSTITIAL, EVENT_TYPE.AD_UNIT_READY, trigger);
		plugin.onAdUnitEvent(MobileCore.AD_UNITS.INTERSTITIAL, EVENT_TYPE.AD_UNIT_SHOW, trigger);
		plugin.onAdUnitEvent(MobileCore.AD_UNITS.INTERSTITIAL, EVENT_TYPE.AD_UNIT_DISMISSED, trigger);
		// An event for another trigger and one for another ad unit must both add nothing.
		plugin.onAdUnitEvent(MobileCore.AD_UNITS.INTERSTITIAL, EVENT_TYPE.AD_UNIT_READY,
				MobileCore.AD_UNIT_TRIGGER.parse("other_screen"));
		plugin.onAdUnitEvent(MobileCore.AD_UNITS.OFFERWALL, EVENT_TYPE.AD_UNIT_READY, trigger);
		assertEquals(List.of("failed", "received", "present", "dismiss"), admob.heard);

		// Showing after the forwarded events adds one more "present".
		plugin.showInterstitial();
		assertEquals(List.of("failed", "received", "present", "dismiss", "present"), admob.heard);
	}

	@Test
	public void aShowThatFailsReportsAFailedAd() {
		request(null);
		// Cleared so that only the show's callbacks are compared.
		admob.heard.clear();
		plugin.showInterstitial();
		assertEquals(List.of("present", "failed"), admob.heard);
	}
}
