// Stand-in for the StartApp SDK's ads (an ad service, not rebuilt here): it logs each show request
// under the tag StartApp and shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartApp", "showAd");
    }
}
