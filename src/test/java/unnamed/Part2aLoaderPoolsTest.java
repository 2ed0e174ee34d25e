package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Issue 6, job 3 and issue 16, item 8: a loaded ad its slot lets go unshown waits in the position's reuse pool
 * (LoaderCache.getDefaultLogger()); the next load of the position, whose network has no ad for it, is served that ad
 * (AdChainNode.tryFill) when the position's config enables the pool.
 */
@RunWith(RobolectricTestRunner.class)
public class Part2aLoaderPoolsTest {

    /** A network with one ad to give: the first load fills, every later one answers "no fill", a main-loop turn on. */
    public static class OneAdNetwork implements AdLoaderProvider {
        static int adsLeft;

        @Override
        public AdLoader createLoader(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                                     AdListener2 listener, SlotState slotState, String positionId) {
            return new AdLoader(context, source, item, listener, slotState, positionId) {
                @Override
                protected void loadAd() {
                    boolean fills = adsLeft-- > 0;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (fills) {
                            onLoadSuccess();
                        } else {
                            onLoadFailed("no fill");
                        }
                    });
                }
            };
        }
    }

    @Test
    public void theNextLoadOfThePositionIsServedTheAdAnotherSlotLetGoUnshown() throws Exception {
        Part2aWaterfallTest.startWithNetwork(OneAdNetwork.class);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(List.of(Part2aWaterfallTest.unit(1, 6, "unit-1"))));
        config.setEnableCache(true);
        Part2aWaterfallTest.position("pos-pool", config);
        OneAdNetwork.adsLeft = 1;
        List<String> firstEvents = new ArrayList<>();
        AdWrapper first = Part2aWaterfallTest.wrapper("pos-pool", firstEvents);
        Part2aWaterfallTest.load(first::load, firstEvents);

        // its page goes to the background: the slot lets its unshown ad go and loads again, and the network has none
        first.onActivityPause(Robolectric.buildActivity(Activity.class).get());
        List<String> nextEvents = new ArrayList<>();
        AdWrapper next = Part2aWaterfallTest.wrapper("pos-pool", nextEvents);
        Part2aWaterfallTest.load(next::load, nextEvents);

        assertEquals(List.of("loaded"), nextEvents);
        assertTrue(next.isReady());
    }
}
