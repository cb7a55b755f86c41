/*
 * Shows a menu of system-information categories. It picks a phone or tablet layout from a stored
 * preference, loads a banner ad and sends one analytics screen view. Each category label then
 * opens its own detail screen. Lifecycle callbacks report to MetricsUtility, and the timestamp
 * recorded on each user interaction is handed over when the screen pauses. The content view must
 * be set before any view lookup, so the steps in onCreate have to keep their order.
 */
package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zaltedor.androidupgrade.metrics.MetricsUtility;
import com.zaltedor.androidupgrade.utils.GlobalData;

public class M_B_System_Info extends Activity {

    /**
     * Wall-clock time in milliseconds of the latest touch, key or trackball event. It stays 0
     * until the user first interacts, and onPause passes it to the metrics code.
     */
    long userInteractionTime = 0;
    private ImageButton imgbtnback;
    private SharedPreferences preferences;
    private TextView txtdeviceinfo, txtinfoname, txtPlatform_Info, txtJVM_Info, txtSensor_Details, txtNetwork_Details, txtCPU_Details, txtSim_Details, txtMemory_Details;
    /**
     * Size class read from the default shared preferences. Only its comparison with 2 matters
     * here: it decides between the phone and tablet layouts.
     */
    private int devicesize_flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key yields 2, so a device with no stored value gets the phone layout.
        devicesize_flag = preferences.getInt("devicesize_flag", 2);
        Log.e("devicesize_flag", devicesize_flag + "");
        // A value of 2 or lower, for example 1 or 2, selects the phone layout, while 3 or more
        // selects the tablet layout. Both layouts must define every id looked up below, because
        // the lookups do not check which layout was inflated.
        if (devicesize_flag <= 2) {
            setContentView(R.layout.m_b_system_info);

        } else {
            setContentView(R.layout.m_b_system_info_tablet);

        }

        // This lookup must come after setContentView. Before it, findViewById would return null
        // and the loadAd call would throw.
        AdView mAdView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mAdView.loadAd(adRequest);
        // Only the onAdLeftApplication callback is overridden. A metric is recorded only when
        // tapping the banner takes the user out to another app.
        mAdView.setAdListener(new AdListener() {
            public void onAdLeftApplication() {
                MetricsUtility.onLeftAplicationBannerAd(
                        M_B_System_Info.this);
            }
        });

        // Sends the screen view once per activity creation, so rotating the device or otherwise
        // recreating the activity sends it again.
        configureAnalytics();
        imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
        txtinfoname = (TextView) findViewById(R.id.txtinfoname);

        txtdeviceinfo = (TextView) findViewById(R.id.txtdeviceinfo);
        txtPlatform_Info = (TextView) findViewById(R.id.txtPlatform_Info);
        txtJVM_Info = (TextView) findViewById(R.id.txtJVM_Info);
        txtSensor_Details = (TextView) findViewById(R.id.txtSensor_Details);
        txtNetwork_Details = (TextView) findViewById(R.id.txtNetwork_Details);
        txtCPU_Details = (TextView) findViewById(R.id.txtCPU_Details);
        txtSim_Details = (TextView) findViewById(R.id.txtSim_Details);
        txtMemory_Details = (TextView) findViewById(R.id.txtMemory_Details);


        // Every label, including the title, gets the same typeface, which GlobalData builds from
        // font_label.
        txtdeviceinfo.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        txtPlatform_Info.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        txtJVM_Info.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        txtSensor_Details.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        txtNetwork_Details.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        txtCPU_Details.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        txtSim_Details.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        txtMemory_Details.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        txtinfoname.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
        txtinfoname.setText(getString(R.string.System_info));


        // Going through onBackPressed means the on-screen back button records the same back metric
        // as the hardware back key.
        imgbtnback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                onBackPressed();
            }
        });

        // Each category label uses the same pattern and differs only in the target activity. This
        // screen is not finished, so pressing back on a detail screen returns here.
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the system's launch animation for the new screen.
        txtdeviceinfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                M_B_System_Info.this.overridePendingTransition(R.anim.fadeout, R.anim.fade_in);


                Intent intent = new Intent(getApplicationContext(), M_B_System_Device_Info.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        txtPlatform_Info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                M_B_System_Info.this.overridePendingTransition(R.anim.fadeout, R.anim.fade_in);


                Intent intent = new Intent(getApplicationContext(), M_B_System_Platform_Info.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
        txtJVM_Info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                M_B_System_Info.this.overridePendingTransition(R.anim.fadeout, R.anim.fade_in);


                Intent intent = new Intent(getApplicationContext(), M_B_System_JVM_Info.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        txtSensor_Details.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                M_B_System_Info.this.overridePendingTransition(R.anim.fadeout, R.anim.fade_in);


                Intent intent = new Intent(getApplicationContext(), M_B_System_sensor_Info.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        txtNetwork_Details.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                M_B_System_Info.this.overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
                Intent intent = new Intent(getApplicationContext(), M_B_System_Network_Info.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        txtSim_Details.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                M_B_System_Info.this.overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
                Intent intent = new Intent(getApplicationContext(), M_B_System_SIM_Info.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
        txtCPU_Details.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                M_B_System_Info.this.overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
                Intent intent = new Intent(getApplicationContext(), M_B_System_CPU_Info.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        txtMemory_Details.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                M_B_System_Info.this.overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
                Intent intent = new Intent(getApplicationContext(), M_B_System_Memory_Details.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });


    }

    /**
     * The framework calls this before dispatching each touch, key or trackball event to the
     * activity. The time is saved before the super call.
     */
    @Override
    public void onUserInteraction() {
        userInteractionTime = System.currentTimeMillis();
        super.onUserInteraction();
    }


    /**
     * Creates a new Tracker from the tracking id in resources and sends one app-view hit named
     * "System Information".
     */
    private void configureAnalytics() {
        // Create a tracker and send a screen view for this screen.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        Tracker t = analytics.newTracker(getString(R.string.analytics_tracking_id));
        t.setScreenName("System Information");
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reports how recently the user interacted. The value is 0 if the user never touched the
        // screen during this instance.
        MetricsUtility.onPauseMetrics(this,
                userInteractionTime);


    }

    @Override
    public void onResume() {

        // Requests a fade for the transition that brings this screen to the front, including a
        // return from a detail screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
        super.onResume();
        MetricsUtility.onResumeMetrics(this);

    }

    @Override
    public void onBackPressed() {
        // The back metric is recorded before super.onBackPressed, which finishes the activity.
        // Recording it while the activity is still running ensures it is not skipped.
        MetricsUtility.onBackPressedMetrics(this);
        super.onBackPressed();
        finish();


    }
}
