/*
 * Builds a read-only device info screen. onCreate sets up the shared header and banner through
 * SystemInfoRows, which finds views by id, so it runs after setContentView. It then wires each
 * label and value row and keeps the value views it gets back. Finally it reads each value from
 * Settings, TelephonyManager, Build or the display metrics and passes it to
 * SystemInfoRows.showValue, which shows not_available for a null or empty value.
 */
package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

/**
 * Screen listing the Android ID, device ID, manufacturer, model, OS and SDK versions and the
 * screen's resolution and density. Tapping a row opens DS_Share_Copy with that row's label and
 * value.
 */
public class M_B_System_Device_Info extends Activity {
	/**
	 * Value views returned by initRow; each must be assigned in onCreate before showValue writes
	 * to it.
	 */
	private TextView txtAndroid_ID, txtDevice_ID, txtManufacturer, txtModel, txtOS_Version, txtsdk_Version,
			txtScreen_Resolution, txtScreen_Density;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first: initScreen and initRow look their views up with findViewById, which
		// finds nothing before the layout is set.
		setContentView(R.layout.m_b_system_device_info);

		SystemInfoRows.initScreen(this, R.string.Device_Info);

		txtAndroid_ID = SystemInfoRows.initRow(this, R.id.llAndroid_ID, R.id.lblAndroid_ID, R.id.txtAndroid_ID);
		txtDevice_ID = SystemInfoRows.initRow(this, R.id.llDevice_ID, R.id.lblDevice_ID, R.id.txtDevice_ID);
		txtManufacturer = SystemInfoRows.initRow(this, R.id.llManufacturer, R.id.lblManufacturer, R.id.txtManufacturer);
		txtModel = SystemInfoRows.initRow(this, R.id.llModel, R.id.lblModel, R.id.txtModel);
		txtOS_Version = SystemInfoRows.initRow(this, R.id.llOS_Version, R.id.lblOS_Version, R.id.txtOS_Version);
		txtsdk_Version = SystemInfoRows.initRow(this, R.id.llsdk_Version, R.id.lblsdk_Version, R.id.txtsdk_Version);
		txtScreen_Resolution = SystemInfoRows.initRow(this, R.id.llScreen_Resolution, R.id.lblScreen_Resolution, R.id.txtScreen_Resolution);
		txtScreen_Density = SystemInfoRows.initRow(this, R.id.llScreen_Density, R.id.lblScreen_Density, R.id.txtScreen_Density);

		// Each value is read in its own try block, so a failure on one leaves the others filled in;
		// a failed row keeps the layout's not_available text.
		try {
			SystemInfoRows.showValue(txtAndroid_ID, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		} catch (Exception e) {
			Log.e("Android_ID", "" + e.toString());
		}
		try {
			// Without the phone-state permission getDeviceId throws a SecurityException, which the
			// catch below logs, leaving the row's layout text.
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			SystemInfoRows.showValue(txtDevice_ID, telephonyManager.getDeviceId());
		} catch (Exception e) {
			Log.e("Device_ID", "" + e.toString());
		}
		try {
			SystemInfoRows.showValue(txtManufacturer, Build.MANUFACTURER);
		} catch (Exception e) {
			Log.e("Manufacturer", "" + e.toString());
		}
		try {
			SystemInfoRows.showValue(txtModel, Build.MODEL);
		} catch (Exception e) {
			Log.e("Model", "" + e.toString());
		}
		try {
			SystemInfoRows.showValue(txtOS_Version, Build.VERSION.RELEASE);
		} catch (Exception e) {
			Log.e("OS_Version", "" + e.toString());
		}
		try {
			// SDK_INT is an int; joining it to "" turns it into text, e.g. 23 gives "23".
			SystemInfoRows.showValue(txtsdk_Version, "" + Build.VERSION.SDK_INT);
		} catch (Exception e) {
			Log.e("sdk_Version", "" + e.toString());
		}
		try {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			// Both screen rows share one try, so a failure reading the metrics leaves both
			// unfilled; e.g. widthPixels 1080 and heightPixels 1920 show "1080 x 1920".
			SystemInfoRows.showValue(txtScreen_Resolution, metrics.widthPixels + " x " + metrics.heightPixels);
			SystemInfoRows.showValue(txtScreen_Density, metrics.densityDpi + " dpi");
		} catch (Exception e) {
			Log.e("Screen", "" + e.toString());
		}
	}

	@Override
	protected void onResume() {
		// Set before super.onResume so the screen fades in.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// The header's back button also reaches here through initScreen, so the key and the button
		// close the screen the same way.
		super.onBackPressed();
		finish();
	}
}
