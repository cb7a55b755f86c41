/*
 * Robolectric tests that call MetricsUtility's static hooks directly and read back the
 * METRICS_PREFERENCES keys they write. Pause times are passed in as offsets from the recorded
 * SESSION_START, so time in use comes out as exact differences. The order of calls mirrors an
 * activity being left, resumed and left again.
 */
package com.zaltedor.androidupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltedor.androidupgrade.metrics.MetricsUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The usage record the app keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class MetricsUtilityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private SharedPreferences record() {
		return context.getSharedPreferences("METRICS_PREFERENCES", Context.MODE_PRIVATE);
	}

	@Test
	public void aMarkedMoveKeepsTheSessionAndALeaveAddsTheTimeInUse() {
		MetricsUtility.createMetrics(context);
		long start = record().getLong("SESSION_START", 0);

		// While the jump flag is set, the pause at +1000 and the back press with its pause at
		// +2000 do not count as leaving: sessions and time stay 0, and SESSION_START is unchanged.
		MetricsUtility.setActivityJump(true, context);
		MetricsUtility.onPauseMetrics(context, start + 1000);
		MetricsUtility.onResumeMetrics(context);
		MetricsUtility.onBackPressedMetrics(context);
		MetricsUtility.onPauseMetrics(context, start + 2000);
		assertEquals(0, record().getLong("SESSIONS", 0));
		assertEquals(0, record().getLong("TIME_IN_USE", 0));
		assertEquals(start, record().getLong("SESSION_START", 0));

		// This pause ends the session. 5000 is (start + 5000) minus SESSION_START, the whole span,
		// and the earlier pauses add nothing.
		MetricsUtility.onPauseMetrics(context, start + 5000);
		assertEquals(1, record().getLong("SESSIONS", 0));
		assertEquals(5000, record().getLong("TIME_IN_USE", 0));

		// Coming back starts a new session; leaving it without an interaction adds no time.
		MetricsUtility.onResumeMetrics(context);
		// The new start comes from the clock, so it can only be checked as not earlier than the
		// first one.
		assertTrue(record().getLong("SESSION_START", 0) >= start);
		MetricsUtility.onPauseMetrics(context, 0);
		assertEquals(2, record().getLong("SESSIONS", 0));
		assertEquals(5000, record().getLong("TIME_IN_USE", 0));
	}

	@Test
	public void interstitialLoadTimeIsCountedFromTheRequest() {
		MetricsUtility.onLoadInterstitialAd(context);
		long requested = record().getLong("INTERSTITIAL_REQUEST_TIME", 0);
		// Load time is the show time minus INTERSTITIAL_REQUEST_TIME: (requested + 1200) −
		// requested = 1200.
		MetricsUtility.onShowInterstitialAd(requested + 1200, context);
		assertEquals(1200, record().getLong("INTERSTITIAL_LOAD_TIME", 0));
	}
}
