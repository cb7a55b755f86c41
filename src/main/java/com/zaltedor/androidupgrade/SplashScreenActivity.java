package com.zaltedor.androidupgrade;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.zaltedor.androidupgrade.metrics.MetricsUtility;

/**
 * Splash screen shown for a fixed time before handing off to MainActivity.
 */
public class SplashScreenActivity extends FragmentActivity {

	private TextView tv_tittletop;
	private TextView tv_tittlebottom;
	private TextView tv_descriptionbottom;
	private final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		this.tv_tittletop = (TextView) findViewById(R.id.tv_app_title_top);
		this.tv_tittlebottom = (TextView) findViewById(R.id.tv_app_title_bottom);
		this.tv_descriptionbottom = (TextView) findViewById(R.id.tv_splash_description);

		Typeface type3 = Typeface.createFromAsset(getAssets(), "fonts/rockwell_bold.ttf");
		tv_tittletop.setTypeface(type3, Typeface.BOLD);
		tv_tittlebottom.setTypeface(type3, Typeface.NORMAL);

		Typeface type4 = Typeface.createFromAsset(getAssets(), "fonts/rockwell_regular.ttf");
		tv_descriptionbottom.setTypeface(type4, Typeface.NORMAL);

		// Metrics are created here, before MainActivity calls its own onCreate metrics.
		MetricsUtility.createMetrics(this);
		goNext();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		// Leaving the splash (Back or Home) cancels the pending hand-over; it starts again on return.
		handler.removeCallbacksAndMessages(null);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		goNext();
	}

	private void goNext() {
		// Duration of wait
		int splashTimeOut = 3000 ;
		handler.postDelayed(new Runnable() {
			/*
			 * Showing splash screen with a timer.
			 */
			@Override
			public void run() {
				// Marks the transition as an in-app jump for the metrics before the next activity
				// starts.
				MetricsUtility.setActivityJump(true, SplashScreenActivity.this);
				// This method will be executed once the timer is over
				// Start your app main activity
				Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
				// NEW_TASK together with finish() removes the splash from the back stack, so Back
				// from MainActivity does not return here.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				// apply the animation (override the automatic animation)
				overridePendingTransition(R.anim.slide_in_left, R.anim.push_left_out);
				// close this activity
				finish();
			}
		}, splashTimeOut);
	}
}
