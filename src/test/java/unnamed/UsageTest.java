/*
 * Checks that each pause of MainActivity adds one use to both today's and the total count that
 * UsageStats keeps, and stamps the last-use time. The counts are read before the pauses (a missing
 * record counts as 0), so earlier records in the store do not matter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UsageTest {

    @Test
    public void eachPauseOfTheLauncherIsAUseCountedForTodayAndInTotalAndKept() {
        // the device clock (DateUtils.isToday reads it) set to the wall time the code stamps records with
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        UsageRecord before = UsageStats.INSTANCE.loadStats();
        int today = before == null ? 0 : before.getTodayCount();
        int total = before == null ? 0 : before.getTotalCount();
        long start = System.currentTimeMillis();

        // Two pauses, so both counts must rise by exactly 2.
        launcher.pause().resume().pause();

        UsageRecord after = UsageStats.INSTANCE.loadStats();
        assertEquals(today + 2, after.getTodayCount());
        assertEquals(total + 2, after.getTotalCount());
        assertTrue(after.getLastTime() >= start);
    }
}
