package unnamed;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Issue 6, job 2: a client-bidding chain (BiddingAdLoader2 on AbstractAdLoadChain, with the strategy
 * AdPositionLoader gives a chain without bid configs) starts its bidders and keeps the highest bid as its best
 * loader.
 */
@RunWith(RobolectricTestRunner.class)
public class Part2aBiddingChainTest {
    /** A bidder whose load answers at once with its configured price. */
    final class Bidder extends AdLoader {
        Bidder(String adId, double ecpm) {
            super(RuntimeEnvironment.getApplication(), new NoopAdCallback("BID"), item(adId, ecpm), null, new SlotState(), "pos-bid");
            setBidding(true);
            setExpireTime(30);
        }

        @Override
        protected void loadAd() {
            onLoadSuccess();
        }

        @Override
        protected void showAd(Activity activity) {
        }
    }

    private static PositionConfigBean.PositionConfigItem item(String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setThirdEcpm(ecpm);
        return item;
    }

    @Before
    public void startApp() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
    }

    @Test
    public void theHighestBidIsTheChainsBestLoader() {
        NavItem host = new NavItem();
        host.setContext(RuntimeEnvironment.getApplication());
        host.setMeta(new AdSlot3(RuntimeEnvironment.getApplication(), new StringHolder("pos-bid")));
        host.setConfig(new SlotState());
        host.setDescription("pos-bid");
        host.setPath("pos-bid");
        BiddingAdLoader2 chain = new BiddingAdLoader2(host);
        chain.setCallback(new AdLoadTask(chain));
        AdLoader low = new Bidder("bid-low", 20);
        AdLoader high = new Bidder("bid-high", 50);
        chain.appendLoader(low);
        chain.appendLoader(high);

        chain.getAdInfo();
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);

        assertSame(high, chain.getBestLoader());
    }
}
