/*
 * Bridges MobileCore interstitials into AdMob's custom-event interstitial interface. The static
 * init starts MobileCore and tags it for AdMob mediation by reflection, and setTrigger chooses the
 * shared trigger that every instance loads and shows under. When AdMob calls
 * requestInterstitialAd, the instance keeps the activity and listener, registers itself for
 * MobileCore ad-unit events and starts a load. Later events for the interstitial unit and that
 * trigger become the matching AdMob listener calls, and showInterstitial displays the ad.
 */
package com.google.ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;

import java.lang.reflect.Method;

public class MCAdMobPlugin implements CustomEventInterstitial, AdUnitEventListener {

    private Activity mActivity;
    /**
     * Overwritten by each requestInterstitialAd, so an instance serves the latest request only.
     */
    private CustomEventInterstitialListener mAdMobListener;
    /**
     * Static, so a value set through either setTrigger overload applies to all instances; while it
     * is null, no incoming event matches and nothing is forwarded.
     */
    private static MobileCore.AD_UNIT_TRIGGER mTrigger;

    /**
     * @param context    - Application context, preferably the running activity.
     * @param appCode    - MobileCore apps' unique code.
     * @param MCLogType  - The enviroment log level.
     * @param types      - receives the ad unit you want to initialize. Example: AD_UNITS
     *                   .OFFERWALL,AD_UNITS.INTERSTITIAL
     */
    public static void init(Context context, String appCode, MobileCore.LOG_TYPE MCLogType,
            MobileCore.AD_UNITS... types) {

        try {

            com.ironsource.mobilcore.MobileCore.init(context, appCode, MCLogType, types);
            /**
             * --- Set mediation ---
             */
            Method method = com.ironsource.mobilcore.MobileCore.class
                    .getDeclaredMethod("setMediationParams", new Class<?>[]{String.class});
            // setMediationParams is found with getDeclaredMethod and may not be public, so access
            // is forced before invoking.
            method.setAccessible(true); // if security settings allow this
            Object[] params = new Object[]{"{\"mediation\": \"admob\" }"};
            // Invoked with a null target because the method is treated as static; exceptions here
            // or in MobileCore.init are caught and printed, so init does not pass them to its
            // caller.
            method.invoke(null, params); // use exception handling

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @param trigerName required trigger name, parsed into a MobileCore.AD_UNIT_TRIGGER
     */
    public static void setTrigger(String trigerName) {
        mTrigger = MobileCore.AD_UNIT_TRIGGER.parse(trigerName);
    }

    /**
     * @param newTrigger - MobileCore.AD_UNIT_TRIGGER
     */
    public static void setTrigger(MobileCore.AD_UNIT_TRIGGER newTrigger) {
        mTrigger = newTrigger;
    }

    /********************
     * CustomEvent methods *
     ********************/

    @Override
    public void requestInterstitialAd(CustomEventInterstitialListener listener,
            Activity activity,
            String label,
            String serverParameter,
            MediationAdRequest mediationAdRequest,
            Object customEventExtra) {
        mActivity = activity;
        mAdMobListener = listener;

        // Registering before loadAdUnit lets the ready or load-error event for this load reach
        // onAdUnitEvent.
        com.ironsource.mobilcore.MobileCore.setAdUnitEventListener(this);
        com.ironsource.mobilcore.MobileCore.loadAdUnit(MobileCore.AD_UNITS.INTERSTITIAL, mTrigger);
        Log.d("MCADMOBPLUGIN", "requestInterstitialAd - MCADMOBPLUGIN");
    }

    @Override
    public void showInterstitial() {

        try {

            // AdMob is told the screen is presented before MobileCore shows it;
            // requestInterstitialAd must have run first to set the listener and activity.
            mAdMobListener.onPresentScreen();
            com.ironsource.mobilcore.MobileCore
                    .showInterstitial(mActivity, mTrigger, null);

        } catch (Exception e) {

            // A failure while showing is reported to AdMob as a failed ad.
            mAdMobListener.onFailedToReceiveAd();
        }

    }

    @Override
    public void destroy() {

    }

    /*****************************
     * Mobilecore AdUnitListener *
     ****************************/

    @Override
    public void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE type, MobileCore.AD_UNIT_TRIGGER... trigger) {

        // Events that arrive before any request, or that belong to other ad units, are ignored.
        if (mAdMobListener == null || adUnit != MobileCore.AD_UNITS.INTERSTITIAL) {
            return;
        }

        // An event may carry several triggers; it is forwarded once for each entry equal to the
        // stored trigger.
        for (MobileCore.AD_UNIT_TRIGGER triggerItem : trigger) {
            if (triggerItem.equals(mTrigger)) {
                if (type == EVENT_TYPE.AD_UNIT_READY) {
                    mAdMobListener.onReceivedAd();

                } else if (type == EVENT_TYPE.AD_UNIT_SHOW) {

                    mAdMobListener.onPresentScreen();

                } else if (type == EVENT_TYPE.AD_UNIT_DISMISSED) {
                    mAdMobListener.onDismissScreen();

                } else if (type == EVENT_TYPE.AD_UNIT_LOAD_ERROR) {
                    mAdMobListener.onFailedToReceiveAd();

                }
            }
        }

    }
}
