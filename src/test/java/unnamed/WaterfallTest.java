package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A position's waterfall (AdSlot3 -> AdPositionLoader, a chain node per priority)
 * falls through a level with no fill to the next, whose ad (a Baidu express ad, type 9) answers some main-loop turns
 * after its load started: the node waits for it the position's give-up time (its config's overTime) and the
 * wrapper hears it loaded. The eCPM list's entries sort by a comparison that holds both ways.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {

    /** Starts the app with one ad network registered under a visible name (every source's own name is hidden, ""). */
    static void startWithNetwork(Class<? extends AdLoaderProvider> loaders) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMMKV.reset();
        AppBootstrap.init(app);
        MmkvManager.getInstance().init();
        ClassRegistrar.registerAll();
        ImageLoaderInit.init(app);
        AppBootstrap.start(AdConfig2.builder().setReportUrl("baidu-app-sid").build());
        AdSourceInfo network = new AdSourceInfo();
        network.name = WrapperChainTest.NamedBaidu.NAME;
        network.initClass = WrapperChainTest.NamedBaidu.class;
        network.loaderClass = loaders;
        AdSourceLoader.registerSourceInfo(network);
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.platform = WrapperChainTest.NamedBaidu.NAME;
        ids.appId = "baidu-app-sid";
        AdSourceManager2.getInstance().getConfigMap().put(WrapperChainTest.NamedBaidu.NAME.toUpperCase(), ids);
        AdSourceLoader.getInstance().loadAllConfigs();
    }

    static PositionConfigBean.PositionConfigItem unit(int priority, int adType, String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(WrapperChainTest.NamedBaidu.NAME);
        item.setPriorityS(priority);
        item.setAdType(adType);
        item.setAdId(adId);
        return item;
    }

    /** Stores the position's config as the config server's answer would. */
    static void position(String positionId, PositionConfigBean.PositionConfigItem... units) throws Exception {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(List.of(units)));
        position(positionId, config);
    }

    static void position(String positionId, PositionConfigBean config) throws Exception {
        boolean[] saved = {false};
        PositionConfigCache.savePositionConfig(positionId, config, () -> saved[0] = true);
        for (int i = 0; i < 250 && !saved[0]; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** A listener that notes what it hears. */
    static AdTimingListener listener(List<String> events) {
        return new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }

            @Override
            public void onAdShowed() {
                events.add("showed");
            }
        };
    }

    /** The ad service's component of the position (ComponentManager.getAdService().createAd builds the same). */
    static AdWrapper wrapper(String positionId, List<String> events) {
        AdRequest request = new AdRequest();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setPlacementId(positionId);
        request.setListener(listener(events));
        return new AdWrapper(request);
    }

    /**
     * Starts a load and lets the main thread (its clock 100 ms on each turn, so the chains' time limits pass) and the ad
     * service's workers run until the listener hears an answer.
     */
    static void load(Runnable start, List<String> events) throws Exception {
        int before = events.size();
        start.run();
        for (int i = 0; i < 250 && events.size() == before; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Loads the wrapper and waits out every time limit of its chain (a second answer would come in that time). */
    static void loadAndWaitOut(AdWrapper wrapper, List<String> events) throws Exception {
        load(wrapper::load, events);
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    static void show(AdWrapper wrapper) {
        wrapper.show(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aLevelWithNoFillFallsThroughToTheNextWhoseAdAnswersLater() throws Exception {
        startWithNetwork(WrapperChainTest.NamedBaiduLoaders.class);
        // the first level's unit has no placement id: the SDK answers "no ad"
        position("pos-wf", unit(1, 9, ""), unit(2, 9, "7311009"));
        List<String> events = new ArrayList<>();
        AdWrapper wrapper = wrapper("pos-wf", events);

        load(wrapper::load, events);

        assertEquals(List.of("loaded"), events);
        assertTrue(wrapper.isReady());
        assertEquals("7311009", wrapper.getAdInfo().getPlacementId());
    }

    @Test
    public void aWaterfallChainsBestUnitBecomesTheWrappersAdAndShows() throws Exception {
        startWithNetwork(WrapperChainTest.NamedBaiduLoaders.class);
        PositionConfigBean config = new PositionConfigBean();
        // a position that does not bid: its bid configs make the waterfall (AdWaterfallLoader) ahead of its one level
        PositionConfigBean.PositionConfigItem noFill = unit(1, 6, "");
        noFill.setThirdEcpm(40d);
        PositionConfigBean.PositionConfigItem waterfallUnit = unit(1, 6, "wf-unit");
        waterfallUnit.setThirdEcpm(35d);
        PositionConfigBean.PositionConfigItem levelUnit = unit(1, 6, "node-unit");
        levelUnit.setThirdEcpm(10d);
        config.setBidConfigs(new ArrayList<>(List.of(noFill, waterfallUnit)));
        config.setAdConfig(new ArrayList<>(List.of(levelUnit)));
        config.setAdPositionType(1);
        position("pos-wf-chain", config);
        List<String> events = new ArrayList<>();
        AdWrapper wrapper = wrapper("pos-wf-chain", events);

        loadAndWaitOut(wrapper, events);
        assertEquals(List.of("loaded"), events);
        assertTrue(wrapper.isReady());
        assertEquals("wf-unit", wrapper.getAdInfo().getPlacementId());

        show(wrapper);
        assertEquals(List.of("loaded", "showed"), events);
    }

    @Test
    public void twoUnitsOfEqualEcpmSortEquallyWhicheverIsComparedFirst() {
        AdCandidate one = new AdCandidate();
        one.item = unit(1, 6, "7311006");
        AdCandidate other = new AdCandidate();
        other.item = unit(1, 6, "7311007");
        AdLoadManager3.EcpmComparator byEcpm = new AdLoadManager3.EcpmComparator();

        assertEquals(0, byEcpm.compare(one, other));
        assertEquals(0, byEcpm.compare(other, one));
    }

    @Test
    public void ecpmEntriesOfDifferentTypesOrPlatformsCompareOppositeWaysRound() {
        EcpmResponse.SeriesEcpm type1 = new EcpmResponse.SeriesEcpm();
        type1.adType = 1;
        EcpmResponse.SeriesEcpm type2 = new EcpmResponse.SeriesEcpm();
        type2.adType = 2;
        EcpmResponse.AdIdEcpm csj = new EcpmResponse.AdIdEcpm();
        csj.adPlatform = "CSJ";
        csj.codeId = "7311001";
        EcpmResponse.AdIdEcpm gdt = new EcpmResponse.AdIdEcpm();
        gdt.adPlatform = "GDT";
        gdt.codeId = "7311001";

        assertEquals(-Integer.signum(type2.compareTo(type1)), Integer.signum(type1.compareTo(type2)));
        assertEquals(-Integer.signum(gdt.compareTo(csj)), Integer.signum(csj.compareTo(gdt)));
    }
}
