package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Issue 7, job 6 (and issue 8's "an ad type loads and shows through the chain"): AdWrapper loads a reward video
 * position through AdController, the slot, the position's loader chain, the registered Baidu source, its loader
 * factory and the Baidu SDK stand-in, tells its listener, and shows it in the activity (counted by ShowCountCache).
 */
@RunWith(RobolectricTestRunner.class)
public class Part2bWrapperChainTest {

    /**
     * The Baidu source under a visible name: its own name is hidden (""), and AdSourceLoader.registerSourceInfo
     * takes no source without a name.
     */
    public static class NamedBaidu extends AdInitializer {
        static final String NAME = "baidu-named";

        @Override
        public String getPlacementId() {
            return NAME;
        }
    }

    /** Baidu's loader factory (AdLoaderFactory2), handed the source under its own hidden name, the one it checks. */
    public static class NamedBaiduLoaders implements AdLoaderProvider {
        @Override
        public AdLoader createLoader(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                                     AdListener2 listener, SlotState slotState, String positionId) {
            return AdLoaderFactory2.createLoader(context, new AdInitializer(), item, listener, slotState, positionId);
        }
    }

    @Test
    public void rewardVideoLoadsThroughThePositionsChainAndShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMMKV.reset();
        AppBootstrap.init(app);
        MmkvManager.getInstance().init();
        ClassRegistrar.registerAll();
        ImageLoaderInit.init(app);
        AppBootstrap.start(AdConfig2.builder().setReportUrl("baidu-app-sid").build());
        // the network as its Initializer registers it, and its app id as the server's source config names it
        AdSourceInfo baidu = new AdSourceInfo();
        baidu.name = NamedBaidu.NAME;
        baidu.initClass = NamedBaidu.class;
        baidu.loaderClass = NamedBaiduLoaders.class;
        AdSourceLoader.registerSourceInfo(baidu);
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.platform = NamedBaidu.NAME;
        ids.appId = "baidu-app-sid";
        AdSourceManager2.getInstance().getConfigMap().put(NamedBaidu.NAME.toUpperCase(), ids);
        AdSourceLoader.getInstance().loadAllConfigs();

        // the position's config: one reward video unit of that network
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(NamedBaidu.NAME);
        item.setAdType(6);
        item.setAdId("7311006");
        item.setPriorityS(1);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(items);
        PositionConfigCache.savePositionConfig("pos-wrapper", config, () -> { });
        for (int i = 0; i < 250 && PositionConfigCache.getPositionConfig("pos-wrapper") == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        List<String> events = new ArrayList<>();
        AdRequest request = new AdRequest();
        request.setContext(app);
        request.setPlacementId("pos-wrapper");
        request.setListener(new AdTimingListener() {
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

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        AdWrapper wrapper = new AdWrapper(request);
        int shownBefore = ShowCountCache.getInstance().getTodayShowCount("pos-wrapper");

        wrapper.load();
        for (int i = 0; i < 250 && events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals(List.of("loaded"), events);
        assertTrue(wrapper.isReady());

        wrapper.show(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("loaded", "showed", "closed"), events);
        assertEquals(shownBefore + 1, ShowCountCache.getInstance().getTodayShowCount("pos-wrapper"));
    }
}
