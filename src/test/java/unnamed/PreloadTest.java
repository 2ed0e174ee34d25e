package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Preloading: the bottom ad pool loads a pool whose type is below its configured minimum, and while
 * the type stays below it, tries again 30 s later, until the retry cap (2 rounds by default) is reached.
 * No ad source here fills (no network SDK is part of the app), so every round ends below the minimum.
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
}
