/*
 * Checks two rules with plain assertions. The first is the retry delay a high-eCPM pool computes
 * from its minimum duration, maximum duration and step count. The second is that the bid store
 * returns a bid only if it was recorded less than a day before the lookup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the pools and the bid store keep. */
@RunWith(RobolectricTestRunner.class)
public class PoolRulesTest {

    /**
     * The durations are set in seconds and the delays come back in milliseconds, so a 10 here is
     * expected as 10_000.
     */
    @Test
    public void highEcpmPoolRetryDelayGrowsLinearlyFromMinToMaxAndStaysAtMax() {
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem pool = new HighEcpmPositionConfigBean.HighEcpmPositionConfigItem();
        pool.minDuration = 10;
        pool.maxDuration = 40;
        pool.stepCount = 4;

        // With min 10, max 40 and 4 steps, the expected delays rise by 10 s per attempt: attempt 1
        // is 10 s, attempt 2 is 20 s and attempt 4 is 40 s.
        assertEquals(10_000, HighEcpmPositionManager.computeRetryDelay(1, pool));
        assertEquals(20_000, HighEcpmPositionManager.computeRetryDelay(2, pool));
        assertEquals(40_000, HighEcpmPositionManager.computeRetryDelay(4, pool));
        // Attempt 9 is past the step count, and its delay is held at the 40 s maximum instead of
        // growing further.
        assertEquals(40_000, HighEcpmPositionManager.computeRetryDelay(9, pool));
    }

    @Test
    public void bidStoreKeepsABidForADayOnly() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
        // the store's id and keys are hidden strings (""), which other components' stores share in one test run
        MmkvStore.openStore("").clearAll();
        // The store is emptied before this line, so the lookups below only see the two bids
        // recorded here.
        BidRecordStore store = BidRecordStore.getInstance();
        long now = System.currentTimeMillis();

        store.recordBid(true, "run-1", "aux-1", "gdt", "unit-1", 1, 3.5, "s2s", false, now);
        // This bid is timestamped 25 hours back, past the one-day limit. The sixth argument is the
        // key getBidInfo looks up, so position 2 finds nothing while position 1 does.
        store.recordBid(true, "run-1", "aux-2", "gdt", "unit-2", 2, 3.5, "s2s", false, now - 25 * 60 * 60 * 1000L);

        assertNotNull(store.getBidInfo(1, true));
        assertNull(store.getBidInfo(2, true));
    }
}
