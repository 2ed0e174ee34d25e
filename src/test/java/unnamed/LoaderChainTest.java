package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The loader chain of a position: AdSlot3 asks AdPositionLoader.loadAdChain for one loader per config
 * item from the ad source the item names, one node per priority, and the item filters (minimum eCPM,
 * today's show limit) drop what may not load. Platform keys are hidden (""), so the source list names the platform ""
 * and every item matches it; the debug platform switch never blocks an empty platform name. A ChainedAdLoader whose
 * loader answers after its start tells its listener only that answer. A destroyed AdLoadController3 hears no later
 * load timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class LoaderChainTest {

    private static PositionConfigBean.PositionConfigItem item(int priority, int adType, Double thirdEcpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdType(adType);
        item.setPriorityS(priority);
        item.setThirdEcpm(thirdEcpm);
        return item;
    }

    @Test
    public void chainHasANodePerPriorityWithTheLoadersThatPassTheFilters() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        MmkvManager.getInstance().init();
        ClassRegistrar.registerAll();
        ClassMappingRegistry.registerMappings();
        AppBootstrap.start(AdSdkInitializer.getInstance().initSdk(new AdRequest3()));
        // the ad sources' app ids as the position manager stores them once decrypted (store and key are hidden: "")
        MmkvStores.getMmkv("").encode("", "[{\"platform\":\"\",\"appId\":\"app-1\"}]");
        AdSourceManager2.reload();
        AdSourceLoader.getInstance().loadAllConfigs();
        AdStatsStore.getInstance().recordEvent("p2b-chain-shows");

        PositionConfigBean config = new PositionConfigBean();
        config.setAdPositionType(1);
        config.setBidEcpmLimit(10);
        config.setEcpmLimit(0);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item(1, 1, 20d));
        items.add(item(1, 1, 5d));                           // below the position's minimum eCPM
        PositionConfigBean.PositionConfigItem shown = item(1, 1, 30d);
        shown.setRecordShowCountKey("p2b-chain-shows");
        shown.setMaxShowCount(1);                            // shown once today already
        items.add(shown);
        items.add(item(1, 2, 40d));                          // a type the source builds no loader for
        items.add(item(2, 1, 15d));
        config.setAdConfig(items);

        AdSlot3 slot = new AdSlot3(app, new StringHolder("p2b-chain"));
        slot.setConfig(config, 0, 0);
        AdChainNode first = slot.getConfig();
        assertNotNull(first);
        assertEquals(1, first.size());
        assertEquals(1, first.getParentChain().size());
        assertNull(first.getParentChain().getParentChain());
    }

    @Test
    public void aChainedLoaderWhoseLoaderAnswersAfterItsStartReportsOnlyThatAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        MmkvManager.getInstance().init();
        List<String> events = new ArrayList<>();
        NavItem host = new NavItem();
        host.setMeta(new AdSlot3(app, new StringHolder("p2b-chained")));
        host.setBadge(new AdErrorListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }
        });
        host.setContext(app);
        host.setConfig(new SlotState());
        AdLoader loader = new AdLoader(app, null, item(1, 1, 20d), null, new SlotState(), "p2b-chained") {
            @Override
            protected void loadAd() {
            }
        };
        ChainedAdLoader chain = ChainedAdLoader.create(host, loader);

        // as AdChainNode starts a loader: its load starts, then the chain hears of the start
        loader.startLoad();
        chain.onLoaderStart(loader);
        ShadowLooper.idleMainLooper();
        loader.onLoadSuccess();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void aDestroyedPrimaryAndBackupControllerHearsNoLaterLoadTimeout() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
        List<String> events = new ArrayList<>();
        AdLoadController3 controller = new AdLoadController3();
        controller.setFallbackListener(new AdLoadController3.FallbackListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdExpired() { events.add("expired"); }
            @Override public void onFallbackRequested() { events.add("fallback"); }
            @Override public void onVisibilityChanged(boolean isLiveAd) { }
            @Override public void onAdShown() { }
            @Override public void onAdDismissed() { }
        });

        controller.startLoad();
        controller.destroy();
        // past the load timeout (RemoteConfig's delay, 12 s by default)
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);

        assertEquals(List.of(), events);
    }
}
