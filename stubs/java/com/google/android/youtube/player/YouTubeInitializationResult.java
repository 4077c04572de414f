// Stand-in for the YouTube Android Player API: the stand-in player never fails to initialize,
// so no result is ever handed out.
package com.google.android.youtube.player;

/**
 * No constants here, while the real enum has values such as SERVICE_MISSING.
 */
public enum YouTubeInitializationResult {
}
