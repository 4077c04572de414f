/*
 * Checks two screens that need no backend reply: the privacy policy's text and the full-screen
 * video screen. The video screen takes a video id and a start time in milliseconds from its
 * intent.
 */
package com.renrizo.brainpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OtherScreensTest extends ScreenTest {

    @Test
    public void privacyPolicyShowsItsText() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        String text = ((TextView) activity.findViewById(R.id.tvContent)).getText().toString();
        // Checks the start and one section heading of the shown text rather than the whole policy.
        assertTrue(text.startsWith("By using the site you consent"));
        assertTrue(text.contains("Changes to This Privacy Policy"));
    }

    @Test
    public void videoAsksThePlayerForTheIntentsVideoAndTime() {
        // time is an int extra in milliseconds; the player view's first child must show both the
        // id and that time.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeFullScreenActivity.class)
                .putExtra("video_id", "abc123").putExtra("time", 42000);
        YoutubeFullScreenActivity activity = Robolectric.buildActivity(YoutubeFullScreenActivity.class, intent).setup().get();
        ViewGroup player = activity.findViewById(R.id.youtube_player_view);
        assertEquals("Video abc123 from 42000 ms", ((TextView) player.getChildAt(0)).getText().toString());
    }
}
