/*
 * Host-side actions for ads, toast messages, a pause screen and quitting.
 */
package com.applovin.applovinSDK;

public interface AbsApplovinSDK {
    void showToast(String message);
    void showInterstitialAd();
    void showPauseUI();
    void showRewardAd();
    void QuitDialog();
}
