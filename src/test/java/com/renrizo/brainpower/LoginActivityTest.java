/*
 * Robolectric tests of LoginActivity's checks, its request and its reply handling. open builds a
 * fresh activity before each test. signIn fills both fields and taps Login, which runs validate
 * and, if it passes, sends the request. The tests cover a successful sign-in, rejected fields, a
 * 400 reply and the two navigation buttons.
 */
package com.renrizo.brainpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ScreenTest {

    private LoginActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills the phone and password fields and taps Login.
     */
    private void signIn(String phone, String password) {
        ((EditText) activity.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void goodFieldsStoreTheUserAndOpenHome() throws Exception {
        reply("{\"error_code\":200,\"error_msg\":\"\",\"user\":{\"id\":7,\"name\":\"Asha\",\"token\":\"s1\"}}");
        signIn("9876543210", "pw");
        // The request body is form-encoded, so the fields appear as mobile=... and password=...
        // pairs.
        String body = takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("mobile=9876543210") && body.contains("password=pw"));
        // The start of HomeActivity happens in an async callback, so the test polls for it before
        // checking which activity was started.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("s1", prefManager.getUserDetails().getToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongFieldsAndRepliesShowTheirToasts() throws Exception {
        // The phone is valid but the password empty, so the password toast shows.
        signIn("9876543210", "");
        assertEquals("Please enter password!!!", ShadowToast.getTextOfLatestToast());
        // Five digits fail the length check of 10.
        signIn("98765", "pw");
        assertEquals("Phone number length should be 10!!!", ShadowToast.getTextOfLatestToast());
        // Neither rejected sign-in reaches the backend, so the server has seen no requests.
        assertEquals(0, server.getRequestCount());

        // A 400 reply shows the backend's own message and leaves no user stored.
        reply("{\"error_code\":400,\"error_msg\":\"Wrong mobile or password\"}");
        signIn("9876543210", "pw");
        await(() -> "Wrong mobile or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, prefManager.isUserLoggedIn());
    }

    /**
     * Both buttons start their screens synchronously, so no waiting is needed.
     */
    @Test
    public void opensRegisterAndPrivacyPolicy() {
        activity.findViewById(R.id.btnRegister).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnPrivacyPolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
