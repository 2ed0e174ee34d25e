package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.talratra.guang.base.net.ServerHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import sdkserver.SdkServer;

/** ReportClient2 (AdRequester's reporter) sends its events to the report server. */
@RunWith(RobolectricTestRunner.class)
public class ReportClientTest {
    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        server = SdkServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        ServiceLocator.register(AnalyticsService.class.getCanonicalName(), SdkFacadeImpl.class); // as ClassRegistrar does at the start
        // the paths are hidden (empty) here, so the signed URL is the host and the timestamp: the slash keeps that a path
        System.setProperty(ServerHost.PROPERTY, server.getUrl() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anEventIsPostedToTheReportServerWrappedAsTheRequestLayerSendsIt() throws Exception {
        ReportClient2 client = new ReportClient2(RuntimeEnvironment.getApplication());

        // the reply reaches a listener either way: its charset is a hidden name here, so it reads as a parse error
        CountDownLatch answered = new CountDownLatch(1);
        client.reportEvent(new JSONObject().put("posId", "p-31"), r -> answered.countDown(), e -> answered.countDown());
        assertTrue(awaitOnMainLooper(answered));
        SdkServer.Received event = server.getReceived().get(0);
        assertEquals("POST", event.method);
        assertTrue(event.decodedBody.contains("p-31"));
    }

    /** Volley hands its answers to the main thread: run its looper while waiting. */
    private static boolean awaitOnMainLooper(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (latch.await(50, TimeUnit.MILLISECONDS)) {
                return true;
            }
        }
        return false;
    }
}
