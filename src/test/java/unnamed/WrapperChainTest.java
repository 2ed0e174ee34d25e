package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.net.ServerHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import sdkserver.SdkServer;

/**
 * From the app's start, AdWrapper loads a position through
 * AdController, the slot, the position's loader chain, the registered Baidu source, its loader factory and the
 * Baidu SDK stand-in, tells its listener once, and shows the loaded ad when asked (show(), resume(),
 * bindAndShow) without loading again.
 */
@RunWith(RobolectricTestRunner.class)
public class WrapperChainTest {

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

    /** The app has started (the manifest's Application); the Baidu source goes in by hand, as its Initializer would. */
    public static void putBaiduSourceInPlace() {
        ShadowMMKV.reset();
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
        // its app id as the server's source config names it
        AppBootstrap.start(AdConfig2.builder().setReportUrl("baidu-app-sid").build());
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
    }

    /** The position's config, one Baidu unit of this ad type, cached as if the config server had answered it. */
    public static void cacheBaiduPosition(String positionId, int adType, String adId) throws InterruptedException {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(NamedBaidu.NAME);
        item.setAdType(adType);
        item.setAdId(adId);
        item.setPriorityS(1);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(items);
        PositionConfigCache.savePositionConfig(positionId, config, () -> { });
        waitFor(() -> PositionConfigCache.getPositionConfig(positionId) != null);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private final List<String> events = new ArrayList<>();
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        putBaiduSourceInPlace();
    }

    private AdWrapper wrapper(String positionId, FrameLayout container) {
        AdRequest request = new AdRequest();
        request.setContext(app);
        request.setPlacementId(positionId);
        request.setContainer(container);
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
        return new AdWrapper(request);
    }

    @Test
    public void aRewardVideoWhoseConfigTheServerAnswersLoadsOnceShowsOnShowLoadsAgainAndIsLetGoOnDestroy() throws Exception {
        SdkServer server = SdkServer.start();
        System.setProperty(ServerHost.PROPERTY, server.getUrl() + "/");
        try {
            // nothing cached for the position: the slot asks the config server, which answers one reward unit
            server.answerProtobufWith(AdConfigProto.AdConfigResp.newBuilder().addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig
                    .newBuilder().setAdPlatform(NamedBaidu.NAME).setAdType(6).setAdId("7311006").setOutSort(1).setEcpm(50)).build().toByteArray());
            AdWrapper reward = wrapper("pos-reward", null);
            int shownBefore = ShowCountCache.getInstance().getTodayShowCount("pos-reward");

            reward.load();
            waitFor(() -> !events.isEmpty());
            assertEquals(List.of("loaded"), events);
            assertTrue(reward.isReady());

            reward.show();
            waitFor(() -> events.size() > 2);
            ShadowLooper.idleMainLooper();
            assertEquals(List.of("loaded", "showed", "closed"), events);
            assertFalse(reward.isReady());
            assertEquals(shownBefore + 1, ShowCountCache.getInstance().getTodayShowCount("pos-reward"));

            // the show ended the position's request (AdCacheManager3): its next load goes ahead
            reward.load();
            waitFor(() -> events.size() > 3);
            assertEquals(List.of("loaded", "showed", "closed", "loaded"), events);
            reward.destroy(); // lets the loaded ad go
            assertFalse(reward.isReady());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFullScreenAdShowsOnResumeAndAFeedAdOnBindAndShowEachAfterOneLoad() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        cacheBaiduPosition("pos-full", 12, "7311012");
        AdWrapper full = wrapper("pos-full", null);
        full.load();
        waitFor(() -> !events.isEmpty());
        full.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "showed", "closed"), events);

        events.clear();
        cacheBaiduPosition("pos-feed", 3, "7311003");
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWrapper feed = wrapper("pos-feed", container);
        feed.load();
        waitFor(() -> !events.isEmpty());
        feed.bindAndShow(activity, feed.getRequest());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "showed"), events);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aFeedAdLoadedForOneContainerShowsInTheContainerItIsBoundTo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        cacheBaiduPosition("pos-feed", 3, "7311003");
        FrameLayout first = new FrameLayout(activity);
        AdWrapper feed = wrapper("pos-feed", first);
        feed.load();
        waitFor(() -> !events.isEmpty());

        FrameLayout bound = new FrameLayout(activity);
        activity.setContentView(bound);
        AdRequest request = new AdRequest();
        request.setContainer(bound);
        feed.bindAndShow(activity, request);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "showed"), events);
        assertEquals(1, bound.getChildCount());
        assertEquals(0, first.getChildCount());
    }

    @Test
    public void aReloadWhoseConfigCannotBeFetchedAnyMoreIsReportedFailed() throws Exception {
        cacheBaiduPosition("pos-reload", 6, "7311006");
        AdWrapper reward = wrapper("pos-reload", null);
        reward.load();
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("loaded"), events);

        // the stored config is gone and no config server answers: the slot's next load can build no chain
        ShadowMMKV.reset();
        reward.load();
        waitFor(() -> events.size() > 1);
        assertEquals(List.of("loaded", "failed"), events);
    }
}
