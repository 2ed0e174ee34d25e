package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sdkserver.SdkServer;

/** A file download the web page asks for (WebBridgeApi over the download library). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.fentenex.ybcz.YbczApplication.class) // the app's start, as the manifest names it
public class WebDownloadTest {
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
    public void fileDownloadFromThePageReportsStartThenCompletionToThePage() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        java.util.List<String> progress = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.util.concurrent.atomic.AtomicReference<String> done = new java.util.concurrent.atomic.AtomicReference<>();
        wendu.dsbridge.CompletionHandler completion = new wendu.dsbridge.CompletionHandler() {
            @Override public void complete(String retValue) { done.set(retValue); }
            @Override public void setProgressData(String value) { progress.add(value); }
        };

        // the page's arguments are read under hidden (empty) names: the address stands under that name
        WebBridgeApi.downloadFile(new JSONObject().put("", server.getUrl() + "/files/a.bin"), completion);

        assertTrue(SessionTest.runUntil(() -> done.get() != null));
        assertEquals("GET", server.getReceived().get(0).method);
        assertEquals("/files/a.bin", server.getReceived().get(0).path);
        assertEquals(1, progress.size()); // the start state, before any byte
        // the file's name and folder are read under the same hidden name as the address, so they hold its slashes
        // and the file can't be written: the page hears the failure state
        assertTrue(done.get().contains("-1"));
    }
}
