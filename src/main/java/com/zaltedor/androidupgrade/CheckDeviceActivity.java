/*
 * Compares this device's CPU, RAM and storage with the requirements of an Android version picked
 * from a spinner. onCreate shows the device figures first, then wires the spinner. Each new choice
 * turns every figure into a percentage of that version's requirement, shows the rounded
 * percentages and opens a pass dialog only when all three reach 100, otherwise a fail dialog.
 * Confirming either dialog shows an AdMob interstitial, which is reloaded after each close.
 * MobileCore is started through MCAdMobPlugin before the interstitial loads, and lifecycle events
 * report to MetricsUtility as on the versions screen.
 */
package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.zaltedor.androidupgrade.adapter.SpinnerItemAdapter;
import com.zaltedor.androidupgrade.metrics.MetricsUtility;
import com.zaltedor.androidupgrade.utils.MemoryUtils;
import com.zaltedor.androidupgrade.versions.AndroidVersion;
import com.zaltedor.androidupgrade.versions.Versions;

import java.util.Locale;

public class CheckDeviceActivity extends Activity {

    private Spinner spinner;

    private TextView CPUtest, RAMtest, ROMtest;

    private ImageView ivAndroidIcon;

    private ImageView backButton;

    /**
     * Starts at -1 so the first user choice always counts as a change; a choice equal to the last
     * evaluated one is ignored.
     */
    private int previousSpinnerSelection = -1;
    private int currentSpinnerSelection = 0;

    /**
     * Device figures filled once by updateDeviceInfo: RAM and storage in MB, CPU in MHz.
     */
    private float totalRam = 0;
    private float totalRom = 0;
    private float cpuFreqMHz;

    private float percCpuFreq = 0;
    private float percRam = 0;
    private float percRom = 0;

    /**
     * True until the spinner's first onItemSelected, which a Spinner raises by itself when first
     * laid out; that call is skipped so no dialog opens on entry.
     */
    private Boolean firstrun = true;

    private InterstitialAd interstitialAds = null;

    long userInteractionTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MetricsUtility.onCreateMetrics(this);
        setContentView(R.layout.activity_checkdevice);
        initBannerAds();
        initInterstitialAds();

        configureAnalytics();

        // Runs before upgradeSelector so the device figures exist before any spinner selection
        // uses them.
        updateDeviceInfo();

        ivAndroidIcon = (ImageView) findViewById(R.id.checkdevice_android_logo);

        CPUtest = (TextView) findViewById(R.id.cpu_result);
        RAMtest = (TextView) findViewById(R.id.ram_result);
        ROMtest = (TextView) findViewById(R.id.rom_result);

