/*
 * Exercises three helpers that AdWrapper builds on. InitGate runs queued work for the placement
 * holding it and defers other placements until release. ShowCountCache moves today's per-type show
 * counts to a new day while keeping the running totals. TargetKey built from holders compares by
 * label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The gates, counters and ad-stack keys AdWrapper's load and show rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdWrapperTest {

    @Test
    public void initGateHoldsOtherPlacementsUntilTheActiveOneIsReleased() {
        InitGate gate = InitGate.getInstance();
        List<String> ran = new ArrayList<>();

        // While splash holds the gate, its own task runs on the main looper but reward's waits;
        // releasing splash lets reward run, after splash.
        gate.acquire("splash");
        gate.runWhenReady("splash", () -> ran.add("splash"));
        gate.runWhenReady("reward", () -> ran.add("reward"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("splash"), ran);

        gate.release("splash");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("splash", "reward"), ran);
    }

    @Test
    public void showCountCacheStartsANewDayButKeepsTheTotal() throws Exception {
        ShowCountCache.ShowCountData stored = new ShowCountCache.ShowCountData();
        // A creationTime two days back makes the stored counts belong to an earlier day.
        stored.creationTime = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        stored.todayTypeShowCounts = new ConcurrentHashMap<>();
        stored.todayTypeShowCounts.put("reward", 3);
        stored.totalTypeShowCounts = new ConcurrentHashMap<>();
        stored.totalTypeShowCounts.put("reward", 5);
        MmkvManager.getInstance().getStore("").encode("", JSON.toJSONString(stored));

        ShowCountCache cache = ShowCountCache.getInstance();
        Field loaded = ShowCountCache.class.getDeclaredField("cache");
        loaded.setAccessible(true);
        loaded.set(cache, null); // an earlier test's show left its counts in memory: the store is read afresh
        // One show on a new day resets today's reward count from 3 and then adds 1, giving 1,
        // while the total goes from 5 to 6.
        cache.recordShow("reward");

        assertEquals(1, cache.getTodayShowCount("reward"));
        assertEquals(6, cache.getTotalShowCount("reward"));
        // A type that was never shown reads 0 rather than failing.
        assertEquals(0, cache.getTodayShowCount("splash"));
    }

    @Test
    public void twoPageKeysOfOneLabelAreOneKeyInAHashSet() {
        TargetKey.Holder first = new TargetKey.Holder();
        first.label = "page";
        TargetKey.Holder second = new TargetKey.Holder();
        second.label = "page";
        Set<TargetKey> keys = new HashSet<>();
        // Two distinct holders with the same label give equal keys with equal hashes, so the set
        // keeps one and still finds the second.
        keys.add(TargetKey.ofHolder(first));
        keys.add(TargetKey.ofHolder(second));
        assertEquals(1, keys.size());
        assertTrue(keys.contains(TargetKey.ofHolder(second)));
    }
}
