/*
 * Stand-in for Google Analytics' HitBuilders, which no registry serves: the screen-view hit that
 * the screens send.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	public static class AppViewBuilder {
		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			// Play services uses "&t".
			hit.put("hitType", "screenview");
			return hit;
		}
	}
}
