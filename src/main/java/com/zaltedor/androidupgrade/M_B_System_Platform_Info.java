/*
 * Shows four values read from the Java runtime on the device: the OS name, the OS version, the CPU
 * architecture and the default charset name. Each value sits in a row with a caption, under a
 * banner ad and a back button. onCreate does all the work in order: it loads the ad, binds the
 * views and applies fonts from GlobalData. It then fills each value inside its own try block, so a
 * failure on one leaves the others filled. Finally it makes each row tappable to open
 * DS_Share_Copy with that row's caption and value. onResume only sets the fade transition.
 */
package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zaltedor.androidupgrade.metrics.MetricsUtility;
import com.zaltedor.androidupgrade.utils.GlobalData;

import java.nio.charset.Charset;

public class M_B_System_Platform_Info extends Activity {
	/**
	 * The lbl views hold the captions, the txt views hold the values, and the ll layouts are the
	 * tappable rows; all are bound once in onCreate and read later by the click handlers.
	 */
	private ImageButton imgbtnback;
	private TextView txtinfoname;
	private TextView lblSystem_OS, lblSystem_OS_Version, lblSystem_Encoding,
			lblSystem_architecture, txtSystem_OS, txtSystem_OS_Version,
			txtSystem_Encoding, txtSystem_architecture;
	private LinearLayout llSystem_OS, llSystem_OS_Version, llSystem_Encoding,
			llSystem_architecture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_platform_info);

		// findViewById only finds the ad view after setContentView has inflated the layout, so
		// this order must stay.
		AdView adView = (AdView) this.findViewById(R.id.adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("BF1AAC523B45F7616AE099865B369F85").build();
		adView.loadAd(adRequest);
		// Only onAdLeftApplication is overridden, so MetricsUtility is told only when an ad tap
		// takes the user out of the app; other ad events are ignored.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
				MetricsUtility.onLeftAplicationBannerAd(M_B_System_Platform_Info.this);
			}
		});

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.Platform_Info));
		// The back button runs the same path as the system back key, which by default finishes
		// this activity.
		imgbtnback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});

		llSystem_OS = (LinearLayout) findViewById(R.id.llSystem_OS);
		llSystem_OS_Version = (LinearLayout) findViewById(R.id.llSystem_OS_Version);
		llSystem_Encoding = (LinearLayout) findViewById(R.id.llSystem_Encoding);
		llSystem_architecture = (LinearLayout) findViewById(R.id.llSystem_architecture);

		lblSystem_OS = (TextView) findViewById(R.id.lblSystem_OS);
		lblSystem_OS_Version = (TextView) findViewById(R.id.lblSystem_OS_Version);
		lblSystem_Encoding = (TextView) findViewById(R.id.lblSystem_Encoding);
		lblSystem_architecture = (TextView) findViewById(R.id.lblSystem_architecture);

		// Captions get the font_label typeface and values get font_text, both resolved through
		// GlobalData.font_style with this activity as the context.
		lblSystem_OS.setTypeface(GlobalData.font_style(this,
				GlobalData.font_label));
		lblSystem_OS_Version.setTypeface(GlobalData.font_style(this,
				GlobalData.font_label));
		lblSystem_Encoding.setTypeface(GlobalData.font_style(this,
				GlobalData.font_label));
		lblSystem_architecture.setTypeface(GlobalData.font_style(this,
				GlobalData.font_label));
		lblSystem_OS.setTypeface(GlobalData.font_style(this,
				GlobalData.font_label));
		txtinfoname.setTypeface(GlobalData.font_style(this,
				GlobalData.font_label));

		txtSystem_OS = (TextView) findViewById(R.id.txtSystem_OS);
		txtSystem_OS_Version = (TextView) findViewById(R.id.txtSystem_OS_Version);
		txtSystem_Encoding = (TextView) findViewById(R.id.txtSystem_Encoding);
		txtSystem_architecture = (TextView) findViewById(R.id.txtSystem_architecture);

		txtSystem_OS.setTypeface(GlobalData.font_style(this,
				GlobalData.font_text));
		txtSystem_OS_Version.setTypeface(GlobalData.font_style(this,
				GlobalData.font_text));
		txtSystem_Encoding.setTypeface(GlobalData.font_style(this,
				GlobalData.font_text));
		txtSystem_architecture.setTypeface(GlobalData.font_style(this,
				GlobalData.font_text));

		// System.getProperty returns null for a missing key, and then the value row shows the
		// not_available string instead of staying empty. Any exception is only logged, so that row
		// keeps its layout text while the remaining blocks still run.
		try {
			String kernel_OS_name = System.getProperty("os.name");
			if (kernel_OS_name != null) {
				Log.e("System name", "" + kernel_OS_name);
				txtSystem_OS.setText(kernel_OS_name);
			} else {
				txtSystem_OS.setText(getResources().getString(
						R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("kernel_OS_name", "" + e.toString());
		}

		try {
			String kernel_OS_Version = System.getProperty("os.version");
			if (kernel_OS_Version != null) {
				Log.e("System Version", "" + kernel_OS_Version);
				txtSystem_OS_Version.setText(kernel_OS_Version);
			} else {
				txtSystem_OS_Version.setText(getResources().getString(
						R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("kernel_OS_Version", "" + e.toString());
		}

		try {
			String os_arch = System.getProperty("os.arch");
			if (os_arch != null) {
				Log.e("System os_arch", "" + os_arch);
				txtSystem_architecture.setText(os_arch);
			} else {
				txtSystem_architecture.setText(getResources().getString(
						R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("os_arch", "" + e.toString());
		}
		
		try {
			
			// The name of the runtime's default charset, for example "UTF-8", is shown as the
			// encoding; it is read from Charset, not from a system property like the three values
			// above.
			String System_code = Charset.defaultCharset().displayName();
			if (System_code != null) {
				Log.e("System_code", "" + System_code);
				txtSystem_Encoding.setText(System_code);
			} else {
				txtSystem_Encoding.setText(getResources().getString(
						R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("System_code", "" + e.toString());
		}

		// The handler reads the text views at tap time, not when the listener was set. A row whose
		// lookup failed therefore sends the not_available text, and the caption sent is whatever
		// the layout shows for that label.
		llSystem_OS.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String str_data = txtSystem_OS.getText().toString();
				String str_lbl = lblSystem_OS.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Platform_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				// All four rows use the same two keys, str_data for the value and str_lbl for the
				// caption, so DS_Share_Copy gets one caption and value pair whichever row was
				// tapped.
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});

		llSystem_OS_Version.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String str_data = txtSystem_OS_Version.getText().toString();
				String str_lbl = lblSystem_OS_Version.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Platform_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		llSystem_Encoding.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String str_data = txtSystem_Encoding.getText().toString();
				String str_lbl = lblSystem_Encoding.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Platform_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		llSystem_architecture.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String str_data = txtSystem_architecture.getText().toString();
				String str_lbl = lblSystem_architecture.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Platform_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

	}

	@Override
	protected void onResume() {
		// The transition is set on every resume, including the first display and each return from
		// DS_Share_Copy, and it is called before super.onResume.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);

		super.onResume();
	}



}
