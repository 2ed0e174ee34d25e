/*
 * Checks that AdManager, loading a position that has no config with a one-second timeout, tells
 * its listener exactly one outcome, a failure, and sends nothing more once the timeout has passed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** The quiz's ad facade AdManager loads with a timeout and reports the outcome once. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Holds the callbacks in the order they arrive, so a second report of the same load would show
     * up as an extra entry.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void startApp() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
    }

    @Test
    public void aLoadWithoutAnAdIsReportedFailedOnceEvenAfterItsTimeout() {
        AdManager manager = new AdManager(RuntimeEnvironment.getApplication(), "pos-without-config", new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }
        });
        manager.loadWithTimeout(1000);
        // Three seconds of main-looper time runs well past the 1000 ms timeout, so any callback
        // the timeout would send has already happened by the assertion.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(List.of("failed"), events);
    }
}
