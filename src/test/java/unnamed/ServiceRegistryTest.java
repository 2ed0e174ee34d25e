/*
 * Checks that, after the same registration steps the app's start runs, ServiceLocator returns the
 * expected implementation for each service interface. For UserService, asking twice gives the same
 * object. The services that hold an application must carry the test's Application.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The registration the app's start runs (ClassRegistrar, ClassMappingRegistry) and ServiceLocator handing the modules out. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryTest {

    @Test
    public void theStartRegistersEachModuleAndTheLocatorHandsItOutWithItsApplication() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        MmkvManager.getInstance().init();
        ClassRegistrar.registerAll();
        ClassMappingRegistry.registerMappings();

        // The locator is asked by interface; the checks below name the class registered behind
        // each one.
        UserService user = ServiceLocator.get(UserService.class);
        assertTrue(user instanceof SdkFacade);
        assertSame(app, ((SdkFacade) user).getApplication());
        assertSame(user, ServiceLocator.get(UserService.class));

        assertTrue(ServiceLocator.get(AnalyticsService.class) instanceof SdkFacadeImpl);
        assertTrue(ServiceLocator.get(AdCacheConfig.class) instanceof AdServiceImpl);
        assertTrue(ServiceLocator.get(LegacyBannerAd.class) instanceof AlipayAuthManager);
        assertTrue(ServiceLocator.get(LegacySplashAd.class) instanceof SdkBootstrap);
        assertTrue(ServiceLocator.get(LegacyFeedAd.class) instanceof WeChatPayAuthManager);
        InnerBuyService buy = ServiceLocator.get(InnerBuyService.class);
        assertTrue(buy instanceof InnerBuyServiceImpl);
        assertSame(app, buy.getApplication());
        // AppBootstrap.getFunctionBuy returns the very object the locator holds, so both paths
        // reach one instance.
        assertSame(buy, AppBootstrap.getFunctionBuy());
    }
}
