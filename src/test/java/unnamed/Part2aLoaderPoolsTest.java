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

/**
 * Issue 6, job 3: a loaded ad that was not shown waits in a reuse pool (the per-position pool,
 * LoaderCache.getDefaultLogger()); the next request of the position takes the one of the best waterfall
 * level, and a loader whose ad was shown meanwhile is not handed out again.
 */
@RunWith(RobolectricTestRunner.class)
public class Part2aLoaderPoolsTest {

    /** A network loader whose load answers at once (the pools only look at its state and level). */
    static final class InstantLoader extends AdLoader {
        InstantLoader(String positionId, String adId, int level, int weight) {
            super(RuntimeEnvironment.getApplication(), null, item(adId, level, weight), null, new SlotState(), positionId);
        }

        private static PositionConfigBean.PositionConfigItem item(String adId, int level, int weight) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId(adId);
            item.setPriorityS(level);
            item.setWeightL(weight);
            return item;
        }

        @Override
        protected void loadAd() {
            onLoadSuccess();
        }

        @Override
        protected void showAd(Activity activity) {
            onAdShown();
        }
    }

    /** A loader of the waterfall level that loaded its ad; it may wait in a pool for 30 minutes. */
    private static AdLoader loaded(String positionId, String adId, int level, int weight) {
        AdLoader loader = new InstantLoader(positionId, adId, level, weight);
        loader.setExpireTime(30);
        loader.startLoad();
        return loader;
    }

    @Before
    public void startApp() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theNextRequestTakesTheUnshownLoaderOfTheBestLevelFirst() {
        AdLoaderCache pool = LoaderCache.getDefaultLogger();
        AdLoader secondLevel = loaded("pos-1", "unit-2", 2, 0);
        AdLoader firstLevel = loaded("pos-1", "unit-1", 1, 5);
        // of the same level and ordered before it by weight, but its ad was shown
        AdLoader shown = loaded("pos-1", "unit-shown", 1, 0);
        pool.cacheLoader("pos-1", secondLevel);
        pool.cacheLoader("pos-1", firstLevel);
        pool.cacheLoader("pos-1", shown);
        shown.markShown();

        assertSame(firstLevel, pool.getAdLoader("pos-1"));
    }
}
