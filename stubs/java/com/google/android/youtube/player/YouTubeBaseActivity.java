// Stand-in for the YouTube Android Player API, which is not served here: the activity a
// YouTubePlayerView lives in.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty here, while the real class drives its players' lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}
