// Stand-in for the StartApp SDK (an ad service, not rebuilt here): it logs its start under the
// tag StartApp.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId) {
        Log.i("StartApp", "init " + appId);
    }
}
