package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

/**
 * Screen listing the virtual machine's system properties: JVM and Java versions, class version,
 * vendor, home and the JVM specification. Tapping a row opens DS_Share_Copy with that row's label
 * and value.
 */
public class M_B_System_JVM_Info extends Activity {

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
	/**
	 * PROPERTIES[i] belongs to ROWS[i], so both arrays must keep the same order and length. A
	 * shorter PROPERTIES throws again when the catch reads it for the log tag.
	 */
	private static final String[] PROPERTIES = { "java.vm.version", "java.version", "java.class.version",
			"java.vendor", "java.home", "java.vm.specification.name", "java.vm.specification.version",
			"java.vm.specification.vendor" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_jvm_info);

		SystemInfoRows.initScreen(this, R.string.JVM_Info);

		// One pass per row: each row is set up and then filled before the next one.
		for (int i = 0; i < ROWS.length; i++) {
			TextView txt = SystemInfoRows.initRow(this, ROWS[i][0], ROWS[i][1], ROWS[i][2]);
			// Each property is read in its own try block; an unset one shows not_available.
			try {
				SystemInfoRows.showValue(txt, System.getProperty(PROPERTIES[i]));
			} catch (Exception e) {
				// The property name doubles as the log tag, so a failure shows which property it
				// was.
				Log.e(PROPERTIES[i], "" + e.toString());
			}
		}
	}

	@Override
	protected void onResume() {
		// This runs on every resume, so the fade also plays when coming back to this screen.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
