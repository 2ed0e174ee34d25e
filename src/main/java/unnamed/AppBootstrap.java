package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ProcessUtils;

import org.json.JSONObject;

/**
 * The ad SDK's facade: the Application and start state, the ids the SDK keeps for this device and user,
 * and the SDK start that the app calls once.
 */
public class AppBootstrap {
    private static Application application;
    private static volatile boolean initialized;
    private static final Store store = new Store();
    private static volatile String channel;
    private static volatile AdConfig2 config;

    /** Holds the Application for the SDK and registers the activity tracking that needs no configuration. */
    public static synchronized void init(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(ProxyAdActivityManager.getInstance());
        initialized = true;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /** The activity on top of the app's task, or null. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }

    /** Whether the SDK runs in the app's main process (the ad SDKs and stores start there only). */
    public static boolean isProcessReady() {
        return ProcessUtils.isMainProcess();
    }

    /** The server environment (0 test, 2 pre-release, else production): the debug panel's choice in debug builds. */
    public static int getAdMode() {
        return DeviceInfoHelper.getPlatformCode();
    }

    public static boolean isOnlineMode() {
        return getAdMode() == ConfigKeys4.maxLength;
    }

    /** The default user agent of the device's WebView (the system's HTTP agent where no WebView is there). */
    public static String getDefaultAgent() {
        try {
            return WebSettings.getDefaultUserAgent(application);
        } catch (RuntimeException e) {
            return System.getProperty("http.agent", "");
        }
    }

    public static String getAppVersion() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The channel a deep link brought the user in with; it takes the place of the APK's channel. */
    public static void setChannel(String deepLinkChannel) {
        channel = deepLinkChannel;
    }

    public static String getChannel() {
        return channel != null ? channel : ChannelReader.getChannel(application);
    }

    /**
     * Starts the SDK with the configuration AdSdkInitializer.initSdk built: the ad sources' SDKs, the activity
     * tracking that needs the configuration, the ad policy, the position config and the start-up preload.
     * SessionTracker stays unregistered: at each activity start it reads a long from SharedPreferences under a
     * hidden key ("" here) that booleans share, and fails.
     */
    public static synchronized void start(AdConfig2 sdkConfig) {
        if (sdkConfig == null || config == sdkConfig) {
            return;
        }
        config = sdkConfig;
        application.registerActivityLifecycleCallbacks(new ActivityTracker2(sdkConfig));
        AdSourceLoader.create(sdkConfig).initAll();
        AdPolicyManager.getInstance().init(application);
        AdPositionManager.getInstance().initialize();
        PreloadController.getInstance().startPreload();
        // the periodic report and the high-price cache monitor's config watch: nothing else starts them
        ReportScheduler.startReporting();
        new CacheMonitorController().register3();
    }

    public static AdConfig2 getConfig() {
        return config;
    }

    public static String getAppKey() {
        return config != null ? config.getAppKey() : null;
    }

    /** The app's product id (AdSdkInitializer puts ConfigKeys4.sectionFilter into setDebugText). */
    public static String getUserIdFromConfig() {
        return config != null ? config.getDebugText() : "";
    }

    /** The SDK's id for this device (the debug override, else the stored unique id). */
    public static String getDeviceId(Context context) {
        return SdkInfo.getDeviceId(context);
    }

    /** The in-app purchase module. */
    public static InnerBuyService getFunctionBuy() {
        return ServiceLocator.get(InnerBuyService.class);
    }

    /** The ids the SDK holds for this device: OAID, the user (device) id and the account status. */
    public static Store getStore() {
        return store;
    }

    /** Switches the store to the given user id. */
    public static Store getStoreFor(String userId) {
        store.userId = userId;
        return store;
    }

    public static void setLoginKey(String oaid) {
        store.oaid = oaid;
    }

    /** One SDK event, handed to the app's analytics (SensorsData, as the app's other reporters track). */
    public static void recordEvent(String eventName, JSONObject params) {
        AnalyticsHelper.trackEvent(eventName, params);
    }

    public interface Callback2 {
    }

    public static class Store {
        private volatile String oaid;
        private volatile String userId;
        private volatile int status;

        public String getOaid() {
            return oaid;
        }

        public String getUserId() {
            return userId;
        }

        public int getStatus() {
            return status;
        }
    }
}
