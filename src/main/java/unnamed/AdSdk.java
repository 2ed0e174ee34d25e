package unnamed;

import android.content.Context;

/**
 * The ad SDK's context and server choice as the config clients (AdConfigClient) ask for them.
 */
public class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return AppBootstrap.getApplication();
    }

    /** The config requests go to the second path on the test and pre-release servers. */
    public boolean isAltEndpoint() {
        return ServerEnvironment.isTest() || ServerEnvironment.isPreRelease();
    }
}
