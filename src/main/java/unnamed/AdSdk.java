package unnamed;

import android.content.Context;

/** The ad SDK as its config client sees it: the context it runs in and which set of config endpoints it uses. */
public class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();

    private AdSdk() {
    }

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return AppBootstrap.getContext();
    }

    /** The alternate (test) config endpoints are used while the debug settings put the SDK in test mode. */
    public boolean isAltEndpoint() {
        return DebugConfig.isTestMode();
    }
}
