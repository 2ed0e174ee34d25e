package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.syvetor.basis.net.CommonServerError;
import com.talratra.guang.base.net.ServerHost;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        server = SdkServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void resultStatusRequestGoesOutOnTheQueueEncodedAndItsAnswerReachesTheListener() throws Exception {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        JSONObject body = new JSONObject().put("id", "m-1").put("type", 2).put("value", "x");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<VolleyError> error = new AtomicReference<>();

        RequestQueue2.add(new EncodedJsonRequest("/account/match?ts=1", body,
                response -> done.countDown(), e -> { error.set(e); done.countDown(); }));

        assertTrue(done.await(10, TimeUnit.SECONDS));
        SdkServer.Received received = server.getReceived().get(0);
        assertEquals("/account/match", received.path);
        assertEquals("status", received.family);
        assertEquals(body.toString(), received.decodedBody);
        // the answer's text is read with a hidden charset name (FileUtils3.gunzipToString), so it can't be decoded
        // here: the request reports its failure record (its one hidden key set to 1), with no server reply in it
        assertEquals("{\"\":1}", ((CommonServerError) error.get()).getResponse());
    }

    @Test
    public void okHttpResultStatusFailureCodeBecomesCommonServerErrorWithTheStatus() throws Exception {
        server.failWith(3);
        JSONObject body = new JSONObject().put("deviceId", "d-1").put("interval", 60);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<VolleyError> error = new AtomicReference<>();

        HttpClientUtils.postEncrypted(server.getUrl() + "/api/usage", body,
                response -> done.countDown(), e -> { error.set(e); done.countDown(); });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        SdkServer.Received received = server.getReceived().get(0);
        assertEquals("POST", received.method);
        assertEquals(body.toString(), received.decodedBody);
        assertTrue(error.get() instanceof CommonServerError);
        assertEquals(3, ((CommonServerError) error.get()).getStatus());
    }

    @Test
    public void signedVolleyRequestCarriesEncryptedParamsAndDeviceInfoAndDeliversDataOrYGServerError() throws Exception {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        ServiceLocator.register(AnalyticsService.class.getCanonicalName(), SdkFacadeImpl.class); // as ClassRegistrar does at the app start
        // the hosts, paths and query keys are hidden (empty) here, so the signed URL is the host and the timestamp:
        // the host setting ends with a slash to keep that a path
        System.setProperty(ServerHost.PROPERTY, server.getUrl() + "/");
        DataRequestService client = new DataRequestService(RuntimeEnvironment.getApplication());
        CountDownLatch first = new CountDownLatch(1);
        AtomicReference<JSONObject> data = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();

        client.postListRequest("sync", Collections.singletonList("q-17"),
                response -> { data.set(response); first.countDown(); }, e -> { error.set(e); first.countDown(); });

        assertTrue(awaitOnMainLooper(first));
        assertNull(error.get());
        SdkServer.Received received = server.getReceived().get(0);
        assertEquals("POST", received.method);
        assertEquals("encrypted", received.family);
        assertTrue(received.decodedBody.contains("q-17"));
        // the device-info header: the JSON the server registers the device's user by
        assertTrue(received.headers.values().stream().anyMatch(v -> v.startsWith("{")));
        assertEquals("u1", data.get().optString("userId"));

        server.failWith(7);
        CountDownLatch second = new CountDownLatch(1);
        client.postListRequest("sync", null, response -> second.countDown(), e -> { error.set(e); second.countDown(); });

        assertTrue(awaitOnMainLooper(second));
        assertTrue(error.get() instanceof YGServerError);
        assertEquals(7, ((YGServerError) error.get()).getErrorCode());
    }

    /** A GET request without params (JsonRequestTask's method-taking constructor): it is built and goes out. */
    @Test
    public void getRequestWithoutParamsIsBuiltAndGoesOut() throws Exception {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        CountDownLatch done = new CountDownLatch(1);

        RequestQueue2.add(new JsonRequestTask(Request.Method.GET, "/api/config", null,
                response -> done.countDown(), e -> done.countDown()));

        assertTrue(awaitOnMainLooper(done));
        SdkServer.Received received = server.getReceived().get(0);
        assertEquals("GET", received.method);
        assertEquals("/api/config", received.path);
    }

    /** A POST without a body on the OkHttp queue (RequestQueues): it goes out as an empty POST. */
    @Test
    public void postWithoutBodyGoesOutOnTheOkHttpQueue() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<VolleyError> error = new AtomicReference<>();

        RequestQueue queue = RequestQueues.createQueue(RuntimeEnvironment.getApplication(), 1);
        queue.add(new StringRequest(Request.Method.POST, server.getUrl() + "/api/ping",
                response -> done.countDown(), e -> { error.set(e); done.countDown(); }));

        assertTrue(awaitOnMainLooper(done));
        queue.stop();
        assertNull(error.get());
        SdkServer.Received received = server.getReceived().get(0);
        assertEquals("POST", received.method);
        assertEquals("/api/ping", received.path);
    }

    /** Volley hands its answers to the main thread: run its looper while waiting. */
    private static boolean awaitOnMainLooper(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (latch.await(50, TimeUnit.MILLISECONDS)) return true;
        }
        return false;
    }
}
