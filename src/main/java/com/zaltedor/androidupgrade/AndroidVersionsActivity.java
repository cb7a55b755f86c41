/*
 * Shows the Android versions one page at a time, with the details of whichever page is selected.
 * onCreate sets up metrics, the banner ad, the buttons and an analytics screen hit, then binds a
 * ViewPager to ImageAdapter. Swipes and the NextImage and PrevImage handlers both end in
 * PageListener.onPageSelected, which stores the position in currentPage and refills the logo and
 * text views from Versions.versions. The lifecycle overrides pass the time of the last user
 * interaction to MetricsUtility.
 */
package com.zaltedor.androidupgrade;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zaltedor.androidupgrade.adapter.ImageAdapter;
import com.zaltedor.androidupgrade.metrics.MetricsUtility;
import com.zaltedor.androidupgrade.versions.AndroidVersion;
import com.zaltedor.androidupgrade.versions.Versions;

public class AndroidVersionsActivity extends Activity {

	ViewPager viewPager;

	ImageAdapter imageAdapter;

	/**
	 * Mirrors the pager's selected index; PageListener keeps it in step, and the step buttons
	 * start from it.
	 */
	private int currentPage = 0;

    /**
     * Wall-clock milliseconds of the latest touch or key event, or 0 before any interaction;
     * handed to MetricsUtility on pause.
     */
    long userInteractionTime = 0;

    private ImageView btnBack;
    private Button btnCompatibilityTest;
    private Animation zoomInOut1;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MetricsUtility.onCreateMetrics(this);
		setContentView(R.layout.activity_android_versions);
        initBannerAds();
        initButtons();
		configureAnalytics();

		viewPager = (ViewPager) findViewById(R.id.view_pager);

		imageAdapter = new ImageAdapter(this);
		viewPager.setAdapter(imageAdapter);

		PageListener pageListener = new PageListener();
		viewPager.setOnPageChangeListener(pageListener);

		// On a new pager, selecting index 0 may not raise onPageSelected, so the first version's
		// details are filled in directly.
		viewPager.setCurrentItem(currentPage);
		UpdateAndroidVersion(currentPage);

	}

    @Override
    public void onUserInteraction() {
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

    @Override
    public void onBackPressed() {
        MetricsUtility.onBackPressedMetrics(this);
        super.onBackPressed();
    }

    /**
     * Sends one app-view hit under a fixed screen name each time the activity is created.
     */
    private void configureAnalytics() {
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		Tracker t = analytics.newTracker(getString(R.string.analytics_tracking_id));
		t.setScreenName("Android Version Menu");
		t.send(new HitBuilders.AppViewBuilder().build());
	}
	
	/**
	 * Looks up the views on every call and copies the chosen AndroidVersion into them; position
	 * must be a valid index into Versions.versions.
	 */
	private void UpdateAndroidVersion(int position){

		ImageView ivAndroidLogo = (ImageView) findViewById(R.id.version_android_logo);
        TextView tvAndroidVersionName = (TextView) findViewById(R.id.android_vers);
        TextView tvAndroidCodename = (TextView) findViewById(R.id.codename_value);
        TextView tvAndroidReleaseDate = (TextView) findViewById(R.id.launch_value);
		TextView tvAndroidDescritption = (TextView) findViewById(R.id.android_descr);
        AndroidVersion andVersion = Versions.versions.get(position);
        ivAndroidLogo.setImageResource(andVersion.getIconResourceId());
        tvAndroidVersionName.setText(andVersion.getVersionName());
        tvAndroidCodename.setText(andVersion.getCodeName());
        tvAndroidReleaseDate.setText(andVersion.getReleaseDate());
		tvAndroidDescritption.setText(andVersion.getDescriptionText());
		
		
	}
	
/**
 * Wraps forward: with ten versions, page 9 goes to page 0. The detail views update through
 * PageListener once the pager changes page, not here.
 */
public void NextImage(View v){
		
		if (currentPage < Versions.versions.size() - 1) {
			currentPage = currentPage + 1;
		} else {
			currentPage = 0;
		}

		viewPager.setCurrentItem(currentPage);
				
	}

	/**
	 * Steps back one page; as with NextImage, the details are refreshed by PageListener.
	 */
	public void PrevImage(View v){
		
		if (currentPage > 0) {
			currentPage = currentPage - 1;
		} else {
			currentPage = Versions.versions.size();
		}

		viewPager.setCurrentItem(currentPage);

		
	}
	
	private class PageListener extends ViewPager.SimpleOnPageChangeListener {
		
		public void onPageSelected(int position) {
			currentPage = position;
			UpdateAndroidVersion(currentPage);
		}
		
	}

    private void initButtons() {

        btnBack = (ImageView) findViewById(R.id.viewversions_backbutton);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The jump flag is set before finish(), ahead of the onPause that finish() leads
                // to.
                MetricsUtility.setActivityJump(true, AndroidVersionsActivity.this);
                finish();
            }
        });

        btnCompatibilityTest = (Button) findViewById(R.id.btn_compatibility_test);

        // The scale animation starts on the compatibility button as soon as the screen is built.
        zoomInOut1 = AnimationUtils.loadAnimation(this, R.anim.scale_up_down);
        btnCompatibilityTest.startAnimation(zoomInOut1);

        btnCompatibilityTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Flag set before startActivity, which also leads to this activity's onPause.
                MetricsUtility.setActivityJump(true, AndroidVersionsActivity.this);
                Intent nextScreen = new Intent(AndroidVersionsActivity.this, CheckDeviceActivity.class);
                startActivity(nextScreen);
            }
        });

    }

    private void initBannerAds() {
        AdView adView = (AdView) findViewById(R.id.androidversions_adView);
        // Ads are requested with the emulator and one fixed device registered as test devices.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("BF1AAC523B45F7616AE099865B369F85")
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {

                // Reports to MetricsUtility when a banner tap leaves the app.
                MetricsUtility.onLeftAplicationBannerAd(AndroidVersionsActivity.this);

            }
        });

    }
}
