package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zaltedor.androidupgrade.metrics.MetricsUtility;
import com.zaltedor.androidupgrade.utils.GlobalData;

/**
 * Screen listing the Android ID, device ID, manufacturer, model, OS and SDK versions and the
 * screen's resolution and density. Tapping a row opens DS_Share_Copy with that row's label and
 * value.
 */
public class M_B_System_Device_Info extends Activity {
	private ImageButton imgbtnback;
	private TextView txtinfoname;
	private TextView txtAndroid_ID, txtDevice_ID, txtManufacturer, txtModel, txtOS_Version, txtsdk_Version,
			txtScreen_Resolution, txtScreen_Density;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_device_info);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("BFA14212C976C5333BAAE3223E87AA7B").build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
				MetricsUtility.onLeftAplicationBannerAd(M_B_System_Device_Info.this);
			}
		});

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.Device_Info));
		txtinfoname.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
		imgbtnback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});

		txtAndroid_ID = initRow(R.id.llAndroid_ID, R.id.lblAndroid_ID, R.id.txtAndroid_ID);
		txtDevice_ID = initRow(R.id.llDevice_ID, R.id.lblDevice_ID, R.id.txtDevice_ID);
		txtManufacturer = initRow(R.id.llManufacturer, R.id.lblManufacturer, R.id.txtManufacturer);
		txtModel = initRow(R.id.llModel, R.id.lblModel, R.id.txtModel);
		txtOS_Version = initRow(R.id.llOS_Version, R.id.lblOS_Version, R.id.txtOS_Version);
		txtsdk_Version = initRow(R.id.llsdk_Version, R.id.lblsdk_Version, R.id.txtsdk_Version);
		txtScreen_Resolution = initRow(R.id.llScreen_Resolution, R.id.lblScreen_Resolution, R.id.txtScreen_Resolution);
		txtScreen_Density = initRow(R.id.llScreen_Density, R.id.lblScreen_Density, R.id.txtScreen_Density);

		// Each value is read in its own try block, so a failure on one leaves the others filled in;
		// a failed row keeps the layout's not_available text.
		try {
			showValue(txtAndroid_ID, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		} catch (Exception e) {
			Log.e("Android_ID", "" + e.toString());
		}
		try {
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			showValue(txtDevice_ID, telephonyManager.getDeviceId());
		} catch (Exception e) {
			Log.e("Device_ID", "" + e.toString());
		}
		try {
			showValue(txtManufacturer, Build.MANUFACTURER);
		} catch (Exception e) {
			Log.e("Manufacturer", "" + e.toString());
		}
		try {
			showValue(txtModel, Build.MODEL);
		} catch (Exception e) {
			Log.e("Model", "" + e.toString());
		}
		try {
			showValue(txtOS_Version, Build.VERSION.RELEASE);
		} catch (Exception e) {
			Log.e("OS_Version", "" + e.toString());
		}
		try {
			showValue(txtsdk_Version, "" + Build.VERSION.SDK_INT);
		} catch (Exception e) {
			Log.e("sdk_Version", "" + e.toString());
		}
		try {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			showValue(txtScreen_Resolution, metrics.widthPixels + " x " + metrics.heightPixels);
			showValue(txtScreen_Density, metrics.densityDpi + " dpi");
		} catch (Exception e) {
			Log.e("Screen", "" + e.toString());
		}
	}

	/**
	 * Sets the row's fonts, opens DS_Share_Copy with its label and shown value on a tap, and returns
	 * its value view.
	 */
	private TextView initRow(int llId, int lblId, int txtId) {
		final TextView lbl = (TextView) findViewById(lblId);
		final TextView txt = (TextView) findViewById(txtId);
		lbl.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
		txt.setTypeface(GlobalData.font_style(this, GlobalData.font_text));
		findViewById(llId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intdata = new Intent(M_B_System_Device_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", txt.getText().toString());
				bndledata.putString("str_lbl", lbl.getText().toString());
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		return txt;
	}

	private void showValue(TextView txt, String value) {
		if (value != null && value.length() > 0) {
			txt.setText(value);
		} else {
			txt.setText(getResources().getString(R.string.not_available));
		}
	}

	@Override
	protected void onResume() {
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
