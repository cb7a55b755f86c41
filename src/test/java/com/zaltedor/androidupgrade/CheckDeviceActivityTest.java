/*
 * Robolectric tests of the compatibility screen against a fixed device. ShadowMemoryUtils pins the
 * CPU figure, and setUp fakes total RAM through the ActivityManager shadow and storage through
 * ShadowStatFs before it builds the activity. pick changes the spinner, idles the main looper and
 * returns the newest dialog, clearing older ones first. The results shown are the device's figures
 * as whole percentages of what each Android version needs.
 */
package com.zaltedor.androidupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaltedor.androidupgrade.utils.MemoryUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The compatibility check. The device is a 1800 MHz CPU (a Linux host has no
 * /system/bin/cat to read it), 1024 MB of RAM and 1000 MB of storage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zaltedor.androidupgrade.utils", shadows = CheckDeviceActivityTest.ShadowMemoryUtils.class)
public class CheckDeviceActivityTest {

	@Implements(MemoryUtils.class)
	public static class ShadowMemoryUtils {
		@Implementation
		public static float getCpuMaxFrequencyInMhz() {
			return 1800f;
		}
	}

	private CheckDeviceActivity screen;
	private Spinner spinner;

	@Before
	public void setUp() {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		// totalMem is in bytes, and 1024 MiB is shown as 1024 MB, so the screen divides by 1024
		// twice.
		memoryInfo.totalMem = 1024L * 1024 * 1024;
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setMemoryInfo(memoryInfo);
		// 1000 MB in all, in blocks of 4096 bytes: 600 MB internal (the data partition) and 400 MB external
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 600 * 256, 0, 0);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 400 * 256, 0, 0);
		screen = Robolectric.buildActivity(CheckDeviceActivity.class).setup().get();
		spinner = screen.findViewById(R.id.spinner1);
		// Idles once more after setup so that work posted during creation, such as the spinner's
		// automatic first selection, has run before each test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private SweetAlertDialog pick(int position) {
		// Clearing the dialog record first means a pick that shows nothing returns null instead of
		// an older dialog.
		ShadowDialog.reset();
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		return (SweetAlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void showsTheDeviceAndIgnoresTheAutomaticFirstPick() {
		assertEquals("1800 MHz", text(R.id.cpu_value));
		assertEquals("1024 MB", text(R.id.ram_value));
		assertEquals("1000 MB", text(R.id.rom_value));
		assertEquals(Build.VERSION.RELEASE, text(R.id.android_value));
		assertEquals("Android 1.5", ((TextView) spinner.getSelectedView()).getText().toString());
		// Empty result text and no dialog show that the selection the spinner fires on its own
		// during layout is ignored.
		assertEquals("", text(R.id.cpu_result));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aPickShowsThePercentagesAndTheVerdictOnceUntilThePickChanges() {
		// Android 4.4 needs 800 MHz, 512 MB of RAM and 700 MB of storage.
		SweetAlertDialog pass = pick(8);
		// Each figure is the device's value over the requirement, rounded: 1800/800 = 225,
		// 1024/512 = 200, and 1000/700 = 142.86 shows as 143. For the next pick, 1024/2000 = 51.2
		// shows as 51.
		assertEquals("225", text(R.id.cpu_result));
		assertEquals("200", text(R.id.ram_result));
		assertEquals("143", text(R.id.rom_result));
		assertEquals(SweetAlertDialog.SUCCESS_TYPE, pass.getAlerType());
		assertEquals("Compatible", pass.getTitleText());

		ShadowDialog.reset();
		// Calling the listener directly with position 8 delivers the same pick again without
		// changing it, and no dialog follows.
		spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), 8, 8);
		assertNull(ShadowDialog.getLatestDialog());

		// Android 7.0 needs 1500 MHz, 2000 MB of RAM and 2000 MB of storage.
		SweetAlertDialog fail = pick(11);
		assertEquals("120", text(R.id.cpu_result));
		assertEquals("51", text(R.id.ram_result));
		assertEquals("50", text(R.id.rom_result));
		assertEquals(SweetAlertDialog.ERROR_TYPE, fail.getAlerType());
		assertSame(fail, ShadowDialog.getLatestDialog());
	}
}
