/*
 * Checks that the splash screen waits its full timeout before starting the next screen. It opens
 * login when no user is stored and home when one is. Without a stored user, it also stores an FCM
 * token and an auth token.
 */
package com.renrizo.brainpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class SplashActivityTest extends ScreenTest {

    private Intent startedAfterSplash() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Brackets the delay: idle to 100 ms before the timeout and expect nothing, then 200 ms
        // more. With a timeout of 3000 ms, for example, the checks fall at 2900 and 3100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIME_OUT - 100));
        assertEquals(null, shadow.peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadow.getNextStartedActivity();
    }

    @Test
    public void opensLoginWithoutUserAndStoresBothTokens() {
        Intent next = startedAfterSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefManager.getFCMToken().isEmpty());
        // Reads the raw "brainpower" shared preferences under auth_token, not a PrefManager
        // getter.
        assertEquals("local-remote-config-token", RuntimeEnvironment.getApplication()
                .getSharedPreferences("brainpower", Context.MODE_PRIVATE)
                .getString("auth_token", null));
    }

    @Test
    public void opensHomeWithStoredUser() {
        // Stored before the activity is built, so the splash already sees a signed-in user.
        storeUser("t1");
        assertEquals(HomeActivity.class.getName(), startedAfterSplash().getComponent().getClassName());
    }
}
