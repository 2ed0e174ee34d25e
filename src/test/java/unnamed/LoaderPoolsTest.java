/*
 * The network tests start through WaterfallTest.startWithNetwork with WrapperChainTest's Baidu
 * loaders. They register a config under a position name, then load through an AdWrapper or AdSlot3
 * whose listener records its callbacks as strings. The ranking tests compare AdPriority and
 * PrioritizedAdLoader instances directly, with eCPMs set equal. The risk-list test reaches
 * AbnormalParamLoader's private buildPlatformMap through reflection. Except for the two ranking
 * tests, which share pos-rank, each test uses its own position name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * A loaded ad its slot lets go unshown waits in the position's
 * reuse pool (LoaderCache.getDefaultLogger()); the next load of the position, whose unit the network cannot fill, is
 * served that ad (AdChainNode.tryFill) when the position's config enables the pool, and shows it. At equal eCPM a pooled
 * ad wins over a replacement loader that has none.
 */
@RunWith(RobolectricTestRunner.class)
public class LoaderPoolsTest {

    /**
     * This builds a one-unit position of the given ad type and unit id. setEnableCache(true) is
     * what lets that position draw on the reuse pool.
     */
    private static PositionConfigBean pooledPosition(int adType, String adId) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(List.of(WaterfallTest.unit(1, adType, adId))));
        config.setEnableCache(true);
        return config;
    }

    @Test
    public void theNextLoadOfThePositionIsServedTheAdAnotherSlotLetGoUnshownAndShowsIt() throws Exception {
        WaterfallTest.startWithNetwork(WrapperChainTest.NamedBaiduLoaders.class);
        WaterfallTest.position("pos-pool", pooledPosition(6, "7311006"));
        List<String> firstEvents = new ArrayList<>();
        // The first wrapper loads the type 6 unit. Its events go to a separate list from those of
        // the next wrapper.
        AdWrapper first = WaterfallTest.wrapper("pos-pool", firstEvents);
        WaterfallTest.load(first::load, firstEvents);

        // its page goes to the background: the slot lets its unshown ad go; the position's unit becomes one with no fill
        first.onActivityPause(Robolectric.buildActivity(Activity.class).get());
        // The same position name is registered again with the type 7 unit, so any ad the next
        // wrapper holds can only come from the pool.
        WaterfallTest.position("pos-pool", pooledPosition(7, "7311007"));
        List<String> nextEvents = new ArrayList<>();
        AdWrapper next = WaterfallTest.wrapper("pos-pool", nextEvents);
        // A single "loaded" together with isReady shows that the next wrapper took the pooled ad.
        WaterfallTest.loadAndWaitOut(next, nextEvents);
        assertEquals(List.of("loaded"), nextEvents);
        assertTrue(next.isReady());

        WaterfallTest.show(next);
        assertEquals(List.of("loaded", "showed"), nextEvents);
        // After the show, the pool no longer returns a reusable ad for pos-pool, so showing used
        // up the pooled entry.
        assertNull(AdPools.getReuseManager().findReusable("pos-pool", "pos-pool", 0, false));
    }

    @Test
    public void theRequestThatStartsAQueuedLoadAndTheOneWaitingForItBothHearItLoaded() throws Exception {
        WaterfallTest.startWithNetwork(WrapperChainTest.NamedBaiduLoaders.class);
        WaterfallTest.position("pos-queue", WaterfallTest.unit(1, 6, "7311006"));
        Application app = RuntimeEnvironment.getApplication();
        List<String> firstEvents = new ArrayList<>();
        List<String> nextEvents = new ArrayList<>();
        AdSlot3 first = new AdSlot3(app, new StringHolder("pos-queue"), new SlotState(), WaterfallTest.listener(firstEvents));
        AdSlot3 next = new AdSlot3(app, new StringHolder("pos-queue"), new SlotState(), WaterfallTest.listener(nextEvents));

        // Both slots are enqueued for one position inside the load step, and the wait is on the
        // later slot's events. Each slot must hear "loaded" exactly once.
        WaterfallTest.load(() -> {
            AdLoadQueue.getInstance().enqueue("pos-queue", first);
            AdLoadQueue.getInstance().enqueue("pos-queue", next);
        }, nextEvents);

        assertEquals(List.of("loaded"), firstEvents);
        assertEquals(List.of("loaded"), nextEvents);
    }

    @Test
    public void twoLoadersOfEqualEcpmRankEquallyWhicheverIsComparedFirst() {
        Application app = RuntimeEnvironment.getApplication();
        PositionConfigBean.PositionConfigItem item = WaterfallTest.unit(1, 1, "7311001");
        item.setThirdEcpm(20d);
        // Both loaders are built from the very same item, so their eCPM and config match.
        // compareTo must then give 0 in both directions, as a sorted set needs.
        AdPriority one = new AdPriority(new ExpressAdLoader(app, null, item, null, new SlotState(), "pos-rank"));
        AdPriority other = new AdPriority(new ExpressAdLoader(app, null, item, null, new SlotState(), "pos-rank"));

        assertEquals(0, one.compareTo(other));
        assertEquals(0, other.compareTo(one));
    }

    @Test
    public void aPooledLoaderOfEqualEcpmIsFoundAgainInItsPool() {
        Application app = RuntimeEnvironment.getApplication();
        AdLoader ready = new ExpressAdLoader(app, null, WaterfallTest.unit(0, 1, "7311001"), null, new SlotState(), "pos-rank");
        AdLoader queued = new ExpressAdLoader(app, null, WaterfallTest.unit(1, 1, "7311002"), null, new SlotState(), "pos-rank");
        ready.setEcpm(20d);
        queued.setEcpm(20d);
        // Both loaders have eCPM 20 but differ in priority and unit id, so any tie-break must
        // still give a consistent order.
        PrioritizedAdLoader pooledReady = PrioritizedAdLoader.createNow(ready);
        // the pool's set (LoaderCache) finds its entries through their order
        ConcurrentSkipListSet<PrioritizedAdLoader> pool = new ConcurrentSkipListSet<>();
        // The set finds its members through compareTo alone. If the two equal-eCPM entries were
        // ordered inconsistently, contains could miss pooledReady.
        pool.add(pooledReady);
        pool.add(PrioritizedAdLoader.createNow(queued));

        assertTrue(pool.contains(pooledReady));
    }

    /** The server's risk list (AbnormalParamLoader): an entry without a platform name is passed over, the others are mapped. */
    @Test
    public void aRiskEntryWithoutAPlatformNameIsPassedOverAndTheOthersAreMapped() throws Exception {
        AbnormalParamResp.AbnormalParam unnamedEntry = new AbnormalParamResp.AbnormalParam();
        AbnormalParamResp.AbnormalParam csj = new AbnormalParamResp.AbnormalParam();
        csj.setPlatform("CSJ");
        // buildPlatformMap is private and static, which is why it is looked up with
        // getDeclaredMethod, made accessible and invoked with a null receiver.
        Method buildPlatformMap = AbnormalParamLoader.class.getDeclaredMethod("buildPlatformMap", List.class);
        buildPlatformMap.setAccessible(true);

        // The map is keyed by the lower-cased platform name, so "CSJ" is found under "csj". The
        // entry with no platform set adds no key.
        Map<?, ?> map = (Map<?, ?>) buildPlatformMap.invoke(null, List.of(unnamedEntry, csj));

        assertEquals(1, map.size());
        assertSame(csj, map.get("csj"));
    }

    @Test
    public void aPooledAdOfEqualEcpmIsChosenOverAReplacementThatHasNoAd() throws Exception {
        WaterfallTest.startWithNetwork(WrapperChainTest.NamedBaiduLoaders.class);
        // a position whose unit has no fill, with the pools the server names for it
        PositionConfigBean config = pooledPosition(7, "7311007");
        config.setAdPoolId("pool-tie");
        config.setModuleId("module-tie");
        WaterfallTest.position("pos-tie", config);
        Application app = RuntimeEnvironment.getApplication();
        // This anonymous loader reports success from loadAd at once, so startLoad leaves it
        // holding an ad without going to the network.
        AdLoader pooled = new AdLoader(app, null, WaterfallTest.unit(1, 6, "7311006"), null, new SlotState(), "pos-tie") {
            @Override
            protected void loadAd() {
                onLoadSuccess();
            }
        };
        pooled.setEcpm(20d);
        pooled.setExpireTime(30);
        pooled.startLoad();
        ((LoaderCache) LoaderCache.getDefaultLogger()).addLoader("pos-tie", pooled);
        // the slot's own loader of the same eCPM, still without an ad
        AdLoader replacement = new ExpressAdLoader(app, null, WaterfallTest.unit(1, 6, "7311007"), null, new SlotState(), "pos-tie");
        // The replacement has the same eCPM as the pooled loader but has never loaded. This is the
        // tie the selector must break in favour of the pooled loader.
        replacement.setEcpm(20d);

        // The slot gets the same config, including its pool and module ids, before the selector is
        // asked. The selector must return the pooled loader, not the replacement passed in.
        AdSlot3 slot = new AdSlot3(app, new StringHolder("pos-tie"));
        slot.setConfig(config, 0, 0);
        assertEquals(pooled, AdLoaderSelector.loadAd("pos-tie", slot, replacement, false, true));
    }
}
