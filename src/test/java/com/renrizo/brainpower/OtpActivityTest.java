/*
 * Robolectric tests of OtpActivity. open starts it with the "token" and "user_id" extras that it
 * reads in onCreate. verify types an OTP and taps Verify. The tests check the header and body that
 * are sent, the cleared task on success, and the toasts for an empty and a wrong OTP.
 */
package com.renrizo.brainpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OtpActivityTest extends ScreenTest {

    private OtpActivity activity;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class)
                .putExtra("token", "reg-token").putExtra("user_id", "7");
        // The extras must be present before setup, because onCreate reads them only once.
        activity = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
    }

    /**
     * Types the OTP and taps Verify, which sends a request only for a non-blank value.
     */
    private void verify(String otp) {
        ((EditText) activity.findViewById(R.id.etOtp)).setText(otp);
        activity.findViewById(R.id.btnVerify).performClick();
    }

    @Test
    public void goodOtpStoresTheUserAndOpensHomeInPlaceOfSignUp() throws Exception {
        reply("{\"error_code\":200,\"error_msg\":\"\",\"user\":{\"id\":7,\"token\":\"s1\"}}");
        verify("123456");
        RecordedRequest request = takeRequest();
        // The header must carry the registration token from the intent, not any stored session
        // token.
        assertEquals("Bearer reg-token", request.getHeader("Authorization"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("user_id=7") && body.contains("otp=123456"));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The CLEAR_TASK flag shows that the sign-up screens are dropped from the back stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The stored user's token, "s1", becomes the session token for later screens.
        assertEquals("s1", prefManager.getUserDetails().getToken());
    }

    @Test
    public void emptyOtpAndWrongOtpShowTheirToasts() throws Exception {
        verify("");
        assertEquals("Please enter OTP!!!", ShadowToast.getTextOfLatestToast());
        // An empty OTP is stopped on the device, so no request is sent.
        assertEquals(0, server.getRequestCount());

        // A 400 reply shows the backend's message and stores no user.
        reply("{\"error_code\":400,\"error_msg\":\"Wrong OTP\"}");
        verify("000000");
        await(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, prefManager.isUserLoggedIn());
    }
}
