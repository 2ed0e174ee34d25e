/*
 * Drives the server-side bidding paths against a local SdkServer. The before step runs the same
 * bootstrap, store and class registrations as the app's start, then points the host property at
 * the server. The GDT test sends a real protobuf bid request and waits on the main looper until
 * either callback fires. It then parses the request the server received and checks its fields. The
 * CSJ test needs no server: it feeds a failed bid result straight to the loader and checks that
 * its listener sees only a failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.talratra.guang.base.net.ServerHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import sdkserver.SdkServer;

/**
 * Server-side bidding: the GDT bid client's protobuf request to the bid server and its answer; a CSJ loader whose bid
 * failed (BiddingAdapter.reportResult) ends its load failed.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerBiddingTest {
    private SdkServer server;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        MmkvManager.getInstance().init();
        ClassRegistrar.registerAll();
        ClassMappingRegistry.registerMappings();
        server = SdkServer.start();
        // the server setting as a user gives it: the bid paths are hidden, so the host ends the URL's stem
        System.setProperty(ServerHost.PROPERTY, server.getUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(ServerHost.PROPERTY);
    }

    @Test
    public void gdtBidRequestCarriesTheSlotAndTheBuyerAndTheAnswerReachesTheCallback() throws Exception {
        AtomicReference<GDTS2SBiddingBean.Resp> answer = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();

        // The arguments are an app id, a slot tag id, a buyer id and an IP address string; the
        // first three are read back from the parsed request below.
        GdtBidClient.getInstance().requestBid("app-1", "tag-9", "buyer-3", "10.0.0.1",
                new ResultCallback2<GDTS2SBiddingBean.Resp>() {
                    @Override
                    public void onSuccess(GDTS2SBiddingBean.Resp resp) {
                        // Either callback ends the wait loop: a reply sets the answer, a failure
                        // sets the error text.
                        answer.set(resp);
                    }

                    @Override
                    public void onError(String message) {
                        error.set(String.valueOf(message));
                    }
                });

        // Polls for up to 10 s until a callback has fired; idling the main looper lets the
        // response delivery run.
        long until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (answer.get() == null && error.get() == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // The error is checked first, so a failed call shows its message rather than just a
        // missing answer.
        assertEquals(null, error.get());
        assertNotNull(answer.get());
        // The first request received is the bid, and family "protobuf" marks how the server read
        // its body.
        SdkServer.Received received = server.getReceived().get(0);
        assertEquals("protobuf", received.family);
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.parseFrom(received.body);
        assertEquals("app-1", req.getApp().getId());
        assertEquals("tag-9", req.getImp(0).getTagid());
        assertEquals("buyer-3", req.getExt().getBuyerId());
        // Only a positive width is required, since the client fills the device size in itself.
        assertTrue(req.getDevice().getW() > 0);
    }

    @Test
    public void aFailedCsjBidEndsTheLoadFailed() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("csj-unit");
        List<String> events = new ArrayList<>();
        // The WaterfallTest listener records load outcomes as strings; a fresh SlotState keeps
        // this loader apart from others.
        BiddingAdapter loader = new AdLoaderForType31(RuntimeEnvironment.getApplication(), null, item,
                WaterfallTest.listener(events), new SlotState(), "pos-csj");

        // A failure code and message are handed straight in; idling the main looper then runs the
        // failure delivery before the checks.
        loader.reportResult("510", "no bid");
        ShadowLooper.idleMainLooper();

        assertFalse(loader.isLoadSuccess());
        // Exactly one "failed" and no success event.
        assertEquals(List.of("failed"), events);
    }
}
