// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): it logs each call under the
// tag UnityAds and shows no ad.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    private static final String TAG = "UnityAds";
    private static String gameId;

    public static void initialize(Activity activity, String id, Object listener) {
        gameId = id;
        Log.i(TAG, "initialize " + id);
    }

    /** True once initialised with a game id. */
    public static boolean isReady() {
        // Unlike Unity Ads, this needs no loaded ad; any non-null id counts.
        return gameId != null;
    }

    public static void show(Activity activity) {
        Log.i(TAG, "show " + gameId);
    }
}
