package com.zaltedor.androidupgrade.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Values shared by the info screens: the two asset fonts and the total RAM.
 */
public class GlobalData {
	// Labels use the bold font and values the regular one, as on the splash screen.
	public static final String font_label = "fonts/rockwell_bold.ttf";
	public static final String font_text = "fonts/rockwell_regular.ttf";

	// The info screens ask for a font once per view, so each asset is loaded only once.
	private static final Map<String, Typeface> fonts = new HashMap<String, Typeface>();

	/**
	 * Synchronized because the cache is a plain static HashMap shared by all callers. The cache is
	 * keyed by asset path.
	 */
	public static synchronized Typeface font_style(Context context, String font) {
		Typeface typeface = fonts.get(font);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), font);
			fonts.put(font, typeface);
		}
		return typeface;
	}

	/**
	 * MemTotal of /proc/meminfo in bytes, e.g. "MemTotal: 2048000 kB" gives 2,097,152,000; 0 when
	 * the file cannot be read.
	 */
	public static long getTotalRAM() {
		long total = 0;
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith("MemTotal")) {
					// The second field, after splitting on whitespace, is the count in kB, and it
					// is multiplied by 1024 to give bytes. A malformed number throws
					// NumberFormatException, which is not caught here.
					total = Long.parseLong(line.split("\\s+")[1]) * 1024L;
					break;
				}
			}
			reader.close();
		} catch (IOException e) {
			// Keep 0 when the file cannot be read
		}
		return total;
	}
}
