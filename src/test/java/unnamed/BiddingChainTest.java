package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A bidding position's config goes through the slot
 * to AdPositionLoader, which builds its bid list (a BiddingAdLoader2 with one Baidu reward loader per bid config,
 * from the registered source and its factory) ahead of the config's levels; the round starts the bidders, hears the SDK
 * stand-in's answers, and the highest bid becomes the wrapper's ad (the app hears it once) while the losers get the
 * bid-loss notice.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingChainTest {
    /** Every loader the Baidu factory made for the position, in the order of its bid configs. */
    static final List<AdLoader> made = new ArrayList<>();

    /** Baidu's loader factory (AdLoaderFactory2), handed the source under its own hidden name, the one it checks. */
    public static class RecordedBaiduLoaders implements AdLoaderProvider {
        @Override
        public AdLoader createLoader(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                                     AdListener2 listener, SlotState slotState, String positionId) {
            AdLoader loader = AdLoaderFactory2.createLoader(context, new AdInitializer(), item, listener, slotState, positionId);
            made.add(loader);
            return loader;
        }
    }

    private static PositionConfigBean.PositionConfigItem bid(String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(WrapperChainTest.NamedBaidu.NAME);
        item.setAdType(6);
        item.setAdId(adId);
        item.setThirdEcpm(ecpm);
        return item;
    }

    @Before
    public void startApp() {
        made.clear();
        WaterfallTest.startWithNetwork(RecordedBaiduLoaders.class);
    }

    /** Loads a bidding position with the bid configs (through its slot alone) and runs the round for less than the chain's own load timeout. */
    private void bidRound(PositionConfigBean.PositionConfigItem... bids) {
        PositionConfigBean config = new PositionConfigBean();
        config.setBidStrategyType(1);
        config.setBidConfigs(new ArrayList<>(List.of(bids)));
        // a cached config with no waterfall items: the bid list is the whole chain (a fresh one asks the server after)
        config.setConfigFromCache(true);
        config.setAdConfig(new ArrayList<>());
        AdSlot3 slot = new AdSlot3(RuntimeEnvironment.getApplication(), new StringHolder("pos-bid"));
        slot.setConfig(config, 0, 0);
        AdChainNode chain = slot.getConfig();
        assertTrue(chain instanceof BiddingAdLoader2);

        // Only the bidders' answers can end the round this early; then the chain's worker thread settles it.
        ShadowLooper.idleMainLooper(((BiddingAdLoader2) chain).loadTimeout / 2, TimeUnit.MILLISECONDS);
        for (Looper worker : ShadowLooper.getAllLoopers()) {
            if (worker != Looper.getMainLooper() && worker.getThread().isAlive()) {
                shadowOf(worker).idle();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theHighestBidBecomesTheWrappersAdTheAppHearsOnceAndItShows() throws Exception {
        PositionConfigBean config = new PositionConfigBean();
        config.setBidStrategyType(1);
        config.setBidConfigs(new ArrayList<>(List.of(bid("bid-low", 20), bid("bid-high", 50))));
        PositionConfigBean.PositionConfigItem levelHigh = bid("unit-30", 30);
        levelHigh.setPriorityS(1);
        PositionConfigBean.PositionConfigItem levelLow = bid("unit-10", 10);
        levelLow.setPriorityS(2);
        config.setAdConfig(new ArrayList<>(List.of(levelHigh, levelLow)));
        WaterfallTest.position("pos-bid-wrapper", config);
        List<String> events = new ArrayList<>();
        AdWrapper wrapper = WaterfallTest.wrapper("pos-bid-wrapper", events);

        WaterfallTest.loadAndWaitOut(wrapper, events);
        assertEquals(List.of("loaded"), events);
        assertTrue(wrapper.isReady());
        assertEquals("bid-high", wrapper.getAdInfo().getPlacementId());

        WaterfallTest.show(wrapper);
        assertEquals(List.of("loaded", "showed"), events);
    }

    @Test
    public void aBiddingPositionsPriorityNodeTakesItsBidders() {
        PositionConfigBean config = new PositionConfigBean();
        config.setBidStrategyType(1);
        PositionConfigBean.PositionConfigItem item = bid("bid-node", 30);
        item.setPriorityS(1);
        config.setAdConfig(new ArrayList<>(List.of(item)));
        AdSlot3 slot = new AdSlot3(RuntimeEnvironment.getApplication(), new StringHolder("pos-bid-node"));
        slot.setConfig(config, 0, 0);

        assertTrue(slot.getConfig() instanceof AdLoaderImpl);
        assertEquals(1, slot.getConfig().size());
    }

    @Test
    public void theLosersGetTheBidLossNotice() throws Exception {
        bidRound(bid("bid-low", 20), bid("bid-high", 50));

        assertTrue(biddingResult(made.get(0)).startsWith("loss:"));
        assertFalse(String.valueOf(biddingResult(made.get(1))).startsWith("loss:"));
    }

    /** What the Baidu reward loader told its SDK ad (the stand-in) of the bid: "win:…", "loss:…" or null. */
    private static String biddingResult(AdLoader loader) throws Exception {
        Field ad = RewardVideoAdapter.class.getDeclaredField("rewardVideoAd");
        ad.setAccessible(true);
        Field result = Class.forName("com.baidu.mobads.sdk.api.StandInAd").getDeclaredField("biddingResult");
        result.setAccessible(true);
        return (String) result.get(ad.get(loader));
    }
}
