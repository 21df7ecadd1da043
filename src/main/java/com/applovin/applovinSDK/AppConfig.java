/*
 * Static relay that forwards ad, toast, pause and quit requests to one registered AbsApplovinSDK
 * host. Each static method logs under TAG, then calls the host only if init has stored one, so
 * before init or after release the calls only log.
 */
package com.applovin.applovinSDK;

import android.util.Log;

public class AppConfig {
    private static final boolean DEBUG = true;
    public static String TAG = "DBZ";
    /**
     * Single shared host; init replaces any previous one, so the last caller wins.
     */
    public static AbsApplovinSDK applovinSDK = null;

    public static void QuitDialog() {
        Log.d(TAG, "QuitDialog...+");
        if (applovinSDK != null) {
            applovinSDK.QuitDialog();
        }
    }

    public static void init(AbsApplovinSDK sdk) {
        applovinSDK = sdk;
    }

    public static void release() {
        applovinSDK = null;
    }

    public static void showInterstitialAd() {
        Log.d(TAG, "showInterstitialAd...+");
        if (applovinSDK != null) {
            applovinSDK.showInterstitialAd();
        }
    }

    public static void showPauseUI() {
        Log.d(TAG, "showPauseUI...+");
        if (applovinSDK != null) {
            applovinSDK.showPauseUI();
        }
    }

    public static void showRewardAd() {
        Log.d(TAG, "showRewardAd...+");
        if (applovinSDK != null) {
            applovinSDK.showRewardAd();
        }
    }

    public static void showToast(String message) {
        Log.d(TAG, "showToast...+");
        if (applovinSDK != null) {
            applovinSDK.showToast(message);
        }
    }
}
