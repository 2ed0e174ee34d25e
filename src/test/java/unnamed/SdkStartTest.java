package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's start: AppBootstrap.start with the config AdSdkInitializer builds brings up the position
 * manager, which maps a product to its position from the server's last list, as the app stored it (the shipped
 * fallback list's asset name is a hidden string: see README).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    @Test
    public void startMapsProductsToPositionsFromTheStoredListAndLeavesUnknownOnesAsTheyAre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        MmkvManager.getInstance().init();
        ClassRegistrar.registerAll();
        ClassMappingRegistry.registerMappings();
        PositionConfigCache.saveSourceMap(Map.of("feed", "1004", "splash", "1001"));

        AppBootstrap.start(AdSdkInitializer.getInstance().initSdk(new AdRequest3()));
        // the app's own start (its Application, or an earlier test's) ran before the list was stored: the
        // position manager's start step again, now that it can find the list
        AdPositionManager.getInstance().initialize();

        AdPositionManager positions = AdPositionManager.getInstance();
        long until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!"1004".equals(positions.resolvePositionId("feed")) && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("1004", positions.resolvePositionId("feed"));
        assertEquals("1001", positions.resolvePositionId("splash"));
        assertEquals("no-such-product", positions.resolvePositionId("no-such-product"));
    }

    @Test
    public void anAdSdkThatCannotStartWithoutItsAppIdIsNotReportedStarted() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        Boolean[] started = {null};

        new GdtSdkInitializer().loadAd(app, AdConfig2.builder().build(), (success, message) -> started[0] = success);

        assertEquals(Boolean.FALSE, started[0]);
    }

    /** The GDT start asks for its missing permissions at the first resume only, not again at each later one. */
    @Test
    public void gdtAsksForItsPermissionsOnceNotAtEveryResume() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GdtSdkInitializer gdt = new GdtSdkInitializer();

        gdt.onActivityResume(activity);
        Object asked = shadowOf(activity).getLastRequestedPermission();
        gdt.onActivityResume(activity); // the permission dialog closed, denied

        assertNotNull(asked);
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }
}
