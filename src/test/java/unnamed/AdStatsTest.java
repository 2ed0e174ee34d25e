/*
 * Checks AdStatsStore's counters. Shows are counted per position for today and also saved through
 * PositionConfigCache together with the time today's count began. Load requests are counted per ad
 * type, taken from the loader's config item.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdStatsStore's per-day show counts of the ad positions (ImpressionLimiter caps by them). */
@RunWith(RobolectricTestRunner.class)
public class AdStatsTest {

    @Test
    public void eachShowOfAPositionIsCountedForTodayAndSavedUnderTodaysSlot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        MmkvManager.getInstance().init();
        AdStatsStore store = AdStatsStore.getInstance();
        // The nanoTime suffix gives a position that nothing has counted before, so its count
        // starts at 0 in this shared singleton.
        String position = "pos-" + System.nanoTime();

        store.recordEvent(position);
        store.recordEvent(position);
        // A null position is ignored: after three calls the count is still 2.
        store.recordEvent(null);
        assertEquals(2, store.getCount(position));
        // Counts are kept per exact position name, so a name never recorded reads 0.
        assertEquals(0, store.getCount(position + "-other"));

        // kept for the next start in the background, with the time today's counting began
        long end = System.currentTimeMillis() + 10_000;
        PositionConfigCache.PositionStats saved = PositionConfigCache.loadStats();
        // The saved stats can appear later than the in-memory count, so the test reloads every 10
        // ms for up to 10 seconds until the stored count is 2.
        while (!Integer.valueOf(2).equals(saved.adPositionShowCounts.get(position)) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            saved = PositionConfigCache.loadStats();
        }
        assertEquals(Integer.valueOf(2), saved.adPositionShowCounts.get(position));
        // The saved createdAt must fall in the same time slot as now, as judged by
        // TimeUtil.isSameTimeSlot.
        assertTrue(TimeUtil.isSameTimeSlot(System.currentTimeMillis(), saved.createdAt));
    }

    @Test
    public void aLoadWhoseLoaderHasNoAdSourceIsCountedForItsType() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(3);
        // An anonymous AdLoader with an empty loadAd and a null source; recordAdLoad counts it
        // under its item's ad type 3.
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, new SlotState(), "pos-stats") {
            @Override
            protected void loadAd() {
            }
        };
        AdStatsStore store = AdStatsStore.getInstance();
        // The count is read first because the store is shared, so earlier tests may have raised
        // it; only the increase of 1 is checked.
        int before = store.getRequestCount(3);

        store.recordAdLoad(loader);
        assertEquals(before + 1, store.getRequestCount(3));
    }
}
