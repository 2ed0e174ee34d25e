package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
 * Issue 6, job 1: a waterfall chain (AdWaterfallLoader with the strategy AdPositionLoader gives a chain
 * without bid configs) loads its levels; a level that fails falls through to the next one, whose ad is ready.
 */
@RunWith(RobolectricTestRunner.class)
public class Part2aWaterfallTest {

    /** A network loader whose load answers at once, with an ad or with a failure. */
    static final class Level extends AdLoader {
        private final boolean fills;

        Level(String adId, int level, boolean fills) {
            super(RuntimeEnvironment.getApplication(), new NoopAdCallback("WF"), item(adId, level), null, new SlotState(), "pos-wf");
            this.fills = fills;
            setExpireTime(30);
        }

        @Override
        protected void loadAd() {
            if (fills) {
                onLoadSuccess();
            } else {
                onLoadFailed("no fill");
            }
        }

        @Override
        protected void showAd(Activity activity) {
        }
    }

    private static PositionConfigBean.PositionConfigItem item(String adId, int level) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setPriorityS(level);
        item.setThirdEcpm(10.0);
        return item;
    }

    @Before
    public void startApp() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
    }

    @Test
    public void aFailedLevelFallsThroughToTheNextWhoseAdIsReady() {
        NavItem host = new NavItem();
        host.setContext(RuntimeEnvironment.getApplication());
        host.setMeta(new AdSlot3(RuntimeEnvironment.getApplication(), new StringHolder("pos-wf")));
        host.setConfig(new SlotState());
        host.setDescription("pos-wf");
        host.setPath("pos-wf");
        AdWaterfallLoader chain = new AdWaterfallLoader(host);
        chain.setCallback(new AdLoadTask(chain));
        AdLoader first = new Level("level-1", 1, false);
        AdLoader second = new Level("level-2", 2, true);
        chain.appendLoader(first);
        chain.appendLoader(second);

        chain.getAdInfo();
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        // the chain settles its round on its worker thread (TaskExecutor): let it finish before looking
        for (Looper worker : ShadowLooper.getAllLoopers()) {
            if (worker != Looper.getMainLooper() && worker.getThread().isAlive()) {
                shadowOf(worker).idle();
            }
        }
        ShadowLooper.idleMainLooper();

        assertTrue(first.isFailed());
        assertSame(second, chain.getBestLoader());
    }
}
