/*
 * Main menu screen whose entries lead to three other screens and a root check, with ads and
 * metrics around each step. Three buttons share one pattern: if the single interstitial ad is
 * loaded, it is shown and an int flag records the destination, and the ad's onAdClosed callback
 * later starts that screen; otherwise the screen starts at once. The check-device button adds a
 * 5-second loading animation first. The root button stays on this screen and shows a dialog whose
 * result, after the same delay, comes from RootChecker. onCreate also loads a banner, sends one
 * analytics screen view and schedules a repeating broadcast alarm.
 */
package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.ads.mediation.MCAdMobPlugin;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ironsource.mobilcore.MobileCore;
import com.zaltedor.androidupgrade.metrics.MetricsUtility;
import com.zaltedor.androidupgrade.utils.RootChecker;
import com.zaltedor.androidupgrade.utils.UpdateNotificationReceiver;

public class MainActivity extends Activity {

	// 5 seconds
	private static int LOADING_TIME_OUT = 5000;

	/**
	 * Shared by every click handler and by the ad listener; it stays null until
	 * initInterstitialAds runs in onCreate, and it is loaded only that once.
	 */
	private InterstitialAd interstitialAds = null;
	/**
	 * These three flags are 0 or 1. Each is set to 1 when its button shows the ad, and onAdClosed
	 * reads it to pick the screen to open, then resets it.
	 */
	private int jumptonextactivitycheckdevice = 0;
	private int jumptonextactivityandroidversions = 0;
	private int jumptonextactivitysysteminfo = 0;

