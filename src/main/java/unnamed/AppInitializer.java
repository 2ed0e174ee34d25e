/*
 * Drives app start-up in two phases around an ads-acceptance flag. initAll sets up key-value
 * storage, crash setup, analytics pre-initialisation, debug-only logging and activity callbacks.
 * start takes the launch configuration, initialises helpers, hands the configuration to the ad SDK
 * and, if acceptance was stored earlier, runs the analytics path at once. Otherwise startOnce runs
 * that path when acceptance is recorded. The static started flag links both routes, so startOnce
 * returns early after start has found stored acceptance.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用初始化
 */
public class AppInitializer {

    /**
     * Reading the holder's field forces its class initialisation, so both fields refer to one
     * instance; building it reads AppHelper, which must already hold the Application by then.
     */
    private static final AppInitializer INSTANCE = SingletonHolder.getInstance();

    private final Application application;

    private AdRequest3 launchConfig;
    private static boolean started = false;

    public static class SingletonHolder {

        private static final AppInitializer INSTANCE = new AppInitializer();

        private SingletonHolder() {
        }

        public static AppInitializer getInstance() {
            return INSTANCE;
        }
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    private AppInitializer() {
        application = AppHelper.getApplication();
    }

    public void initAll() {
        MmkvManager.getInstance().init();
        new CrashReportSetup().init(application);
        // 友盟初始化
        initUmeng();
        initAdConfig();

        AppForegroundMonitor.getInstance().registerActivityCallbacks(application);
    }

    private void initAdConfig() {
        // Configures the pretty logger: no thread line, no stack-method lines and a fixed tag.
        FormatStrategy configuration = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(configuration) {
            @Override
            public boolean isLoggable(int level, @Nullable String tag) {
                // Every level is suppressed outside debug builds, whatever the tag.
                return DebugConfig.isDebug();
            }
        });
    }

