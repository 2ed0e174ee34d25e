package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Preloading: the bottom ad pool loads a pool whose type is below its configured minimum, and while
 * the type stays below it, tries again 30 s later, until the retry cap (2 rounds by default) is reached.
 * No ad source here fills (no network SDK is part of the app), so every round ends below the minimum.
 * The preload queue passes over a position already loading (its position loads from the Baidu stand-in, registered
 * under a visible name as in WaterfallTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PreloadTest {

    private static long nextMainTask() {
        return Shadows.shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
    }

    @Test
    public void bottomPoolBelowItsMinimumRetriesAfter30sUpToTheCap() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        MmkvManager.getInstance().init();
        ClassRegistrar.registerAll();
        ClassMappingRegistry.registerMappings();
        AppBootstrap.start(AdSdkInitializer.getInstance().initSdk(new AdRequest3()));
        ShadowLooper.idleMainLooper();

        BottomAdPoolConfig.SuccessPositionConfigItem pool = new BottomAdPoolConfig.SuccessPositionConfigItem();
        pool.setAdPoolId("p2b-bottom");
        pool.setAdPositionType(7);
        pool.setAdConfig(new ArrayList<PositionConfigBean.PositionConfigItem>());
        pool.minCacheAdCount = 1;
        BottomAdPoolManager.getInstance().updatePoolConfig(new BottomAdPoolConfig(Collections.singletonList(pool), null));
        BottomAdPoolManager.getInstance().refreshPools();
        ShadowLooper.idleMainLooper();
        long roundEnd = SystemClock.uptimeMillis();

        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertEquals(roundEnd + 30_000, nextMainTask());

        // the second round ends below the minimum too: the cap is reached and nothing more is scheduled
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(0, nextMainTask());
    }

    /**
     * AdPreloadManager: when a load slot frees up and the position polled from the queue is already loading, the next
     * queued position is loaded. (No load stays pending here, so the queue and the busy position are set as five
     * pending loads would leave them.)
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aQueuedPositionAlreadyLoadingIsPassedOverAndTheNextQueuedOneLoads() throws Exception {
        WaterfallTest.startWithNetwork(WrapperChainTest.NamedBaiduLoaders.class);
        WaterfallTest.position("pos-queued", WaterfallTest.unit(1, 6, "7311006"));
        Utils.init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup(); // the top activity the queue loads for
        Constructor<AdPreloadManager> create = AdPreloadManager.class.getDeclaredConstructor();
        create.setAccessible(true);
        AdPreloadManager manager = create.newInstance();
        ((Set<StringHolder>) field(manager, "activeRequests")).add(new StringHolder("pos-busy"));
        Queue<StringHolder> queue = (Queue<StringHolder>) field(manager, "waitingQueue");
        queue.add(new StringHolder("pos-busy"));
        queue.add(new StringHolder("pos-queued"));

        AdPreloadManager.triggerQueueLoad(manager);
        for (int i = 0; i < 250 && manager.getLoader("pos-queued") == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        for (int i = 0; i < 100; i++) { // the chain's time limits pass, so none of its work is left for the next test
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }

        assertTrue(queue.isEmpty());
        assertNotNull(manager.getLoader("pos-queued"));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
