package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
 * Screen listing the virtual machine's system properties: JVM and Java versions, class version,
 * vendor, home and the JVM specification. Tapping a row opens DS_Share_Copy with that row's label
 * and value.
 */
public class M_B_System_JVM_Info extends Activity {
	private ImageButton imgbtnback;
	private TextView txtinfoname;

	/** Row ids, each with the system property its value comes from. */
	private static final int[][] ROWS = {
			{ R.id.llJVM_Version, R.id.lblJVM_Version, R.id.txtJVM_Version },
			{ R.id.llJava_Version, R.id.lblJava_Version, R.id.txtJava_Version },
			{ R.id.llJava_Class_Version, R.id.lblJava_Class_Version, R.id.txtJava_Class_Version },
			{ R.id.llJava_Vendor, R.id.lblJava_Vendor, R.id.txtJava_Vendor },
			{ R.id.llJava_Home, R.id.lblJava_Home, R.id.txtJava_Home },
			{ R.id.llJVM_Specification_Name, R.id.lblJVM_Specification_Name, R.id.txtJVM_Specification_Name },
			{ R.id.llJVM_Specification_Version, R.id.lblJVM_Specification_Version, R.id.txtJVM_Specification_Version },
			{ R.id.llJVM_Specification_Vendor, R.id.lblJVM_Specification_Vendor, R.id.txtJVM_Specification_Vendor } };
	private static final String[] PROPERTIES = { "java.vm.version", "java.version", "java.class.version",
			"java.vendor", "java.home", "java.vm.specification.name", "java.vm.specification.version",
			"java.vm.specification.vendor" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_jvm_info);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("BFA14212C976C5333BAAE3223E87AA7B").build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
				MetricsUtility.onLeftAplicationBannerAd(M_B_System_JVM_Info.this);
			}
		});

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.JVM_Info));
		txtinfoname.setTypeface(GlobalData.font_style(this, GlobalData.font_label));
		imgbtnback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});

		for (int i = 0; i < ROWS.length; i++) {
			TextView txt = initRow(ROWS[i][0], ROWS[i][1], ROWS[i][2]);
			// Each property is read in its own try block; an unset one shows not_available.
			try {
				String value = System.getProperty(PROPERTIES[i]);
				if (value != null) {
					txt.setText(value);
				} else {
					txt.setText(getResources().getString(R.string.not_available));
				}
			} catch (Exception e) {
				Log.e(PROPERTIES[i], "" + e.toString());
			}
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
				Intent intdata = new Intent(M_B_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", txt.getText().toString());
				bndledata.putString("str_lbl", lbl.getText().toString());
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		return txt;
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
