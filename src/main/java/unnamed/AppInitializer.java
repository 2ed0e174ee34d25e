package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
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
        // 友盟初始化
        initUmeng();
        initAdConfig();

        AppForegroundMonitor.getInstance().registerActivityCallbacks(application);
    }

    private void initAdConfig() {
        SdkConfig configuration = SdkConfig.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        Logger2.init(new AdConfigCallback(configuration) {
            @Override
            public boolean isAllowed(int level, @Nullable String tag) {
                return DebugConfig.isDebug();
            }
        });
    }

    private void initUmeng() {
        //日志打印开关
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        String d = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appKey = MetaDataUtils.getMetaDataInApp(d);
        String channel = String.valueOf(ChannelReader.getChannel(application));
        UMConfigure.preInit(application, appKey, channel);
        // 自动页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public void start(AdRequest3 config) {
        this.launchConfig = config;
        final ComponentManager.iIiil1 companion = ComponentManager.iIiil1;
        companion.iIiil1().iiI1lIllI().openApp();
        SensorsAICIUtils.initIfNeeded(application);
        AnalyticsHelper.init(application);
        TaskExecutor.submit(() -> {
            TaskExecutor.post(() -> ComponentManager.iIiil1.iIiil1().II1l1Ilii().I1I1());
            BackgroundInit.run();
        });
        // 初始化子模块
        initComponents();
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), companion.iIiil1().I1i1I1().getSDKVersionCode());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), companion.iIiil1().I1i1I1().lIiIl1());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
        }
        if (AppSettings.getInstance().isAdsAccepted()) {
            started = true;
            initAnalytics();
        }
        warmUpImageLoader();
    }

    private void initComponents() {
        if (DebugConfig.isDebug()) {
            final String oaid = DeviceInfoHelper.getStoredOaid();
            if (!TextUtils.isEmpty(oaid)) {
                ComponentManager.iIiil1.iIiil1().I1i1I1().iilli(oaid);
            }
        }
        final ComponentManager.iIiil1 companion = ComponentManager.iIiil1;
        companion.iIiil1().I1i1I1().IllIl1(application, true);
        new LogSwitches().enableDefaults();
        launchConfig.activityClass = MainActivity.class;
        companion.iIiil1().I1i1I1().lI11IllI(application, launchConfig);
        companion.iIiil1().iiIl().llIl1i1(application);
    }

    public void startOnce() {
        if (started) {
            return;
        }
        started = true;
        AppSettings.getInstance().setAdsAccepted();
        initAnalytics();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        String deviceIdIdOrDefault = DeviceInfoHelper.getDeviceIdOrFallback(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance().identify(ConfigKeys4.sectionFilter + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdIdOrDefault);
    }

    public void flushQueue() {
        ComponentManager.iIiil1.iIiil1().iiIl().li11ilIIlI();
    }

    private void initAnalytics() {
        // 神策
        trackStartup();
        // 友盟
        initCrashReporting();
        final ComponentManager.iIiil1 companion = ComponentManager.iIiil1;
        boolean isReportUmengIdTodo = !TextUtils.isEmpty(companion.iIiil1().II1l1Ilii().lliilll1II()) && !AppSettings.getInstance().needsTokenRefresh();
        if (isReportUmengIdTodo) {
            companion.iIiil1().iiI1lIllI().l1lli();
        }
        companion.iIiil1().iiI1lIllI().openApp();

        companion.iIiil1().ii1l1().i1I1li();
        String deviceIdIdOrDefault = DeviceInfoHelper.getDeviceIdOrFallback(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance()
                .identify(ConfigKeys4.sectionFilter + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdIdOrDefault);
        try {
            JSONObject test = new JSONObject();
            if (!TextUtils.isEmpty(deviceIdIdOrDefault)) {
                char last = Character.toLowerCase(deviceIdIdOrDefault.charAt(deviceIdIdOrDefault.length() - 1));
                int lastValue = CodeChecksum.charCheckValue(last);
                int code = CodeChecksum.checksumFromTail(deviceIdIdOrDefault);
                test.put(StringDecoder.decode(new byte[]{}, new byte[]{}), last);
                test.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastValue);
                test.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            }
            test.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            AnalyticsHelper.uploadProfile(test, true);
        } catch (Exception e) {
            // ignore
        }
        ComponentManager.iIiil1.iIiil1().i1IIIill()
                .l1I1I1lli(application);
        // 实例创建后即丢弃
        new OverScroller(AppHelper.getApplication());
    }

    private void initCrashReporting() {
        String channel = String.valueOf(ChannelReader.getChannel(AppHelper.getApplication()));
        String u = Integer.toString(AppUtils2.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        String v = AppUtils2.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        String r = DebugConfig.isDebug() ? Integer.toString(AppSettings.getInstance().getSyncInterval()) : Integer.toString(ConfigKeys4.RANDOM_MAX);
        String d = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appKey = MetaDataUtils.getMetaDataInApp(d);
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
        String channel = ComponentManager.iIiil1.iIiil1().II1l1Ilii().l1l1();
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
        final ComponentManager.iIiil1 companion = ComponentManager.iIiil1;
        companion.iIiil1().I1i1I1().IllIl1(application, false);
        launchConfig.activityClass = MainActivity.class;
        companion.iIiil1().I1i1I1().Ii1Iili(application, launchConfig);
        companion.iIiil1().liI11i11l().l111II1iiI(AppHelper.getApplication());
        flushQueue();
    }

    private void warmUpImageLoader() {
        ComponentManager.iIiil1.iIiil1().Illl1I().iI1IlI1();
    }
}
