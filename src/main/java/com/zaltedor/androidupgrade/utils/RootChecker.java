package com.zaltedor.androidupgrade.utils;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Tells whether the device looks rooted: a test-keys build, an su binary or Superuser.apk at one
 * of Android's usual paths, or su found by Android's which.
 */
public class RootChecker {

	private static final String[] SU_PATHS = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
			"/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
			"/system/bin/failsafe/su", "/data/local/su" };

	public boolean isDeviceRooted() {
		// || stops at the first hit, so the which process starts only when the build tag and path
		// checks find nothing.
		return hasTestKeys() || hasSuFile() || whichFindsSu();
	}

	private boolean hasTestKeys() {
		String buildTags = Build.TAGS;
		return buildTags != null && buildTags.contains("test-keys");
	}

	private boolean hasSuFile() {
		for (String path : SU_PATHS) {
			// Any one path that exists is enough. The paths are checked in the order listed.
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}

	private boolean whichFindsSu() {
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
			BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			// Any first line of output counts as found. An empty output reads as not found.
			return in.readLine() != null;
		} catch (Throwable t) {
			// If which cannot run, or anything else fails, the device counts as not rooted.
			return false;
		} finally {
			if (process != null) {
				// The process is ended whether or not its output was read.
				process.destroy();
			}
		}
	}
}
