/*
 * A feed ad is loaded and wrapped in BaiduNativeAd with a CompositeAdListener that holds a primary
 * recorder, a one-element list of further recorders and an overridden onAdShowed. The ad's views
 * are registered on a card in a shown activity, and then the card's button is clicked. Every
 * callback appends to one shared list, and the test asserts the exact order of its entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.NativeResponse;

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
 * The show's events fan out: a native ad shown through a CompositeAdListener, as the
 * feed adapters wrap their loader's listener, tells the adapter's show hook and every listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenerFanOutTest {
    /**
     * The recorders and the adapter override all append here, so the order of the list is the
     * order of the calls.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Each recorder tags its events with its name and overrides only show and click.
     */
    private AdListener2 recorder(String name) {
        return new AdListener2() {
            @Override
            public void onAdShowed() {
                events.add(name + ":showed");
            }

            @Override
            public void onAdClicked() {
                events.add(name + ":clicked");
            }
        };
    }

    @Before
    public void startApp() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showAndClickReachTheAdaptersHookAndEveryListener() {
        List<NativeResponse> loaded = NativeAdTest.loadBaiduFeedAd(RuntimeEnvironment.getApplication(), "7311002");
        // The first argument is the loader's listener and the list holds the others. The expected
        // order calls the loader before the tracker.
        CompositeAdListener fanOut = new CompositeAdListener(recorder("loader"),
                Collections.singletonList(recorder("tracker"))) {
            @Override
            public void onAdShowed() {
                // super runs first, so the adapter's entry must come after both listeners' showed
                // events. Adding the entry before super would break the expected order.
                super.onAdShowed();
                events.add("adapter:bid-success");
            }
        };
        BaiduNativeAd ad = new BaiduNativeAd(RuntimeEnvironment.getApplication(), loaded.get(0), fanOut);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout card = new FrameLayout(activity);
        Button button = new Button(activity);
        card.addView(button);
        activity.setContentView(card);
        ad.registerViews(card, Collections.singletonList(button));
        // This idle runs queued main-thread work after registration, so the showed events come
        // before any click.
        ShadowLooper.idleMainLooper();
        assertTrue(button.performClick());
        ShadowLooper.idleMainLooper();

        // The click reaches the loader and the tracker but not the adapter hook, because only
        // onAdShowed is overridden.
        assertEquals(List.of("loader:showed", "tracker:showed", "adapter:bid-success",
                "loader:clicked", "tracker:clicked"), events);
    }
}
