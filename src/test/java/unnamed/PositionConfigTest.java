/*
 * Starts the app's registries and a local server, whose URL becomes the server host property. The
 * first test builds a Metrics request, runs AdPositionConfigLoader on it and polls the main looper
 * until a callback fires. It then checks the error code and parses the protobuf request the server
 * received. The second test checks that AdPositionController clears its request's active flag when
 * handleLoadResult is given null results.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.base.net.ServerHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import sdkserver.SdkServer;

/**
 * Position config: AdPositionConfigLoader asks the config server for a position (AdConfigClient's
 * protobuf request) and hands an answer without ad items to the caller as the -1 failure.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionConfigTest {
    private SdkServer server;

    /**
     * The bootstrap and the storage init run before the two registries are filled. The host
     * property can only be set once the server is up, because the URL carries its port.
     */
    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        MmkvManager.getInstance().init();
        ClassRegistrar.registerAll();
        ClassMappingRegistry.registerMappings();
        server = SdkServer.start();
        System.setProperty(ServerHost.PROPERTY, server.getUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
        // Clearing the property keeps later tests from sending requests to this test's stopped
        // server.
        System.clearProperty(ServerHost.PROPERTY);
    }

    @Test
    public void positionRequestCarriesThePositionAndItsBidStateAndAnEmptyAnswerIsTheFailure() throws Exception {
        AtomicReference<Integer> code = new AtomicReference<>();
        AtomicReference<PositionConfigBean> loaded = new AtomicReference<>();
        Map<String, Double> maxBids = new HashMap<>();
        maxBids.put("gdt", 12.5);
        // The assertions below pin each builder value to a request field. Description goes to
        // position, title to sessionId, kind to realTimeBidType, rank to stgType and score to
        // cachePrice. Pages becomes the max-bid eCPM map, and with withEnabled(false) the request
        // still carries realtimeBid true.
        Metrics metrics = Metrics.newBuilder()
                .withName("prod-1").withDescription("pos-42").withTitle("session-7")
                .withKind(2).withRank(3).withScore(4.5).withPages(maxBids).withEnabled(false)
                .withHandler(new LoadCallback2() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean config) {
                        loaded.set(config);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        code.set(errorCode);
                    }
                }).build();

        AdPositionConfigLoader.getInstance(RuntimeEnvironment.getApplication()).loadConfig(metrics);

        long until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        // Loops until either callback has fired or 10 s pass. It runs due main-looper tasks and
        // sleeps 20 ms each round, so that answers posted from the network thread get delivered.
        while (code.get() == null && loaded.get() == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // The server's answer has no ad items, so onError receives -1 and onConfigLoaded is never
        // called.
        assertEquals(Integer.valueOf(-1), code.get());
        SdkServer.Received received = server.getReceived().get(0);
        assertEquals("protobuf", received.family);
        // The raw request bytes are parsed back into the request message, so its fields can be
        // checked one by one.
        AdConfigProto.AdConfigRequest request = AdConfigProto.AdConfigRequest.parseFrom(received.body);
        assertEquals("pos-42", request.getPosition());
        assertEquals("session-7", request.getSessionId());
        assertTrue(request.getRealtimeBid());
        assertEquals(2, request.getRealTimeBidType());
        assertEquals(3, request.getStgType());
        assertEquals(4.5, request.getCachePrice(), 1e-9);
        assertEquals(12.5, request.getMaxBidEcpmMapMap().get("gdt"), 1e-9);
    }

    @Test
    public void aLoadResultReportedWithoutItsCodeStillEndsThePositionsRequest() {
        // The SDK is started with an enabled config before the controller is built.
        AppBootstrap.start(AdConfig2.builder().setEnabled(true).build());
        AdPositionController controller = new AdPositionController("pos-42");
        // The request is marked active with a host value, so the check below shows
        // handleLoadResult clearing the flag.
        controller.getRequestInfo().setHost("request-1");
        controller.getRequestInfo().setActive(true);

        // The second and third arguments are null, meaning no result code is reported, and the
        // request still ends.
        controller.handleLoadResult(new AdSlot3(RuntimeEnvironment.getApplication(), new StringHolder("pos-42")), null, null);
        assertFalse(controller.getRequestInfo().isActive());
    }
}
