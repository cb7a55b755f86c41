/*
 * Robolectric tests of the M_B_System_Info hub and its eight detail screens, each reached the way
 * a user reaches it. open builds the hub, taps the entry whose index in ENTRIES matches the
 * screen's index in SCREENS, and builds the screen from the intent the tap produced. Most inputs
 * come from Robolectric shadows set before opening: build fields, secure settings, telephony,
 * sensors and Wi-Fi. The CPU and memory screens read the host's own /sys and /proc files, which
 * the tests also read to get their expected values. assertRowShares checks that a row tap asks for
 * DS_Share_Copy with that row's label and value.
 */
package com.zaltedor.androidupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * The system info hub and its eight screens, each opened from the hub's entry.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {

	/**
	 * ENTRIES[i] is the hub view that opens SCREENS[i], so both arrays must keep the same order
	 * and length.
	 */
	private static final int[] ENTRIES = { R.id.txtdeviceinfo, R.id.txtPlatform_Info, R.id.txtJVM_Info,
			R.id.txtSensor_Details, R.id.txtNetwork_Details, R.id.txtCPU_Details, R.id.txtSim_Details,
			R.id.txtMemory_Details };
	private static final Class<?>[] SCREENS = { M_B_System_Device_Info.class, M_B_System_Platform_Info.class,
			M_B_System_JVM_Info.class, M_B_System_sensor_Info.class, M_B_System_Network_Info.class,
			M_B_System_CPU_Info.class, M_B_System_SIM_Info.class, M_B_System_Memory_Details.class };

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Taps the hub's entry for the screen and starts the screen the tap asked for. */
	private static Activity open(Class<? extends Activity> screen) {
		M_B_System_Info hub = Robolectric.buildActivity(M_B_System_Info.class).setup().get();
		// A class missing from SCREENS taps nothing, so the intent read below is null.
		for (int i = 0; i < SCREENS.length; i++) {
			if (SCREENS[i] == screen) {
				hub.findViewById(ENTRIES[i]).performClick();
			}
		}
		Intent intent = shadowOf(hub).getNextStartedActivity();
		// Checking the started class before building it makes a wrong mapping fail here rather
		// than inside some other screen.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Passing the hub's intent lets the screen read any extras the hub attached.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Taps a row and checks that DS_Share_Copy is asked for with its label and value. */
	private static void assertRowShares(Activity screen, int row, String label, String value) {
		screen.findViewById(row).performClick();
		// The start is read straight after the tap because getNextStartedActivity removes the
		// intent it returns.
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(DS_Share_Copy.class.getName(), share.getComponent().getClassName());
		assertEquals(label, share.getStringExtra("str_lbl"));
		assertEquals(value, share.getStringExtra("str_data"));
	}

	@Test
	public void hubOpensEachOfItsEightScreensAndBackCloses() {
		M_B_System_Info hub = Robolectric.buildActivity(M_B_System_Info.class).setup().get();
		assertEquals("System info", text(hub, R.id.txtinfoname));
		for (int i = 0; i < ENTRIES.length; i++) {
			hub.findViewById(ENTRIES[i]).performClick();
			// nextScreen takes each intent off the queue, so every pass of the loop sees only the
			// start from its own tap.
			assertEquals(SCREENS[i].getName(), AppFlowTest.nextScreen(hub));
		}
		hub.findViewById(R.id.imgbtnback).performClick();
		assertTrue(hub.isFinishing());
	}

	@Test
	public void deviceInfoShowsTheBuildTheIdsAndTheScreen() {
		ShadowBuild.setManufacturer("Acme");
		ShadowBuild.setModel("Phone 1");
		// ANDROID_ID is written through Robolectric's content resolver, and the screen must show
		// it exactly as stored.
		Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");

		Activity screen = open(M_B_System_Device_Info.class);
		assertEquals("Device info", text(screen, R.id.txtinfoname));
		assertEquals("a1b2c3d4", text(screen, R.id.txtAndroid_ID));
		assertEquals("356938035643809", text(screen, R.id.txtDevice_ID));
		assertEquals("Acme", text(screen, R.id.txtManufacturer));
		assertEquals("Phone 1", text(screen, R.id.txtModel));
		assertEquals(android.os.Build.VERSION.RELEASE, text(screen, R.id.txtOS_Version));
		// The SDK level 35 and the 320 x 470 screen at 160 dpi come from the Robolectric
		// environment of this run, not from the test's setup.
		assertEquals("35", text(screen, R.id.txtsdk_Version));
		assertEquals("320 x 470", text(screen, R.id.txtScreen_Resolution));
		assertEquals("160 dpi", text(screen, R.id.txtScreen_Density));
		assertRowShares(screen, R.id.llModel, "Model", "Phone 1");
	}

	@Test
	public void platformInfoShowsTheSystemProperties() {
		Activity screen = open(M_B_System_Platform_Info.class);
		assertEquals(System.getProperty("os.name"), text(screen, R.id.txtSystem_OS));
		assertEquals(System.getProperty("os.version"), text(screen, R.id.txtSystem_OS_Version));
		assertEquals(System.getProperty("os.arch"), text(screen, R.id.txtSystem_architecture));
		assertEquals(Charset.defaultCharset().displayName(), text(screen, R.id.txtSystem_Encoding));
		assertRowShares(screen, R.id.llSystem_architecture, "Architecture", System.getProperty("os.arch"));
	}

	@Test
	public void jvmInfoShowsTheVirtualMachinesProperties() {
		Activity screen = open(M_B_System_JVM_Info.class);
		assertEquals(System.getProperty("java.vm.version"), text(screen, R.id.txtJVM_Version));
		assertEquals(System.getProperty("java.version"), text(screen, R.id.txtJava_Version));
		assertEquals(System.getProperty("java.class.version"), text(screen, R.id.txtJava_Class_Version));
		assertEquals(System.getProperty("java.vendor"), text(screen, R.id.txtJava_Vendor));
		assertEquals(System.getProperty("java.home"), text(screen, R.id.txtJava_Home));
		assertEquals(System.getProperty("java.vm.specification.name"), text(screen, R.id.txtJVM_Specification_Name));
		assertEquals(System.getProperty("java.vm.specification.version"),
				text(screen, R.id.txtJVM_Specification_Version));
		assertEquals(System.getProperty("java.vm.specification.vendor"),
				text(screen, R.id.txtJVM_Specification_Vendor));
		assertRowShares(screen, R.id.llJava_Version, "Java version", System.getProperty("java.version"));
	}

	@Test
	public void sensorDetailsMarkTheSensorsTheDeviceHas() {
		SensorManager sensors = (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
		// Only a gyroscope is registered, so that row reads Support and the others read Not
		// support.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
		Activity screen = open(M_B_System_sensor_Info.class);
		assertEquals("Support", text(screen, R.id.txtGyroscope));
		assertEquals("Not support", text(screen, R.id.txtAccelerometer));
		assertEquals("Not support", text(screen, R.id.txtAmbient_Temperature));
		assertRowShares(screen, R.id.llGyroscope, "Gyroscope", "Support");
	}

	@Test
	public void networkDetailsShowWifiTheUuidAndTheOperator() {
		Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		TelephonyManager telephony = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setNetworkOperatorName("Carrier");
		shadowOf(telephony).setNetworkOperator("20801");
		WifiManager wifi = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi starts enabled so the screen fills its Wi-Fi rows from the connection info; the
		// second half of the test turns it off to get the placeholder text.
		wifi.setWifiEnabled(true);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setNetworkId(7);
		shadowOf(info).setRssi(-55);
		shadowOf(info).setLinkSpeed(72);
		shadowOf(wifi).setConnectionInfo(info);

		Activity screen = open(M_B_System_Network_Info.class);
		assertEquals("Carrier", text(screen, R.id.txtOperator_Name));
		assertEquals("20801", text(screen, R.id.txtOperator_Code));
		assertEquals("7", text(screen, R.id.txtWIFI_Network_ID));
		assertEquals("-55 dBm", text(screen, R.id.txtWIFI_Signal_Strength));
		assertEquals("72 Mbps", text(screen, R.id.txtWIFI_Link_Speed));
		// The expected UUID is a name-based UUID built from the ANDROID_ID bytes, so it is fixed
		// for a fixed id.
		assertEquals(UUID.nameUUIDFromBytes("a1b2c3d4".getBytes()).toString(), text(screen, R.id.txtUUID));
		assertRowShares(screen, R.id.llWIFI_Network_ID, "Wi-Fi network ID", "7");

		wifi.setWifiEnabled(false);
		// The screen is reopened with a fresh hub so that the disabled state is read when the
		// screen is created.
		screen = open(M_B_System_Network_Info.class);
		assertEquals("Turn Wi-Fi on to see this", text(screen, R.id.txtWIFI_Signal_Strength));
		assertEquals("Turn Wi-Fi on to see this", text(screen, R.id.txtWIFI_Gateway));
	}

	@Test
	public void simDetailsShowTheTelephonyValues() {
		TelephonyManager telephony = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		shadowOf(telephony).setDeviceId("356938035643809");
		shadowOf(telephony).setSubscriberId("208011234567890");
		shadowOf(telephony).setSimSerialNumber("8933011234567890123");
		shadowOf(telephony).setSimCountryIso("fr");
		shadowOf(telephony).setSimOperator("20801");
		// An empty operator name must be shown as Not available.
		shadowOf(telephony).setSimOperatorName("");
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);

		Activity screen = open(M_B_System_SIM_Info.class);
		assertEquals("GSM", text(screen, R.id.txtPhone_type));
		// For GSM the device id is shown with the phone type and IMEI= before it.
		assertEquals("GSM: IMEI=356938035643809", text(screen, R.id.txtIMEI_MEID_AESN));
		assertEquals("208011234567890", text(screen, R.id.txtIMSI));
		assertEquals("8933011234567890123", text(screen, R.id.txtSIM_Card_Serial_Number));
		assertEquals("fr", text(screen, R.id.txtSIM_card_country_ISO));
		assertEquals("20801", text(screen, R.id.txtSIM_card_operator_code));
		assertEquals("Not available", text(screen, R.id.txtSIM_card_operator_name));
		assertEquals("Ready", text(screen, R.id.txtSIM_card_state));
		assertRowShares(screen, R.id.llIMSI, "IMSI", "208011234567890");
	}

	@Test
	public void cpuDetailsCountTheCoresAndMarkWhatCpuinfoLacks() throws Exception {
		// Robolectric does not fake /sys, so this counts the host's cpuN directories, and the
		// screen is expected to show the count with a leading space.
		int cores = new File("/sys/devices/system/cpu/").listFiles(
				file -> Pattern.matches("cpu[0-9]+", file.getName())).length;
		String serial = "Not available";
		for (String line : Files.readAllLines(Paths.get("/proc/cpuinfo"))) {
			if (line.contains("Serial")) {
				// The last line containing Serial wins, and its text after the first colon,
				// leading space included, is the expected value; with no such line the screen must
				// show Not available.
				serial = line.substring(line.indexOf(":") + 1);
			}
		}
		Activity screen = open(M_B_System_CPU_Info.class);
		assertEquals(" " + cores, text(screen, R.id.txtCPU_Cores));
		assertEquals(serial, text(screen, R.id.txtSerial));
		// Processor frequency is expected to read Not available when the screen runs on this host.
		assertEquals("Not available", text(screen, R.id.txtProcessorFreq));
		assertRowShares(screen, R.id.llCPU_Cores, "Cores", " " + cores);
	}

	@Test
	public void memoryDetailsShowMemTotalAsProcMeminfoGivesIt() throws Exception {
		// MemTotal is the first line of /proc/meminfo. For example, MemTotal:  16384000 kB splits
		// into MemTotal:, 16384000 and kB, which gives 16384000 kB.
		String[] memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0).split("\\s+");
		Activity screen = open(M_B_System_Memory_Details.class);
		assertEquals(memTotal[1] + " " + memTotal[2], text(screen, R.id.txtTotal_Memory));
		assertRowShares(screen, R.id.llTotal_Memory, "Total memory", memTotal[1] + " " + memTotal[2]);
	}

	/** The values of the given /proc/meminfo entries, read now. */
	private static String[] meminfo(String[] keys) throws Exception {
		// Keys are matched with their colon against the whole first field, so Mapped: does not
		// match FilePmdMapped:. A key absent from the file leaves null at its index.
		String[] values = new String[keys.length];
		for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
			String[] entry = line.split("\\s+");
			for (int i = 0; i < keys.length; i++) {
				if (entry[0].equals(keys[i])) {
					values[i] = entry[1] + " " + entry[2];
				}
			}
		}
		return values;
	}

	/**
	 * WritebackTmp, FilePmdMapped, ShmemPmdMapped and ShmemHugePages come later and must not fill these rows.
	 * The entries are live, so the screen is opened again until they read the same before and after it.
	 */
	@Test
	public void memoryDetailsKeepEachRowToItsOwnMeminfoEntry() throws Exception {
		int[] rows = { R.id.txtWrite_Back, R.id.txtMapped, R.id.txtShmem };
		String[] keys = { "Writeback:", "Mapped:", "Shmem:" };
		String[] before;
		String[] after;
		Activity screen;
		int tries = 0;
		do {
			before = meminfo(keys);
			screen = open(M_B_System_Memory_Details.class);
			after = meminfo(keys);
		} while (!Arrays.equals(before, after) && ++tries < 20);
		for (int i = 0; i < keys.length; i++) {
			// The key is the assertion message, so a failure names the meminfo entry.
			assertEquals(keys[i], after[i], text(screen, rows[i]));
		}
	}
}
