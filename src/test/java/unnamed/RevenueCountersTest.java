/*
 * Checks end to end that a shown ad's eCPM reaches the server. A stub AdLoader reports a load
 * success at once, and show() then runs the revenue counters. The test then polls the fake
 * SdkServer's received requests for the price. The host property points the app's requests at that
 * server and is cleared after each test, so later tests don't inherit it.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.net.ServerHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.SdkServer;

/**
 * A shown ad runs the revenue counters (AdLoadManager2's AdPriceLoader tasks); the price task of
 * its ad type hands the ad's eCPM to SessionManager, which reports it to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RevenueCountersTest {
    private SdkServer server;

    @Before
    public void start() throws Exception {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
        server = SdkServer.start();
        System.setProperty(ServerHost.PROPERTY, server.getUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(ServerHost.PROPERTY);
    }

    @Test
    public void aShownAdOfPricedTypeIsReportedWithItsEcpm() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("rev-ad");
        // Type 5 selects the price task that reports here, and 23.5 is the eCPM searched for below
        // in the decoded request bodies.
        item.setAdType(5);
        item.setThirdEcpm(23.5);
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), new NoopAdCallback("REV"), item, null,
                new SlotState(), "pos-rev") {
            @Override
            protected void loadAd() {
                // The load succeeds at once with no network, so show() has a loaded ad to count.
                onLoadSuccess();
            }

            @Override
            protected void showAd(Activity activity) {
            }
        };
        loader.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);

        // runUntil idles the main looper up to 200 rounds about 50 ms apart; requests without a
        // decoded body are skipped.
        assertTrue(SessionTest.runUntil(() -> server.getReceived().stream()
                .anyMatch(r -> r.decodedBody != null && r.decodedBody.contains("23.5"))));
    }
}
