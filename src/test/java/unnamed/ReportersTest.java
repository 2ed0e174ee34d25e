/*
 * Checks that the reporter classes send their events through SensorsData under Robolectric. Each
 * event is read back from what the SDK logs under the "SA.SensorsDataAPI" tag, not from network
 * traffic. Each test turns data collection on first, then clears ShadowLog so that only the events
 * of the call under test are counted. The funnel test also depends on static state kept in
 * AnalyticsReporter2 (lastStage and the stages already sent), so its order of calls matters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.tencent.mmkv.MMKV;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportersTest {

    @Test
    public void adPositionEventGoesToSensorsDataWithTheEventLast() throws Exception {
        // The SDK starts against a local URL; the test reads the event only from the log, never
        // from that server.
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(), new SAConfigOptions("http://127.0.0.1/sa"));
        collectAsAfterTheLaunchersFirstShowing();
        // Clearing here drops the log lines of the SDK start, so the count below sees only the
        // reported event.
        ShadowLog.clear();

        EventReporter3.reportAdEvent("position-1", "shown", "sub");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SA.SensorsDataAPI");
        // One log line means the ad event is tracked exactly once.
        assertEquals(1, logs.size());
        // The log message is the tracked event as JSON, and "type" is "track" for a custom event.
        JSONObject event = new JSONObject(logs.get(0).msg);
        assertEquals("track", event.getString("type"));
        // the property names are hidden strings (all ""), so the event's own name, put last, is the value kept
        assertTrue(event.getJSONObject("properties").toString().contains("shown"));
    }

    @Test
    public void anSdkEventReportedThroughEventReporter5GoesToSensorsData() throws Exception {
        collectAsAfterTheLaunchersFirstShowing(); // the app's start has set SensorsData up
        ShadowLog.clear();

        // Code 7 with its message: the properties below carry "reportError" as the type and the
        // message unchanged.
        EventReporter5.reportError(7, "no fill");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SA.SensorsDataAPI");
        assertEquals(1, logs.size());
        JSONObject properties = new JSONObject(logs.get(0).msg).getJSONObject("properties");
        assertEquals("reportError", properties.getString("type"));
        assertEquals("no fill", properties.getString("message"));
    }

    @Test
    public void startupFunnelDefersTheFinishUntilTheStartAndReportsEachStageOnce() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(), new SAConfigOptions("http://127.0.0.1/sa"));
        collectAsAfterTheLaunchersFirstShowing();
        ShadowLog.clear();

        // A finish before any start is held back, so nothing is logged yet.
        AnalyticsReporter2.reportFinish();
        assertEquals(0, ShadowLog.getLogsForTag("SA.SensorsDataAPI").size());

        // The start sends its own stage and then the deferred finish, hence two log lines, leaving
        // lastStage at STAGE_7_0.
        AnalyticsReporter2.reportStartWithFlag();
        assertEquals(2, ShadowLog.getLogsForTag("SA.SensorsDataAPI").size());
        assertEquals(AnalyticsReporter2.STAGE_7_0, AnalyticsReporter2.lastStage, 0f);

        // A second start and a second finish add nothing, because each stage is reported once, so
        // the count stays at two.
        AnalyticsReporter2.reportStartWithFlag();
        AnalyticsReporter2.reportFinish();
        assertEquals(2, ShadowLog.getLogsForTag("SA.SensorsDataAPI").size());
    }

    /**
     * The app's start sets SensorsData up with collection off; the launcher's first showing turns it on, as
     * AppInitializer.startOnce does (not called here: its other steps write prefs under the same hidden key).
     */
    private static void collectAsAfterTheLaunchersFirstShowing() {
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }
}
