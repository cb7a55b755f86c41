/*
 * Stand-in for MobileCore's ad-unit event listener, which no registry serves.
 */
package com.ironsource.mobilcore;

public interface AdUnitEventListener {
	enum EVENT_TYPE {
		AD_UNIT_READY, AD_UNIT_SHOW, AD_UNIT_DISMISSED, AD_UNIT_LOAD_ERROR
	}

	void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE type, MobileCore.AD_UNIT_TRIGGER... trigger);
}
