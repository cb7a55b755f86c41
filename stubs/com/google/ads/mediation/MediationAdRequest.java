/*
 * Stand-in for the old AdMob mediation request, which no registry serves. AdMob, the host of a
 * custom event, hands it in; the custom event reads nothing from it.
 */
package com.google.ads.mediation;

public interface MediationAdRequest {
}