	private ImageView CheckButton;
	AnimationDrawable frameAnimation;
	private Animation zoomInOut1;
	/**
	 * Set to 1 on the first tap so taps during the delay or while the ad is up are ignored. It
	 * returns to 0 only when CheckDeviceActivity is started, either directly or from onAdClosed.
	 */
	private int buttoncheckclicked = 0;
	/**
	 * Wall-clock millis of the last touch or key event, or 0 if there was none yet; onPause passes
	 * it to the metrics.
	 */
	long userInteractionTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MetricsUtility.onCreateMetrics(this);
		setContentView(R.layout.activity_main);
		// initButtons runs before initInterstitialAds, but the handlers read interstitialAds only
		// when tapped, which is after onCreate has returned.
		initBannerAds();
		initButtons();
		configureAnalytics();
		initInterstitialAds();
		// Runs on each onCreate. Because the PendingIntent matches the earlier one (same receiver,
		// request code 0), AlarmManager replaces the existing alarm instead of adding a second
		// one.
		startRepeatingNotification();
	}

	@Override
	public void onUserInteraction() {
		// Android calls this before dispatching each touch, key or trackball event to the
		// activity.
		userInteractionTime = System.currentTimeMillis();
		super.onUserInteraction();
	}

	@Override
	public void onPause() {
		super.onPause();
		MetricsUtility.onPauseMetrics(this, userInteractionTime);
	}

	@Override
	public void onResume() {
		super.onResume();
		MetricsUtility.onResumeMetrics(this);
	}

	private void initButtons() {
		LinearLayout btnCheckDevice = (LinearLayout) findViewById(R.id.btn_check_device);
		LinearLayout btnViewVersions = (LinearLayout) findViewById(R.id.btn_view_android_versions);
		LinearLayout btnRootChecker = (LinearLayout) findViewById(R.id.btn_root_check);
		LinearLayout btnSystemInfo = (LinearLayout) findViewById(R.id.btn_other_apps);

		CheckButton = (ImageView) findViewById(R.id.image_check_device);
		CheckButton.setBackgroundResource(R.drawable.btn_check_hw_selector);
		CheckButton.setVisibility(View.VISIBLE);
		zoomInOut1 = AnimationUtils.loadAnimation(this, R.anim.scale_up_down);
		CheckButton.startAnimation(zoomInOut1);

		btnCheckDevice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Guard against repeated taps; see buttoncheckclicked.
				if (buttoncheckclicked == 0) {
					buttoncheckclicked = 1;
					CheckButton.setBackgroundResource(R.drawable.loading_animation);
					frameAnimation = (AnimationDrawable) CheckButton.getBackground();
					frameAnimation.start();

					// Handler is built on the UI thread, so the runnable runs there after
					// LOADING_TIME_OUT (5000 ms) and may touch views.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							CheckButton.setBackgroundResource(R.drawable.btn_check_hw_selector);

							// With the ad ready, navigation is deferred to onAdClosed, and
							// buttoncheckclicked stays 1 until then.
							if (interstitialAds.isLoaded()) {
								interstitialAds.show();
								jumptonextactivitycheckdevice = 1;
							} else {
								// Re-enables the button for when the user comes back from the next
								// screen.
								buttoncheckclicked = 0;
								// Called before every startActivity in this class, so the metrics
								// see the jump before this activity's onPause runs.
								MetricsUtility.setActivityJump(true, MainActivity.this);
								Intent nextScreen = new Intent(MainActivity.this, CheckDeviceActivity.class);
								startActivity(nextScreen);
							}
						}
					}, LOADING_TIME_OUT);
				}
			}
		});

		btnViewVersions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Same ad-or-go pattern as check device, but with no loading delay and no tap
				// guard.
				if (interstitialAds.isLoaded()) {
					interstitialAds.show();
					jumptonextactivityandroidversions = 1;
				} else {
					MetricsUtility.setActivityJump(true, MainActivity.this);
					Intent nextScreen = new Intent(MainActivity.this, AndroidVersionsActivity.class);
					startActivity(nextScreen);
				}
			}
		});

		btnRootChecker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View arg0) {
				// Confirm turns the dialog into a loading state, waits LOADING_TIME_OUT, then runs
				// the root check and switches the dialog to SUCCESS_TYPE (rooted) or ERROR_TYPE
				// (not rooted). Its OK button dismisses the dialog and shows the interstitial
				// without setting a navigation flag, so closing the ad opens no screen.
				new SweetAlertDialog(MainActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
						.setTitleText(getString(R.string.root_title))
						.setContentText(getString(R.string.root_click_to_check))
						.setCustomImage(R.drawable.btn_root_checker)
						.setConfirmText(getString(R.string.root_check)).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(final SweetAlertDialog sDialog) {
								sDialog.setCustomImage(R.drawable.loading_animation)
									.setContentText("")
									.setConfirmText("Loading...")
									.changeAlertType(SweetAlertDialog.CUSTOM_IMAGE_TYPE);

								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {

										// The check runs on the main thread inside the delayed
										// runnable.
										RootChecker rc = new RootChecker();

										if (rc.isDeviceRooted()) {
											sDialog.setTitleText(getString(R.string.rooted))
													.setContentText(getString(R.string.root_positive))
													.setConfirmText(getString(R.string.ok))
													.setConfirmClickListener(null)
													.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
														@Override
														public void onClick(final SweetAlertDialog sDialog) {
															sDialog.dismiss();
															interstitialAds.show();
														}
													})
													.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
										} else {
											sDialog.setTitleText(getString(R.string.unrooted))
													.setContentText(getString(R.string.root_negative))
													.setConfirmText(getString(R.string.ok))
													.setConfirmClickListener(null)
													.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
														@Override
														public void onClick(final SweetAlertDialog sDialog) {
															sDialog.dismiss();
															interstitialAds.show();
														}
													})
													.changeAlertType(SweetAlertDialog.ERROR_TYPE);
										}
									}
								}, LOADING_TIME_OUT);
							}
						}).show();

			}
		});

		btnSystemInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (interstitialAds.isLoaded()) {
					interstitialAds.show();
					jumptonextactivitysysteminfo = 1;
				} else {
					MetricsUtility.setActivityJump(true, MainActivity.this);
					Intent nextScreen = new Intent(MainActivity.this, M_B_System_Info.class);
					startActivity(nextScreen);
				}
			}
		});
	}

	/**
	 * A new Tracker is built on each onCreate and sends one app-view hit under the screen name
	 * "Main screen".
	 */
	private void configureAnalytics() {
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(MainActivity.this);
		Tracker t = analytics.newTracker(getString(R.string.analytics_tracking_id));
		t.setScreenName("Main screen");
		t.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * loadAd is asynchronous: isLoaded() returns false until the ad arrives, and until then the
	 * buttons navigate directly.
	 */
	private void initInterstitialAds() {
		// mobile core
		MCAdMobPlugin.init(this, getString(R.string.mobilecore_dev_hash),
				MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.INTERSTITIAL);

		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(getString(R.string.admob_interstitial_id));

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		// Makes an emulator receive test ads instead of live ones.
		adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		AdRequest adr = adRequestBuilder.build();

		MetricsUtility.onLoadInterstitialAd(MainActivity.this);
		interstitialAds.loadAd(adr);

		interstitialAds.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Reports the millis at which the ad finished loading.
				MetricsUtility.onShowInterstitialAd(System.currentTimeMillis(), MainActivity.this);
			}

			@Override
			public void onAdClosed() {
				// Each flag is checked on its own and cleared before its activity starts, so a
				// later ad close does not open the same screen again.
				MetricsUtility.onCloseInterstitialAd(MainActivity.this);
				if (jumptonextactivitycheckdevice == 1) {
					jumptonextactivitycheckdevice = 0;
					// This clears the check-device tap guard along with the flag.
					buttoncheckclicked = 0;
					MetricsUtility.setActivityJump(true, MainActivity.this);
					Intent nextScreen = new Intent(MainActivity.this, CheckDeviceActivity.class);
					startActivity(nextScreen);
				}
				if (jumptonextactivityandroidversions == 1) {
					jumptonextactivityandroidversions = 0;
					MetricsUtility.setActivityJump(true, MainActivity.this);
					Intent nextScreen = new Intent(MainActivity.this, AndroidVersionsActivity.class);
					startActivity(nextScreen);
				}
				if (jumptonextactivitysysteminfo == 1) {
					jumptonextactivitysysteminfo = 0;
					MetricsUtility.setActivityJump(true, MainActivity.this);
					Intent nextScreen = new Intent(MainActivity.this, M_B_System_Info.class);
					startActivity(nextScreen);
				}
			}

			@Override
			public void onAdLeftApplication() {
				MetricsUtility.onLeftAplicationInterstitialAd(MainActivity.this);
			}
		});
	}

	/**
	 * The banner listener reports only clicks that leave the app; it does not report load results.
	 */
	private void initBannerAds() {
		// Admob
		AdView adView = (AdView) findViewById(R.id.main_adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
				MetricsUtility.onLeftAplicationBannerAd(MainActivity.this);
			}
		});
	}

	private void startRepeatingNotification() {
		Intent myIntent = new Intent(MainActivity.this, UpdateNotificationReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 0, myIntent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// 6 × 3,600,000 ms = 21,600,000 ms between deliveries.
		long notifyTimeInterval = AlarmManager.INTERVAL_HOUR * 6;
		// RTC does not wake a sleeping device, and the inexact interval lets the system batch
		// deliveries. The first trigger time is now, so the receiver can fire soon after onCreate.
		alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis(), notifyTimeInterval, pendingIntent);
	}
}