        backButton = (ImageView) findViewById(R.id.checkdevice_backbutton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        upgradeSelector();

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

    private void configureAnalytics() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        Tracker t = analytics.newTracker(getString(R.string.analytics_tracking_id));
        t.setScreenName("Check Device");
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    private void initInterstitialAds() {
        // Starts MobileCore for the interstitial unit, with the mediation tag set in
        // MCAdMobPlugin.init, before the AdMob interstitial is created and loaded.
        MCAdMobPlugin.init(this, getString(R.string.mobilecore_dev_hash),
                MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.INTERSTITIAL);
        interstitialAds = new InterstitialAd(this);
        interstitialAds.setAdUnitId(getString(R.string.admob_interstitial_id));

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        AdRequest adr = adRequestBuilder.build();
        // The load is reported to MetricsUtility right before each request, here and again after
        // every close.
        MetricsUtility.onLoadInterstitialAd(this);
        interstitialAds.loadAd(adr);

        interstitialAds.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {

                // Called when a load finishes; passes the current time in milliseconds to
                // MetricsUtility.onShowInterstitialAd.
                MetricsUtility.onShowInterstitialAd(System.currentTimeMillis(),
                        CheckDeviceActivity.this);

            }

            @Override public void onAdClosed() {
                MetricsUtility.onCloseInterstitialAd(CheckDeviceActivity.this);
                // A shown ad is used up, so the next confirmation needs a fresh one.
                MetricsUtility.onLoadInterstitialAd(CheckDeviceActivity.this);
                // The same request object is reused for every reload.
                interstitialAds.loadAd(adr);
            }

            @Override public void onAdLeftApplication() {

                MetricsUtility.onLeftAplicationInterstitialAd(CheckDeviceActivity.this);

            }
        });
    }

    private void initBannerAds() {
        AdView adView = (AdView) findViewById(R.id.checkdevice_adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("BF1AAC523B45F7616AE099865B369F85")
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {

                MetricsUtility.onLeftAplicationBannerAd(CheckDeviceActivity.this);

            }
        });

    }

    private void upgradeSelector() {

        spinner = (Spinner) findViewById(R.id.spinner1);

        SpinnerItemAdapter dataAdapter = new SpinnerItemAdapter(
                this,
                android.R.layout.simple_spinner_item,
                Versions.versions);

        spinner.setAdapter(dataAdapter);

        // Kept for the dialogs, since inside the anonymous listener this refers to the listener,
        // not the activity.
        final Context activity = this;

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                currentSpinnerSelection = position;

                // Both must hold: the call is not the automatic first one, and the position
                // differs from the last evaluated one.
                if (!firstrun && currentSpinnerSelection != previousSpinnerSelection) {
                    previousSpinnerSelection = currentSpinnerSelection;

                    firstrun = false;

                    AndroidVersion androidVersion = Versions.versions.get(position);

                    ivAndroidIcon.setImageResource(androidVersion.getIconResourceId());

                    // Each device figure over the requirement, times 100: an 1800 MHz CPU against
                    // a 1200 MHz requirement gives 150, and 900 MB of RAM against 1024 MB gives
                    // about 87.9, shown as 88.
                    percCpuFreq = cpuFreqMHz / androidVersion.getCpu() * 100;
                    percRam = totalRam / androidVersion.getRam() * 100;
                    percRom = totalRom / androidVersion.getRom() * 100;

                    CPUtest.setText(roundFloat(percCpuFreq));
                    RAMtest.setText(roundFloat(percRam));
                    ROMtest.setText(roundFloat(percRom));

                    // The test uses the unrounded values, so 99.6 is displayed as 100 yet still
                    // counts as below.
                    if (percCpuFreq >= 100 && percRam >= 100 && percRom >= 100) {

                        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(
                                        getResources().getString(R.string.result_pass_title))
                                .setContentText(getResources().getString(R.string.result_pass))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                        // The dialog is closed first, then the interstitial loaded
                                        // in initInterstitialAds, or reloaded after the last
                                        // close, is shown.
                                        interstitialAds.show();
                                    }
                                })
                                .show();

                    } else {

                        new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(
                                        getResources().getString(R.string.result_fail_title))
                                .setContentText(getResources().getString(R.string.result_fail))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                        interstitialAds.show();
                                    }
                                })
                                .show();

                    }
                }

                // Cleared on every call, including the skipped first one, so later selections are
                // evaluated.
                firstrun = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    private void updateDeviceInfo() {
        TextView CPU = (TextView) findViewById(R.id.cpu_value);
        TextView RAM = (TextView) findViewById(R.id.ram_value);
        TextView ROM = (TextView) findViewById(R.id.rom_value);
        TextView FIRMWARE = (TextView) findViewById(R.id.android_value);

        // Element 0 of the storage result is taken as the total and shown in MB.
        cpuFreqMHz = MemoryUtils.getCpuMaxFrequencyInMhz();
        totalRam = MemoryUtils.getRamTotalInMB(this);
        totalRom = MemoryUtils.getTotalAndFreeStorageMemory()[0];

        CPU.setText(roundFloat(cpuFreqMHz) + " MHz");
        RAM.setText(roundFloat(totalRam) + " MB");
        ROM.setText(roundFloat(totalRom) + " MB");
        FIRMWARE.setText(Build.VERSION.RELEASE);
    }

    private String roundFloat(float value) {
        // No decimals, rounding half up, so 87.5 becomes 88; the default locale decides the digit
        // characters.
        return String.format(Locale.getDefault(), "%.0f", value);
    }
}
