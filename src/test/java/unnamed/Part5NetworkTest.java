package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class Part5NetworkTest {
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
        // the hidden status keys can't read S.c == 1 && S.e == 0 here, so the answer arrives as a server error
        assertTrue(error.get() instanceof CommonServerError);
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
}
