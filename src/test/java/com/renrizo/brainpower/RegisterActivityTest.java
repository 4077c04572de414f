/*
 * Drives the registration screen by filling its four fields and pressing register. One test checks
 * that each bad field gives its own toast and sends nothing. Another checks the form body of a
 * good request and the OTP screen it opens with the reply's token and user id. The last checks the
 * toasts for an error code, an HTTP error status and a dropped connection. All submissions in a
 * test reuse the one activity from the setup method.
 */
package com.renrizo.brainpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends ScreenTest {

    private RegisterActivity activity;

    @Before
    public void open() {
        // The FCM token must be stored before the activity is built; the good request then carries
        // it as gcm_token=fcm-1.
        prefManager.addFCMToken("fcm-1");
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void submit(String phone, String password, String confirm) {
        ((EditText) activity.findViewById(R.id.etName)).setText("Asha");
        ((EditText) activity.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.etCPassword)).setText(confirm);
        activity.findViewById(R.id.btnRegister).performClick();
    }

    private void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongFieldsShowTheirToastAndSendNothing() {
        // Each case breaks exactly one rule, checked in this order: empty phone, phone not 10
        // digits long, empty password, then mismatched confirmation.
        String[][] cases = {
                {"", "pw", "pw", "Please enter mobile number!!!"},
                {"98765", "pw", "pw", "Phone number length should be 10!!!"},
                {"9876543210", "", "", "Please enter password!!!"},
                {"9876543210", "pw", "px", "Password and Confirm Password does not match!!!"}};
        for (String[] c : cases) {
            submit(c[0], c[1], c[2]);
            // Read without waiting, so validation runs on the click itself and never goes to the
            // network.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void registersAndOpensOtpWithTokenAndUserId() throws Exception {
        reply("{\"error_code\":200,\"error_msg\":\"\",\"token\":\"reg-token\",\"user_id\":7}");
        submit("9876543210", "pw", "pw");
        String body = takeRequest().getBody().readUtf8();
        // imei_no carries the ANDROID_ID that the base class sets, not a real IMEI.
        for (String field : new String[]{"name=Asha", "mobile=9876543210", "password=pw", "imei_no=device-1", "gcm_token=fcm-1"}) {
            assertTrue(body, body.contains(field));
        }
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("reg-token", next.getStringExtra("token"));
        // The numeric user_id 7 in the reply reaches the OTP screen as the string "7".
        assertEquals("7", next.getStringExtra("user_id"));
    }

    @Test
    public void errorRepliesShowTheirMessages() throws Exception {
        reply("{\"error_code\":400,\"error_msg\":\"Mobile already registered\"}");
        submit("9876543210", "pw", "pw");
        awaitToast("Mobile already registered");

        // MockWebServer answers requests in the order replies were queued, so each of these three
        // submissions gets its own failure.
        server.enqueue(new MockResponse().setResponseCode(404));
        submit("9876543210", "pw", "pw");
        awaitToast("Please try again!!!");

        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        submit("9876543210", "pw", "pw");
        // A connection dropped before any reply gives a different toast from an HTTP error status.
        awaitToast("Please try again later!!!");
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
