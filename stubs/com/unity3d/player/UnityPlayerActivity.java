// Stand-in for the Unity engine's player activity (a host program, not rebuilt here): a plain
// Activity that the game's activity extends.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty here, whereas Unity's class creates and hosts the player view.
 */
public class UnityPlayerActivity extends Activity {
}
