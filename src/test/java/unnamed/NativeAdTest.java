/*
 * Each test gets a network's native ad and wraps it in BaiduNativeAd or KuaishouNativeAd with one
 * shared listener that records "showed" and "clicked". showAndClick then puts the ad's views on
 * screen and clicks, and the list must read showed followed by clicked. The Baidu ads come from
 * loadBaiduFeedAd, which ListenerFanOutTest also calls. The Kuaishou ad is loaded inline after
 * KsAdSDK.init. Each load's result is read only after the main looper idles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A network's native ad wrapped for the ad templates (AdBase): the template registers
 * its views, and the ad's exposure and click reach the loader's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    /**
     * JUnit creates a new instance for each test, so this list never carries events from one test
     * into another.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Only show and click are overridden, so each entry maps to exactly one callback.
     */
    private final AdListener2 listener = new AdListener2() {
        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }
    };

    @Before
    public void startApp() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
    }

    /** Registers the ad on a card in a shown activity, then clicks the card's button. */
    private void showAndClick(AdBase<?> ad) {
        // setup() resumes the activity, and setContentView puts the card in its window, so the
        // ad's views are attached when they are registered.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout card = new FrameLayout(activity);
        Button button = new Button(activity);
        card.addView(button);
        activity.setContentView(card);
        // Only the button is passed as clickable, so the click below reaches the ad only through
        // what registerViews set on it.
        ad.registerViews(card, Collections.singletonList(button));
        // The first idle runs work queued by registration before the click. The second runs what
        // the click queued, so both events are recorded before the caller reads the list.
        ShadowLooper.idleMainLooper();
        // performClick returns true only when the button has a click listener, so this also checks
        // that registerViews set one.
        assertTrue(button.performClick());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void baiduFeedAdIsWrappedForTheTemplatesAndReportsExposureAndClick() {
        List<NativeResponse> loaded = loadBaiduFeedAd(RuntimeEnvironment.getApplication(), "7311001");
        // The load must give exactly one ad. loaded.get(0) below relies on it.
        assertEquals(1, loaded.size());

        BaiduNativeAd ad = new BaiduNativeAd(RuntimeEnvironment.getApplication(), loaded.get(0), listener);
        showAndClick(ad);
        assertEquals(List.of("showed", "clicked"), events);
    }

    @Test
    public void baiduAdWithoutVideoHasNoMediaView() {
        List<NativeResponse> loaded = loadBaiduFeedAd(RuntimeEnvironment.getApplication(), "7311001");
        // This response carries no video, so getMediaView must return null rather than an empty
        // view.
        assertNull(new BaiduNativeAd(RuntimeEnvironment.getApplication(), loaded.get(0), listener).getMediaView());
    }

    @Test
    public void kuaishouNativeAdIsWrappedForTheTemplatesAndReportsExposureAndClick() {
        // KsAdSDK.init returns whether it succeeded, and the test requires success before it asks
        // for the load manager.
        assertTrue(KsAdSDK.init(RuntimeEnvironment.getApplication(),
                new SdkConfig.Builder().appId("90010").appName("quiz").build()));
        List<KsNativeAd> loaded = new ArrayList<>();
        // onError records nothing, so a failed load shows up only as an empty list and a failing
        // size check.
        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(5001000L).build(),
                new KsLoadManager.NativeAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onNativeAdLoad(List<KsNativeAd> ads) {
                        loaded.addAll(ads);
                    }
                });
        // The list is read only after idling, so any callback the loader posted to the main thread
        // has already run.
        ShadowLooper.idleMainLooper();
        assertEquals(1, loaded.size());

        KuaishouNativeAd ad = new KuaishouNativeAd(loaded.get(0), listener);
        showAndClick(ad);
        assertEquals(List.of("showed", "clicked"), events);
    }

    /** Loads one feed ad from the Baidu SDK stand-in, as the Baidu feed loaders do. */
    static List<NativeResponse> loadBaiduFeedAd(Context context, String placementId) {
        // onNativeLoad is the only callback that records anything. Every failure callback is
        // empty, so a failed load returns an empty list rather than throwing. The request asks for
        // a 640 by 360 ad.
        List<NativeResponse> loaded = new ArrayList<>();
        new BaiduNativeManager(context, placementId).loadFeedAd(
                new RequestParameters.Builder().setWidth(640).setHeight(360).build(),
                new BaiduNativeManager.FeedAdListener() {
                    @Override
                    public void onNativeLoad(List<NativeResponse> ads) {
                        loaded.addAll(ads);
                    }

                    @Override
                    public void onNativeFail(int code, String msg) {
                    }

                    @Override
                    public void onNoAd(int code, String msg) {
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                    }

                    @Override
                    public void onLpClosed() {
                    }
                });
        // Idling here lets the load's callback run before the list is returned.
        ShadowLooper.idleMainLooper();
        return loaded;
    }
}
