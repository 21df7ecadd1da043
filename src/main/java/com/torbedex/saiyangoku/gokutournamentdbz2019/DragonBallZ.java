/*
 * Unity game activity that registers itself with AppConfig on creation, sets up Unity Ads and
 * StartApp, and answers each of the three ad requests by showing one of the two networks. Calls
 * may arrive off the UI thread, so each entry point posts its work with runOnUiThread.
 * Registration ends in onDestroy.
 */
package com.torbedex.saiyangoku.gokutournamentdbz2019;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.applovin.applovinSDK.AbsApplovinSDK;
import com.applovin.applovinSDK.AppConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Random;

public class DragonBallZ extends UnityPlayerActivity implements AbsApplovinSDK {
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // From here on AppConfig's static calls reach this instance.
        AppConfig.init(this);
        init();
    }

    protected void onDestroy() {
        // Unregister unless a newer activity has already taken its place.
        if (AppConfig.applovinSDK == this) {
            AppConfig.release();
        }
        super.onDestroy();
    }

    private void init() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Any exception from either SDK's setup is swallowed, and if Unity's throws,
                // StartApp is not initialized.
                try {
                    UnityAds.initialize(DragonBallZ.this, "YOUR_UNITY_GAME_ID", null);
                    StartAppSDK.init(DragonBallZ.this, "YOUR_STARTAPP_APP_ID");
                } catch (Exception ex) {
                    // ad SDK initialization failures are ignored
                }
            }
        });
    }

    private void show() {
        runOnUiThread(new Runnable() {
            public void run() {
                // A coin flip picks the network, and Unity is used only when the flip is true and
                // Unity reports ready. Example: true but not ready, or false, both fall back to
                // StartApp.
                boolean tryUnity = new Random().nextBoolean();
                if (tryUnity) {
                    if (UnityAds.isReady()) {
                        UnityAds.show(DragonBallZ.this);
                    } else {
                        StartAppAd.showAd(DragonBallZ.this);
                    }
                } else {
                    StartAppAd.showAd(DragonBallZ.this);
                }
            }
        });
    }

    public void QuitDialog() {
        runOnUiThread(new Runnable() {
            public void run() {
                // The ad is requested before the dialog is built, so an ad request goes out
                // together with the quit prompt.
                show();
                new AlertDialog.Builder(DragonBallZ.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Quit Game?").setMessage("Are you sure you want to quit this game?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Ending the activity leads to onDestroy, which drops the AppConfig
                        // registration.
                        finish();
                    }
                }).setNegativeButton("No", null).show();
            }
        });
    }

    public void showInterstitialAd() {
        show();
    }

    public void showPauseUI() {
        show();
    }

    public void showRewardAd() {
        show();
    }

    public void showToast(final String message) {
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(DragonBallZ.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
