/*
 * Checks three parts of event statistics under Robolectric. StatUploader packs saved Stat records
 * into JSON requests and hands them to the sink it was built with. AnalyticsManager and
 * StatsReporter2 hold events while PrivacyManager reports consent as pending. ConfigStore2 keeps
 * the server's daily ad stats as raw text and parses it back into DailyAdStats. MMKV must be
 * initialised before ConfigStore2 is used.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.statistics.cache.repository.Stat;
import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    @Test
    public void aBatchOfSavedEventsIsUploadedAsOneRequestAndAnEmptyBatchNotAtAll() throws Exception {
        List<JSONObject> sent = new ArrayList<>();
        // The sink is sent::add, so each request the uploader makes becomes one JSONObject in
        // sent, and the list's size counts requests.
        StatUploader uploader = new StatUploader(sent::add);
        Stat first = StatUtils.createStat("open", new JSONObject().put("page", "home"));
        Stat second = StatUtils.createStat("click", null);

        // An empty batch must make no request at all, so sent stays at 0.
        uploader.reportStats(new ArrayList<>());
        assertEquals(0, sent.size());

        // Two events give a single request, which shows that the uploader batches rather than
        // sending once per event.
        uploader.reportStats(Arrays.asList(first, second));
        assertEquals(1, sent.size());
        // the payload's key names are hidden strings (all ""): one list holding one entry per event
        JSONArray events = sent.get(0).getJSONArray("");
        assertEquals(2, events.length());
        // createStat has to give each Stat a non-null session id, and the two calls here must get
        // different ids.
        assertTrue(first.sessionId != null && !first.sessionId.equals(second.sessionId));
    }

    @Test
    public void eventsReportedWhileConsentIsPendingAreHeldAndSentOnceItIsGiven() throws Exception {
        // A copy-on-write list, because the filter may add to it from a background thread while
        // the test thread reads its size.
        List<JSONObject> tracked = new CopyOnWriteArrayList<>();
        // AnalyticsManager's filter sees each event it is handed; true keeps it from the store (its SQL is hidden)
        AnalyticsManager.getInstance(RuntimeEnvironment.getApplication()).initWithConfig((name, data) -> tracked.add(data));
        StatsReporter2 stats = StatsReporter2.getInstance(RuntimeEnvironment.getApplication());
        PrivacyManager.getInstance().setAgreed(true, false); // consent pending (nothing in the code sets this)

        stats.reportSingle("before-consent");
        stats.reportSingle("also-before-consent");
        // A fixed 300 ms wait gives any background send time to happen, so an empty list means
        // both events were held.
        Thread.sleep(300);
        assertEquals(0, tracked.size());

        PrivacyManager.getInstance().setAgreed(false, false);
        // Polls for at most 100 × 50 ms = 5 s and stops as soon as both held events have reached
        // the filter.
        for (int i = 0; i < 100 && tracked.size() < 2; i++) Thread.sleep(50);
        assertEquals(2, tracked.size());
        // Checks that the second held event arrived too, and not just the first.
        assertTrue(tracked.toString().contains("also-before-consent"));
    }

    @Test
    public void dailyAdStatsFromTheServerAreKeptAndReadBackAndBadTextReadsAsNone() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // realtimeAllArpu is sent as a string and read back as one. dataTime is beyond int range,
        // so the field must hold a long.
        ConfigStore2.saveRawConfig("{\"splashShowCount\":3,\"realtimeAllArpu\":\"1.5\",\"todayRewardVideoFinishCount\":2,\"dataTime\":1700000000000}");

        DailyAdStats stats = ConfigStore2.loadConfig();
        assertEquals(3, stats.splashShowCount);
        assertEquals("1.5", stats.realtimeAllArpu);
        assertEquals(2, stats.todayRewardVideoFinishCount);
        assertEquals(1700000000000L, stats.dataTime);

        // Text that is not JSON makes loadConfig return null instead of throwing.
        ConfigStore2.saveRawConfig("not json");
        assertNull(ConfigStore2.loadConfig());
    }
}