    private void initUmeng() {
        //日志打印开关
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        String d = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app key comes from manifest meta-data; String.valueOf turns a null channel into the
        // text null.
        String appKey = MetaDataUtils.getMetaDataInApp(d);
        String channel = String.valueOf(ChannelReader.getChannel(application));
        // Pre-initialisation only; the full init with the same key happens in initCrashReporting
        // once analytics start.
        UMConfigure.preInit(application, appKey, channel);
        // 自动页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public void start(AdRequest3 config) {
        // Must be non-null, because initComponents and trackStartup write fields into it.
        this.launchConfig = config;
        final ComponentManager companion = ComponentManager.Companion.getInstance();
        companion.getEventTracker().track(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        BitmapUtil.initIfNeeded(application);
        AnalyticsHelper.initSensors(application);
        // Schedules work on the executor that posts a provider enabled check; the result is
        // discarded.
        TaskExecutor.submit(() -> {
            TaskExecutor.post(() -> ComponentManager.Companion.getInstance().getProvider().isEnabled());
        });
        // 初始化子模块
        initComponents();
        try {
            JSONObject properties = new JSONObject();
            // Both version values are registered as super properties; a JSONException drops them
            // silently.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServiceLocator.get(AnalyticsService.class).getSDKVersionCode());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServiceLocator.get(AnalyticsService.class).getVersion());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
        }
        // Acceptance stored on an earlier run starts analytics now and sets started, so startOnce
        // later returns early.
        if (AppSettings.getInstance().isAdsAccepted()) {
            started = true;
            initAnalytics();
        }
        warmUpImageLoader();
    }

    private void initComponents() {
        // Only debug builds reuse a stored OAID as the login key, and only when it is non-empty.
        if (DebugConfig.isDebug()) {
            final String oaid = DeviceInfoHelper.getStoredOaid();
            if (!TextUtils.isEmpty(oaid)) {
                AppBootstrap.setLoginKey(oaid);
            }
        }
        LogSwitches logSwitches = new LogSwitches();
        logSwitches.enableDefaults();
        // Default log switches and the main activity class are written into the shared config
        // before the SDK receives it.
        launchConfig.logSwitches = logSwitches;
        launchConfig.activityClass = MainActivity.class;
        AdSdkInitializer.getInstance().initSdk(launchConfig);
    }

    /**
     * The first call persists acceptance, starts analytics, enables collection and identifies the
     * device; later calls, or calls after start set started, return immediately.
     */
    public void startOnce() {
        if (started) {
            return;
        }
        started = true;
        AppSettings.getInstance().setAdsAccepted();
        initAnalytics();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        String deviceIdIdOrDefault = DeviceInfoHelper.getDeviceIdOrFallback(AppHelper.getApplication());
        // Repeats the identity that initAnalytics has just set: prefix, fixed separator, then
        // device id.
        SensorsDataAPI.sharedInstance().identify(ConfigKeys4.sectionFilter + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdIdOrDefault);
    }

    public void flushQueue() {
        ComponentManager.Companion.getInstance().getEventTracker().track(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    private void initAnalytics() {
        // 神策
        trackStartup();
        // 友盟
        initCrashReporting();
        final ComponentManager companion = ComponentManager.Companion.getInstance();
        // An extra event is sent only when the provider has a non-empty value and no token refresh
        // is pending.
        boolean isReportUmengIdTodo = !TextUtils.isEmpty(companion.getProvider().getValue()) && !AppSettings.getInstance().needsTokenRefresh();
        if (isReportUmengIdTodo) {
            companion.getEventTracker().track(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        }
        companion.getEventTracker().track(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        String deviceIdIdOrDefault = DeviceInfoHelper.getDeviceIdOrFallback(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance()
                .identify(ConfigKeys4.sectionFilter + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdIdOrDefault);
        try {
            JSONObject test = new JSONObject();
            if (!TextUtils.isEmpty(deviceIdIdOrDefault)) {
                // The last character, lowercased (an id ending in F gives f), its check value and
                // a checksum from the tail go into the profile; an empty id skips all three.
                char last = Character.toLowerCase(deviceIdIdOrDefault.charAt(deviceIdIdOrDefault.length() - 1));
                int lastValue = CodeChecksum.charCheckValue(last);
                int code = CodeChecksum.checksumFromTail(deviceIdIdOrDefault);
                test.put(StringDecoder.decode(new byte[]{}, new byte[]{}), last);
                test.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastValue);
                test.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            }
            // Manufacturer is added regardless of the id; any exception while building or
            // uploading the profile is ignored.
            test.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            AnalyticsHelper.uploadProfile(test, true);
        } catch (Exception e) {
            // ignore
        }
        // 实例创建后即丢弃
        new OverScroller(AppHelper.getApplication());
    }

    private void initCrashReporting() {
        String channel = String.valueOf(ChannelReader.getChannel(AppHelper.getApplication()));
        String u = Integer.toString(AppUtils2.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        String v = AppUtils2.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        // Debug builds report the sync interval, release builds the fixed maximum; the same r
        // feeds the crash sub-version, the crash callback text and the log line.
        String r = DebugConfig.isDebug() ? Integer.toString(AppSettings.getInstance().getSyncInterval()) : Integer.toString(ConfigKeys4.RANDOM_MAX);
        String d = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appKey = MetaDataUtils.getMetaDataInApp(d);
        // Full initialisation with the manifest key; the fifth argument is the push-secret
        // parameter.
        UMConfigure.init(AppHelper.getApplication(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, ConfigKeys4.sectionSalt);
        UMCrash.setAppVersion(v, r, u);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + r;
            }
        });
        LogWriter.getInstance().logInfo(channel, v, r);
    }

    private void trackStartup() {
        // Falls back to the packaged channel when the provider has no user channel.
        String channel = ComponentManager.Companion.getInstance().getProvider().getUserChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelReader.getChannel(AppHelper.getApplication());
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        launchConfig.activityClass = MainActivity.class;
        // The SDK receives the same config again here, so whenever analytics start it is
        // initialised both from initComponents and from this method.
        AdSdkInitializer.getInstance().initSdk(launchConfig);
        flushQueue();
    }

    private void warmUpImageLoader() {
        ImageLoaderInit.init(application);
    }
}
