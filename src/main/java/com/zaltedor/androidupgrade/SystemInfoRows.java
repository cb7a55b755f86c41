package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zaltedor.androidupgrade.metrics.MetricsUtility;
import com.zaltedor.androidupgrade.utils.GlobalData;

/**
 * The header, banner and label / value rows shared by the device, JVM and network info screens.
 */
final class SystemInfoRows {

	private SystemInfoRows() {
	}

	/**
	 * Loads the screen's banner, and sets its header: the title in the label font, and the back
	 * button, which behaves like the system back key.
	 */
	static void initScreen(final Activity screen, int titleId) {
		// Every screen passed here needs adView, txtinfoname and imgbtnback in its layout, or this
		// throws.
		AdView adView = (AdView) screen.findViewById(R.id.adView);
		// The emulator and the one device listed below are sent test ads.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("BF1AAC523B45F7616AE099865B369F85").build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
				// A banner tap that takes the user out of the app is counted in the metrics.
				MetricsUtility.onLeftAplicationBannerAd(screen);
			}
		});

		TextView txtinfoname = (TextView) screen.findViewById(R.id.txtinfoname);
		txtinfoname.setText(screen.getString(titleId));
		txtinfoname.setTypeface(GlobalData.font_style(screen, GlobalData.font_label));
		screen.findViewById(R.id.imgbtnback).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// This goes through onBackPressed, so the screen's own override runs just as for
				// the system back key.
				screen.onBackPressed();
			}
		});
	}

	/**
	 * Sets the row's fonts, opens DS_Share_Copy with its label and shown value on a tap, and returns
	 * its value view.
	 */
	static TextView initRow(final Activity screen, int llId, int lblId, int txtId) {
		// All three ids must exist in the current layout, or a later call throws.
		final TextView lbl = (TextView) screen.findViewById(lblId);
		final TextView txt = (TextView) screen.findViewById(txtId);
		lbl.setTypeface(GlobalData.font_style(screen, GlobalData.font_label));
		txt.setTypeface(GlobalData.font_style(screen, GlobalData.font_text));
		screen.findViewById(llId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// DS_Share_Copy reads the extras under the keys "str_data" and "str_lbl".
				Intent intdata = new Intent(screen, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				// The text is read when the row is tapped, so whatever is shown then, including
				// not_available, is what gets passed on.
				bndledata.putString("str_data", txt.getText().toString());
				bndledata.putString("str_lbl", lbl.getText().toString());
				intdata.putExtras(bndledata);
				screen.startActivity(intdata);
			}
		});
		return txt;
	}

	/** Shows the value, or the not_available text when there is none. */
	static void showValue(TextView txt, String value) {
		// An empty string counts as no value, just like null.
		if (value != null && value.length() > 0) {
			txt.setText(value);
		} else {
			txt.setText(txt.getResources().getString(R.string.not_available));
		}
	}
}
