/*
 * Drives the payment client's public calls against a local MockWebServer whose URL is set through
 * the fenbelor.baseUrl property before each test. The callback helper records any error message
 * and releases a latch. await then returns that message, or null when success was reported. After
 * each test the singleton is destroyed, so one test's init does not carry into the next.
 */
package io.fenbelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The payment client as the app calls it, against a server on this machine. WorkManager is not started
 * here, so each call takes ApiWorkScheduler's direct path; ApiWorkerTest runs the queued path's worker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FenbelorJavaTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        System.setProperty("fenbelor.baseUrl", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        FenbelorJava.getInstance().destroy();
        System.clearProperty("fenbelor.baseUrl");
        server.shutdown();
    }

    /**
     * The boolean from await is ignored; the caller only sees the recorded error.
     */
    private static String await(CountDownLatch done, AtomicReference<String> error) throws Exception {
        done.await(20, TimeUnit.SECONDS);
        return error.get();
    }

    private static FenbeLorCallback<Void> callback(CountDownLatch done, AtomicReference<String> error) {
        return new FenbeLorCallback<Void>() {
            @Override public void onSuccess(Void result) { done.countDown(); }
            @Override public void onError(String message) { error.set(message); done.countDown(); }
        };
    }

    /**
     * Computes an HMAC-SHA256 of the UTF-8 text, so the test can rebuild the signature the client
     * should send.
     */
    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes("UTF-8"));
    }

    @Test
    public void initSendsASignedRequest() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> error = new AtomicReference<>();
        // The fifth and sixth arguments are the secret and the key id that the signing headers are
        // expected to use.
        FenbelorJava.getInstance().init(context, "app-token", null, null, "s3cret", "key-1", false, callback(done, error));
        assertNull(await(done, error));

        RecordedRequest request = server.takeRequest(20, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/v1/initialize", request.getPath());
        String body = request.getBody().readUtf8();
        assertEquals("HMAC", request.getHeader("Authorization"));
        assertEquals("key-1", request.getHeader("x-Key-Id"));
        // The expected signature is worked out in two steps. First the package name is signed with
        // the secret to get a signing key. Then "key-1.<x-Timestamp>.<body>" is signed with that
        // key and Base64-encoded without line wraps.
        byte[] signingKey = hmac("s3cret".getBytes("UTF-8"), context.getPackageName());
        String expected = Base64.encodeToString(
                hmac(signingKey, "key-1." + request.getHeader("x-Timestamp") + "." + body), Base64.NO_WRAP);
        assertEquals(expected, request.getHeader("x-Signature"));
    }

    @Test
    public void callsBeforeInitFail() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> error = new AtomicReference<>();
        // No init has run and no reply is queued, so the error must come from the client itself
        // and not from the server.
        FenbelorJava.getInstance().setPushToken("push", callback(done, error));
        assertEquals("FenbeLor is not initialized", await(done, error));
    }
}
