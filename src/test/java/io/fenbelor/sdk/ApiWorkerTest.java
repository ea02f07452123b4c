/*
 * Runs the queued-call worker against a local MockWebServer. Before each test, the SDK's base URL
 * is pointed at that server through a system property and the client is initialised with one
 * queued "{}" reply. The init request is then consumed, so each test's takeRequest sees only the
 * worker's own call. Each test builds WorkerParameters by hand, with a chosen run attempt, and
 * blocks on startWork. After each test the singleton is destroyed and the property is cleared.
 */
package io.fenbelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import io.fenbelor.sdk.work.ApiWorker;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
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

/** The worker that sends queued calls, and its retry rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiWorkerTest {
    /**
     * The worker input holds the method name, which the test expects to become the path
     * /v1/send_event, and the call parameters as a JSON string.
     */
    private static final Data SEND_EVENT = new Data.Builder()
            .putString("api_method", "send_event")
            .putString("parameters", "{\"eventName\":\"trial_started\"}")
            .build();
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void initClient() throws Exception {
        server.start();
        System.setProperty("fenbelor.baseUrl", server.url("/").toString());
        server.enqueue(new MockResponse().setBody("{}"));
        // The latch is released on success or on error, so setup goes on whatever init reports;
        // the result of await is not checked.
        CountDownLatch done = new CountDownLatch(1);
        FenbelorJava.getInstance().init(context, "app-token", null, null, null, null, false,
                new FenbeLorCallback<Void>() {
                    @Override public void onSuccess(Void result) { done.countDown(); }
                    @Override public void onError(String error) { done.countDown(); }
                });
        done.await(20, TimeUnit.SECONDS);
        // This removes init's recorded request from the server's queue; without it,
        // sendsTheQueuedCall would read the initialize call instead.
        server.takeRequest(20, TimeUnit.SECONDS);
    }

    @After
    public void stopServer() throws Exception {
        FenbelorJava.getInstance().destroy();
        System.clearProperty("fenbelor.baseUrl");
        server.shutdown();
    }

    private ListenableWorker.Result run(Data input, int attempt) throws Exception {
        // The run attempt is passed as the attempt count, which the worker's retry rule reads. The
        // two single-thread executors serve as background and task executors, and the remaining
        // collaborators are null.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), attempt, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
        // startWork returns a future; get waits up to 20 seconds and throws TimeoutException if
        // the worker has not finished by then.
        return new ApiWorker(context, parameters).startWork().get(20, TimeUnit.SECONDS);
    }

    @Test
    public void sendsTheQueuedCall() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        ListenableWorker.Result result = run(SEND_EVENT, 0);
        assertTrue(result instanceof ListenableWorker.Result.Success);
        RecordedRequest request = server.takeRequest(20, TimeUnit.SECONDS);
        assertEquals("/v1/send_event", request.getPath());
        String body = request.getBody().readUtf8();
        // The expected body holds both the queued parameters and the token given to init, so the
        // worker adds the init token to the call.
        assertTrue(body, body.contains("\"eventName\":\"trial_started\"") && body.contains("\"token\":\"app-token\""));
    }

    @Test
    public void serverErrorsAreRetriedTwiceThenFail() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        // A 503 on attempt 0 is expected to ask for a retry, while the same error on attempt 2
        // ends in Failure with its HTTP code in "error".
        assertTrue(run(SEND_EVENT, 0) instanceof ListenableWorker.Result.Retry);
        server.enqueue(new MockResponse().setResponseCode(503));
        ListenableWorker.Result last = run(SEND_EVENT, 2);
        assertTrue(last instanceof ListenableWorker.Result.Failure);
        assertEquals("HTTP error 503", last.getOutputData().getString("error"));
    }

    @Test
    public void clientErrorsAndBadInputFailAtOnce() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(400));
        assertTrue(run(SEND_EVENT, 0) instanceof ListenableWorker.Result.Failure);
        // This input has no "parameters" entry and no reply is queued, because the worker is
        // expected to fail before it sends anything.
        ListenableWorker.Result invalid = run(new Data.Builder().putString("api_method", "send_event").build(), 0);
        assertEquals("Invalid work request data", invalid.getOutputData().getString("error"));
    }
}
