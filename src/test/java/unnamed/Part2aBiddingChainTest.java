package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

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
 * AdPositionLoader gives a chain without bid configs) starts its bidders, hears their answers when they come,
 * keeps the highest bid as its best loader, and gives the losers the bid-loss notice.
 */
@RunWith(RobolectricTestRunner.class)
public class Part2aBiddingChainTest {
    /** A bidder whose network answers later (a callback on the main looper), bidding its configured price. */
    final class Bidder extends AdLoader {
        /** The winner this bidder's loss notice named (a network reports it to its bidding server). */
        AdLoader lostTo;

        Bidder(String adId, double ecpm) {
            super(RuntimeEnvironment.getApplication(), new NoopAdCallback("BID"), item(adId, ecpm), null, new SlotState(), "pos-bid");
            setBidding(true);
            setExpireTime(30);
        }

        @Override
        protected void loadAd() {
            new Handler(Looper.getMainLooper()).post(() -> {
                bidPrice = ecpm;
                onLoadSuccess();
            });
        }

        @Override
        protected void showAd(Activity activity) {
        }

        @Override
        public void reportBiddingFail(AdLoader winner) {
            super.reportBiddingFail(winner);
            lostTo = winner;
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

    /** Starts a bidding chain with the bidders and runs the round for less than the chain's own load timeout. */
    private BiddingAdLoader2 bidRound(AdLoader... bidders) {
        NavItem host = new NavItem();
        host.setContext(RuntimeEnvironment.getApplication());
        host.setMeta(new AdSlot3(RuntimeEnvironment.getApplication(), new StringHolder("pos-bid")));
        host.setConfig(new SlotState());
        host.setDescription("pos-bid");
        host.setPath("pos-bid");
        BiddingAdLoader2 chain = new BiddingAdLoader2(host);
        chain.setCallback(new AdLoadTask(chain));
        for (AdLoader bidder : bidders) {
            chain.appendLoader(bidder);
        }

        chain.getAdInfo();
        // Only the bidders' late answers can end the round this early; then the chain's worker thread settles it.
        ShadowLooper.idleMainLooper(chain.loadTimeout / 2, TimeUnit.MILLISECONDS);
        for (Looper worker : ShadowLooper.getAllLoopers()) {
            if (worker != Looper.getMainLooper() && worker.getThread().isAlive()) {
                shadowOf(worker).idle();
            }
        }
        ShadowLooper.idleMainLooper();
        return chain;
    }

    @Test
    public void theHighestBidIsTheChainsBestLoader() {
        AdLoader low = new Bidder("bid-low", 20);
        AdLoader high = new Bidder("bid-high", 50);

        assertSame(high, bidRound(low, high).getBestLoader());
    }

    @Test
    public void theLosersGetTheBidLossNotice() {
        Bidder low = new Bidder("bid-low", 20);
        Bidder high = new Bidder("bid-high", 50);

        bidRound(low, high);

        assertSame(high, low.lostTo);
        assertNull(high.lostTo);
    }
}
