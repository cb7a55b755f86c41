/*
 * Robolectric tests that drive the splash and home screens on the main looper's virtual clock and
 * check which activity each step asks to start. idleFor advances queued Handler work by a set
 * span, home builds a fully set-up MainActivity, and nextScreen takes the next started-activity
 * intent and returns its class name; SystemInfoTest reuses nextScreen. Because reading the next
 * started activity removes it from the queue, a later read sees only starts not yet checked, which
 * lets tests prove that nothing more was started. Both root-check tests go through
 * confirmRootCheck before they advance time.
 */
package com.zaltedor.androidupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The splash, and each of the home screen's four buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

	/**
	 * Runs every main-looper task due within the span; spans add up across calls, so 2900 then 100
	 * reaches exactly the three-second mark.
	 */
	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static MainActivity home() {
		// setup() takes the activity through create, start, resume and visible, so listeners and
		// onResume work are in place before a test taps anything.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static String nextScreen(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Returns null when no start is queued, so a comparison with a class name fails on the
		// value rather than with a NullPointerException.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void splashUsesTheAssetFontsAndHandsOverToTheHomeScreenAfterThreeSeconds() {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		TextView title = splash.findViewById(R.id.tv_app_title_top);
		TextView description = splash.findViewById(R.id.tv_splash_description);
		assertEquals("fonts/rockwell_bold.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
		assertEquals("fonts/rockwell_regular.ttf",
				shadowOf(description.getTypeface()).getFontDescription().getFamilyName());
		// A positive SESSION_START shows that the splash recorded a session start in the metrics
		// preferences during setup.
		assertTrue(splash.getSharedPreferences("METRICS_PREFERENCES", Context.MODE_PRIVATE).getLong("SESSION_START", 0) > 0);

		// Nothing has started at 2900 ms, and the extra 100 ms crosses 3000 ms, which pins the
		// handover to three seconds rather than roughly three.
		idleFor(2900);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idleFor(100);
		assertEquals(MainActivity.class.getName(), nextScreen(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aSplashLeftDuringTheWaitOpensNothingUntilTheUserReturns() {
		ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		idleFor(1000);
		// Stopping at 1000 ms and idling 3000 ms more passes the original deadline, so an empty
		// queue shows the wait does not fire while the splash is in the background.
		controller.pause().stop();
		idleFor(3000);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());

		controller.restart().resume();
		// A full 3000 ms is allowed after the return, so either a restarted timer or the rest of
		// the old one passes.
		idleFor(3000);
		assertEquals(MainActivity.class.getName(), nextScreen(controller.get()));
	}

	@Test
	public void checkDeviceAnimatesIgnoresRepeatedTapsAndOpensTheCheckAfterFiveSeconds() {
		MainActivity home = home();
		// ShadowLog collects Log calls, and the home screen must have logged a Main screen message
		// under the GoogleAnalytics tag during setup.
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").stream().anyMatch(log -> log.msg.contains("Main screen")));

		home.findViewById(R.id.btn_check_device).performClick();
		ImageView checkImage = home.findViewById(R.id.image_check_device);
		assertTrue(((AnimationDrawable) checkImage.getBackground()).isRunning());
		idleFor(2000);
		// The second tap comes 2 s into the animation. The check at 5 s sees one start, and the
		// check at 8 s, after a timer from this tap would have fired at 7 s, sees none.
		home.findViewById(R.id.btn_check_device).performClick();

		idleFor(3000);
		assertEquals(CheckDeviceActivity.class.getName(), nextScreen(home));
		idleFor(3000);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void aLoadedInterstitialShowsFirstAndTheScreenOpensWhenItCloses() {
		InterstitialAd.fillNextLoad();
		MainActivity home = home();
		// idleFor(0) runs tasks already due, such as those posted while the home screen set up,
		// before the tap.
		idleFor(0);

		home.findViewById(R.id.btn_check_device).performClick();
		idleFor(5000);
		assertEquals(CheckDeviceActivity.class.getName(), nextScreen(home));
		// A closed-interstitial count of 1 shows the ad was shown and closed on the way to the
		// check screen.
		assertEquals(1, home.getSharedPreferences("METRICS_PREFERENCES", Context.MODE_PRIVATE)
				.getLong("INTERSTITIALS_CLOSED", 0));
	}

	@Test
	public void versionsAndSystemInfoButtonsOpenTheirScreens() {
		MainActivity home = home();
		home.findViewById(R.id.btn_view_android_versions).performClick();
		assertEquals(AndroidVersionsActivity.class.getName(), nextScreen(home));
		home.findViewById(R.id.btn_other_apps).performClick();
		assertEquals(M_B_System_Info.class.getName(), nextScreen(home));
	}

	@Test
	public void rootCheckAsksLoadsAndShowsUnrootedOnThisHost() {
		SweetAlertDialog dialog = confirmRootCheck(home());
		// Straight after confirming, the button reads Loading...; the verdict is read only after
		// 5000 ms of looper time.
		assertEquals("Loading...", dialog.getConfirmText());
		idleFor(5000);
		// Without test-keys in the build tags, this host yields Unrooted in the error style.
		assertEquals("Unrooted", dialog.getTitleText());
		assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlerType());

		dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		idleFor(1000);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rootCheckShowsRootedForATestKeysBuild() {
		// This changes Build.TAGS for this test only, because Robolectric resets ShadowBuild
		// between tests.
		ShadowBuild.setTags("release-keys,test-keys");
		SweetAlertDialog dialog = confirmRootCheck(home());
		idleFor(5000);
		assertEquals("Rooted", dialog.getTitleText());
		assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog.getAlerType());
	}

	/**
	 * Taps the root-check button, confirms the Root checker dialog, and returns the dialog before
	 * any looper time passes.
	 */
	private static SweetAlertDialog confirmRootCheck(MainActivity home) {
		home.findViewById(R.id.btn_root_check).performClick();
		SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Root checker", dialog.getTitleText());
		dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		// The verdict must not be there yet, so the Rooted case cannot pass by being set at the
		// moment of the tap.
		assertNotEquals("Rooted", dialog.getTitleText());
		return dialog;
	}
}
