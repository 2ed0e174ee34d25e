/*
 * Checks that ad loaders chosen by factory classes (AdLoaderCreator, AdLoaderCreator2 and
 * AdLoaderFactory) are of the class expected for an item's ad type and unit id, and that they load
 * and show in Robolectric activities. Every loader reports to one shared AdListener2, which
 * appends one word per callback to events. Each test then compares the exact sequence, so both
 * order and repeats count. @Before repeats the app's start steps before every test, and
 * loadAndShow drains the main looper after the load and again after the show. The CSJ, Kuaishou
 * and GDT tests start their SDK before making loaders, or make them through the factory registered
 * for that source.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The network loaders as the Baidu ad source makes them (AdLoaderCreator, the loader class
 * BaiduInitializer registers, picks the loader by the position item's ad type), loading and showing on the
 * SDK stand-ins; CSJ's draw video, full-screen and reward types from its factory; and the Kuaishou and GDT
 * SDK starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    /**
     * An instance field, so JUnit's new test instance gives each test an empty list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Maps each callback to one word, such as "reward" for onRewardFinish. A callback that fired
     * twice would show up as a repeated word and fail the list asserts.
     */
    private final AdListener2 listener = new AdListener2() {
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
        public void onAdExposed() {
            events.add("exposed");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onVideoFinish() {
            events.add("video end");
        }

        @Override
        public void onRewardFinish() {
            events.add("reward");
        }
    };
    private Application app;

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        ShadowMMKV.reset(); // what earlier tests' background writes left under the shared (hidden, empty) keys
        // as the app's start does
        AppBootstrap.init(app);
        // These steps follow the app's start. AppBootstrap.start comes last, once the stores,
        // class registrations and image loader are set up.
        MmkvManager.getInstance().init();
        ClassRegistrar.registerAll();
        ImageLoaderInit.init(app);
        AppBootstrap.start(AdConfig2.builder().setReportUrl("baidu-app-sid").build());
    }

    /** The loader the Baidu source builds for a position item of this ad type and network unit. */
    private AdLoader baiduLoader(int adType, String adId, SlotState slot) {
        // A fresh item is made for each call, with only the ad type and unit id set. Every other
        // field keeps its default.
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(adId);
        // Each loader gets a new AdInitializer and the same position name, "position-1".
        return new AdLoaderCreator().createLoader(app, new AdInitializer(), item, listener, slot, "position-1");
    }

    /** A GDT loader of the class GdtInitializer registers for the GDT ad source, after the GDT SDK's start. */
    private AdLoader gdtLoader(Activity activity, int adType, String adId) {
        // The GDT SDK is started with an app id before the loader is built.
        new GdtSdkInitializer().doLoad(app, AdConfig2.builder().setAppId("1101152570").build());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(adId);
        // Unlike the Baidu path, this factory receives the activity rather than the application.
        return new AdLoaderCreator2().createLoader(activity, new GdtSdkInitializer(), item, listener, new SlotState(),
                "position-1");
    }

    private void loadAndShow(AdLoader loader, Activity activity) {
        // Idling after startLoad lets the load callbacks land before show is called. Showing an ad
        // that has not loaded would give a different event list.
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        loader.show(activity, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rewardVideoLoadsShowsGrantsTheRewardOnceAndCloses() {
        // Ad type 6 has to give the reward adapter. The next line checks the class before anything
        // is loaded.
        AdLoader loader = baiduLoader(6, "7311006", new SlotState());
        assertTrue(loader instanceof RewardVideoAdapter);

        loadAndShow(loader, Robolectric.buildActivity(Activity.class).setup().get());

        // The order is fixed: the video end comes before the reward, and the reward is heard
        // exactly once before the close.
        assertEquals(List.of("loaded", "showed", "video end", "reward", "closed"), events);
    }

    @Test
    public void fullScreenVideoLoadsShowsAndCloses() {
        // On the Baidu path, type 12 gives FullScreenVideoAdapter4.
        AdLoader loader = baiduLoader(12, "7311012", new SlotState());
        assertTrue(loader instanceof FullScreenVideoAdapter4);

        loadAndShow(loader, Robolectric.buildActivity(Activity.class).setup().get());

        assertEquals(List.of("loaded", "showed", "video end", "closed"), events);
    }

    @Test
    public void interstitialLoadsIsExposedAndCloses() {
        // Type 10 gives the interstitial. Its list has "exposed" where the videos report "showed".
        AdLoader loader = baiduLoader(10, "7311010", new SlotState());
        assertTrue(loader instanceof BaiduInterstitialAd);

        loadAndShow(loader, Robolectric.buildActivity(Activity.class).setup().get());

        assertEquals(List.of("loaded", "exposed", "closed"), events);
    }

    @Test
    public void splashShowsInTheActivityAndIsDismissed() {
        AdLoader loader = baiduLoader(2, "7311002", new SlotState());
        assertTrue(loader instanceof BaiduSplashAdapter);

        loadAndShow(loader, Robolectric.buildActivity(Activity.class).setup().get());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the splash's display time

        assertEquals(List.of("loaded", "showed", "closed"), events);
    }

    @Test
    public void feedAdIsRenderedInTheSlotsContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The container is made the activity's content so that it is attached to the window before
        // the ad renders into it.
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SlotState slot = new SlotState();
        // The slot passes the container on to the loader, and the feed ad is added to it. The
        // child count of 1 checks this.
        slot.setContainer(container);
        AdLoader loader = baiduLoader(3, "7311003", slot);
        assertTrue(loader instanceof BaiduFeedAd);

        loadAndShow(loader, activity);

        assertEquals("loaded", events.get(0));
        assertNotNull(loader.adBase);
        assertEquals(1, container.getChildCount());
    }

    /** A feed ad shown on a slot without a container: the listener hears the failed show, the loader no longer shows. */
    @Test
    public void feedAdShownWithoutAContainerReportsTheFailedShow() {
        // Type 5 with a SlotState that has no container set.
        AdLoader loader = baiduLoader(5, "7311005", new SlotState());
        assertTrue(loader instanceof BaiduFeedAdLoader2);

        loadAndShow(loader, Robolectric.buildActivity(Activity.class).setup().get());

        assertEquals(List.of("loaded", "failed"), events);
        // After the failed show, isShowing must be false, so the loader is not left marked as
        // showing.
        assertFalse(loader.isShowing());
    }

    @Test
    public void gdtInterstitialLoadsIsExposedAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // On the GDT path, type 9 gives GdtInterstitialAdapter.
        AdLoader loader = gdtLoader(activity, 9, "5051009");
        assertTrue(loader instanceof GdtInterstitialAdapter);

        loadAndShow(loader, activity);

        assertEquals(List.of("loaded", "exposed", "closed"), events);
    }

    /** A GDT splash that loaded and then can't be shown (the SDK's no-ad notice after the load): a show failure. */
    @Test
    public void gdtSplashThatFailsToShowAfterItsLoadReportsTheFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader loader = gdtLoader(activity, 8, "5051008");
        assertTrue(loader instanceof SplashAdController);
        // Only the load is run here. The show failure is triggered by hand through the SDK
        // listener below.
        loader.startLoad();
        ShadowLooper.idleMainLooper();

        // the listener the SDK reports to (the stand-in reports no failed show of its own)
        Field ad = SplashAdController.class.getDeclaredField("splashAd");
        ad.setAccessible(true);
        Field sdkListener = SplashAD.class.getDeclaredField("listener");
        sdkListener.setAccessible(true);
        ((SplashADListener) sdkListener.get(ad.get(loader))).onNoAD(new AdError(4005, "container not shown"));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("loaded", "failed"), events);
    }

    /** Its show builds NativeBannerAdView, whose button colour is a hidden string (empty here): the load only. */
    @Test
    public void csjDrawVideoLoadsThroughTheCsjFactory() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // On the CSJ factory path, type 1 gives DrawFeedAdLoader.
        item.setAdType(1);
        item.setAdId("946001");
        // the loader class CsjInitializer registers, for the CSJ ad source
        AdLoader loader = new AdLoaderFactory().createLoader(activity, new AdSdkInitializer2(), item, listener,
                new SlotState(), "position-1");
        assertTrue(loader instanceof DrawFeedAdLoader);

        loader.startLoad();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("loaded"), events);
        // After the load, adBase holds the native item the loader built.
        assertTrue(loader.adBase instanceof TtNativeAdItem);
    }

    /** Types 12 and 21 are full-screen videos, 23 a reward video: the CSJ loaders of those kinds load them. */
    @Test
    public void csjFactoryLoadsItsFullScreenAndRewardTypesWithTheLoadersOfThoseKinds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Class<?>> kinds = new ArrayList<>();
        // Unit ids are built from the type: 12 gives "946012", 21 gives "946021" and 23 gives
        // "946023".
        for (int type : new int[]{12, 21, 23}) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdType(type);
            item.setAdId("9460" + type);
            AdLoader loader = new AdLoaderFactory().createLoader(activity, new AdSdkInitializer2(), item, listener,
                    new SlotState(), "position-1");
            // Each loader's class is recorded before loading, so the assert covers the factory's
            // choice separately from the load result.
            kinds.add(loader.getClass());
            loader.startLoad();
            ShadowLooper.idleMainLooper();
        }

        // Types 12 and 21 share one class, so the factory maps two type values to the same kind of
        // loader.
        assertEquals(List.of(FullScreenVideoAdProvider.class, FullScreenVideoAdProvider.class, RewardVideoAdImpl.class), kinds);
        assertEquals(List.of("loaded", "loaded", "loaded"), events);
    }

    @Test
    public void aLoadWithoutAUnitIdFailsToTheListener() {
        // With an empty unit id, the load fails and isFailed turns true. The listener hears only
        // the one "failed".
        AdLoader loader = baiduLoader(6, "", new SlotState());

        loader.startLoad();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("failed"), events);
        assertTrue(loader.isFailed());
    }

    /** A full-screen video, interstitial or native unit the SDK refuses: the listener hears the SDK's error once, with its text. */
    @Test
    public void aRefusedFullScreenVideoOrInterstitialFailsWithTheSdksError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The Kuaishou SDK is started before the two Kuaishou loaders are made below.
        new KsAdapter().doLoad(app, AdConfig2.builder().setActivityClass("90010").setOwnerName("quiz").build());
        List<String> reasons = new ArrayList<>();
        AdListener2 failures = new AdListener2() {
            @Override
            public void onAdFailed(String msg) {
                reasons.add(msg);
            }
        };
        PositionConfigBean.PositionConfigItem csjItem = new PositionConfigBean.PositionConfigItem();
        csjItem.setAdType(20);
        csjItem.setAdId("");
        PositionConfigBean.PositionConfigItem ksItem = new PositionConfigBean.PositionConfigItem();
        // The Kuaishou item sets only a unit id of "0". Its ad type is left unset because the
        // loader class is chosen directly below.
        ksItem.setAdId("0");
        AdLoader csj = new AdLoaderFactory().createLoader(activity, new AdSdkInitializer2(), csjItem, failures,
                new SlotState(), "position-1");
        PositionConfigBean.PositionConfigItem csjNativeItem = new PositionConfigBean.PositionConfigItem();
        csjNativeItem.setAdType(7);
        csjNativeItem.setAdId("");
        AdLoader csjNative = new AdLoaderFactory().createLoader(activity, new AdSdkInitializer2(), csjNativeItem, failures,
                new SlotState(), "position-1");
        AdLoader ks = new FullScreenVideoAdapter3(activity, new KsAdapter(), ksItem, failures, new SlotState(), "position-1");
        AdLoader ksInterstitial = new KsInterstitialAdSource(activity, new KsAdapter(), ksItem, failures, new SlotState(), "position-1");

        csj.startLoad();
        csjNative.startLoad();
        ks.startLoad();
        ksInterstitial.startLoad();
        // All four loads start before a single idle, so the reasons list follows startLoad order:
        // the two CSJ loaders first, then the two Kuaishou ones.
        ShadowLooper.idleMainLooper();

        assertTrue(csj instanceof FullScreenVideoAdapter);
        assertTrue(csjNative instanceof TtNativeAdLoader);
        // Each error code is joined to its text with no separator, and each loader reports exactly
        // once.
        assertEquals(List.of("40006no code id", "40006no code id", "40003no placement id", "40003no placement id"), reasons);
    }

    @Test
    public void kuaishouAndGdtStartWithTheAppIdsOfTheConfig() {
        // A single config carries the ids for both SDKs. Kuaishou is given its id through
        // setActivityClass and GDT through setAppId.
        AdConfig2 config = AdConfig2.builder().setActivityClass("90010").setOwnerName("quiz")
                .setAppId("1101152570").build();

        new KsAdapter().doLoad(app, config);
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        gdt.doLoad(app, config);

        assertNotNull(KsAdSDK.getLoadManager());
        assertTrue(gdt.isLoaded());
        // A buyer id is only checked to be non-null once the GDT SDK is loaded. An empty map of
        // options is enough for that.
        assertNotNull(GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>()));
    }
}
