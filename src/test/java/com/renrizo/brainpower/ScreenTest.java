/*
 * Base for the screen tests: before each test it starts a new MockWebServer, sets ANDROID_ID and
 * makes a PrefManager. JUnit runs these base @Before steps before a subclass's own, so the server
 * and prefManager are ready there. Subclasses queue replies with `reply`, read the requests with
 * `takeRequest` and wait on the main looper with `await`.
 */
package com.renrizo.brainpower;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;
import com.renrizo.brainpower.gsonmodel.User;
import com.renrizo.brainpower.rest.APIs;
import com.renrizo.brainpower.utility.PrefManager;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Points the app's backend at a MockWebServer and gives the device an ANDROID_ID, as a device has.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected MockWebServer server;
    protected PrefManager prefManager;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // The system property must be set before an activity makes its first call, so that the
        // call reaches this test's server.
        System.setProperty(APIs.BASE_URL_PROPERTY, server.url("/").toString());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
        prefManager = new PrefManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws Exception {
        // Each test gets a new server, so queued replies and request counts never leak between
        // tests.
        server.shutdown();
    }

    protected void storeUser(String token) {
        // The stored user holds only a token; every other field stays at its Gson default.
        prefManager.addUserDetails(new Gson().fromJson("{\"token\":\"" + token + "\"}", User.class));
    }

    protected void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    protected RecordedRequest takeRequest() throws InterruptedException {
        // Waits up to 5 seconds, then fails the test instead of handing back null.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue("no request reached the server", request != null);
        return request;
    }

    /** Runs the main looper until the condition holds, as the device's main thread would. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Idling only runs work already posted to the main looper; the sleep below gives the
            // HTTP thread time to post its reply.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        // One last check after the deadline, so a condition that became true during the last sleep
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
