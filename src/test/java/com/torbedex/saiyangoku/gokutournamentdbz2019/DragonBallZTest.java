/*
 * Drives the game's launcher activity under Robolectric and checks the static AppConfig calls it
 * serves: the launched activity becomes AppConfig.applovinSDK, and AppConfig uses it for toasts,
 * ad requests and the quit dialog. Ad requests are seen only as log lines written by the stub ad
 * SDKs, so most tests launch first and then clear the log, leaving only the requests the test
 * itself causes. A later launch replaces the registered activity, destroying that activity clears
 * it, and after release every call only logs.
 */
package com.torbedex.saiyangoku.gokutournamentdbz2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.applovin.applovinSDK.AppConfig;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DragonBallZTest {

    /** Starts the activity that the package's launcher intent names, as Android does. */
    private static Activity launch() throws Exception {
        // The activity class comes from the manifest's launcher entry, so the test follows the
        // manifest rather than a hard-coded class; asSubclass throws if that entry is not an
        // Activity, and setup() runs create, start and resume so registration has happened before
        // this returns.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The ad networks asked to show an ad since the last clear, in order. */
    private static List<String> showRequests() {
        List<String> requests = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matches the stubs' "showAd" and "show <id>" lines but not their init lines; lines
            // under AppConfig.TAG are skipped so AppConfig's own logging is not counted as a
            // request.
            if (item.msg.startsWith("show") && !item.tag.equals(AppConfig.TAG)) {
                requests.add(item.tag);
            }
        }
        return requests;
    }

    private static void clickAndIdle(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work posted by the click, so dismissal and finishing are
        // visible to the asserts that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchRegistersAndStartsBothAdNetworks() throws Exception {
        Activity activity = launch();

        assertTrue(activity instanceof DragonBallZ);
        assertEquals(activity, AppConfig.applovinSDK);
        // The stub logs "initialize " plus the id it was given, so this checks the exact game id
        // the activity passed.
        assertEquals("initialize YOUR_UNITY_GAME_ID", ShadowLog.getLogsForTag("UnityAds").get(0).msg);
        assertEquals("init YOUR_STARTAPP_APP_ID", ShadowLog.getLogsForTag("StartApp").get(0).msg);
    }

    @Test
    public void showToastShowsALongToast() throws Exception {
        launch();
        AppConfig.showToast("Level up");

        assertEquals("Level up", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void eachAdCallMakesOneRequestSplitBetweenNetworks() throws Exception {
        launch();
        ShadowLog.clear();
        for (int i = 0; i < 100; i++) {
            AppConfig.showInterstitialAd();
            AppConfig.showPauseUI();
            AppConfig.showRewardAd();
        }

        List<String> requests = showRequests();
        // 100 rounds of three calls give 300, so every call must make exactly one request, never
        // zero or two.
        assertEquals(300, requests.size());
        long unity = requests.stream().filter("UnityAds"::equals).count();
        // An even split gives about 150; the 90 to 210 window tolerates chance variation but fails
        // if one network takes more than 210 of the 300.
        assertTrue("Unity Ads asked " + unity + " of 300 times", unity > 90 && unity < 210);
    }

    @Test
    public void adsFallBackToStartAppWhenUnityIsNotReady() throws Exception {
        Activity activity = launch();
        // Re-initialising the stub with a null id makes UnityAds.isReady() false, so every request
        // has to go to StartApp.
        UnityAds.initialize(activity, null, null);
        ShadowLog.clear();
        for (int i = 0; i < 30; i++) {
            AppConfig.showInterstitialAd();
        }

        List<String> requests = showRequests();
        assertEquals(30, requests.size());
        assertTrue(requests.stream().allMatch("StartApp"::equals));
    }

    @Test
    public void quitDialogShowsAnAdAndYesFinishes() throws Exception {
        Activity activity = launch();
        ShadowLog.clear();
        AppConfig.QuitDialog();

        // Opening the dialog alone must make one ad request, before any button is pressed.
        assertEquals(1, showRequests().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit Game?", shadowOf(dialog).getTitle().toString());
        assertEquals("Are you sure you want to quit this game?", shadowOf(dialog).getMessage().toString());
        clickAndIdle(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitDialogNoOnlyDismisses() throws Exception {
        Activity activity = launch();
        AppConfig.QuitDialog();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        clickAndIdle(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lastRegistrationWins() throws Exception {
        Activity first = launch();
        // The second launch overwrites the registration, so Yes below must finish this activity
        // and leave the first running.
        Activity second = launch();
        AppConfig.QuitDialog();

        clickAndIdle(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
    }

    @Test
    public void destroyUnregistersOnlyTheRegisteredActivity() {
        ActivityController<DragonBallZ> first = Robolectric.buildActivity(DragonBallZ.class).setup();
        ActivityController<DragonBallZ> second = Robolectric.buildActivity(DragonBallZ.class).setup();

        // The first activity is no longer registered, so destroying it must leave the second one
        // in place; only destroying the registered one clears it to null.
        first.pause().stop().destroy();
        assertEquals(second.get(), AppConfig.applovinSDK);
        second.pause().stop().destroy();
        assertNull(AppConfig.applovinSDK);
    }

    @Test
    public void afterReleaseCallsOnlyLog() throws Exception {
        launch();
        // Release comes before the clear, so only the calls below are in the log.
        AppConfig.release();
        ShadowLog.clear();
        AppConfig.showToast("Level up");
        AppConfig.showInterstitialAd();
        AppConfig.showPauseUI();
        AppConfig.showRewardAd();
        AppConfig.QuitDialog();

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DBZ")) {
            logged.add(item.msg);
        }
        // Each call logs its own name plus "...+" under the DBZ tag and does nothing else, which
        // the three asserts after this confirm.
        assertEquals(List.of("showToast...+", "showInterstitialAd...+", "showPauseUI...+",
                "showRewardAd...+", "QuitDialog...+"), logged);
        assertTrue(showRequests().isEmpty());
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
