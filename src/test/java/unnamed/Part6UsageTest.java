package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Part6UsageTest {

    @Test
    public void eachUseIsCountedForTodayAndInTotalAndKept() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // the device clock (DateUtils.isToday reads it) set to the wall time the code stamps records with
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        UsageRecord before = UsageStats.INSTANCE.loadStats();
        int today = before == null ? 0 : before.getTodayCount();
        int total = before == null ? 0 : before.getTotalCount();
        long start = System.currentTimeMillis();

        UsageStats.INSTANCE.recordUsage();
        UsageStats.INSTANCE.recordUsage();

        UsageRecord after = UsageStats.INSTANCE.loadStats();
        assertEquals(today + 2, after.getTodayCount());
        assertEquals(total + 2, after.getTotalCount());
        assertTrue(after.getLastTime() >= start);
    }
}
