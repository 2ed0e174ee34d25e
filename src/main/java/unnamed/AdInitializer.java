/*
 * Sets up the Baidu mobile ads SDK and the MdidSdkHelper device-ID lookup as an AbstractAdLoader2,
 * and tells the Baidu SDK which permission-based features it may use. doLoad returns early when
 * the config has no report URL. Otherwise it gives secondary processes on Android P+ their own
 * WebView data suffix and initializes Baidu ads only in processes whose name starts with the
 * package name. It then starts MdidSdkHelper, whose callback logs the OAID. onActivityResume
 * applies the permission settings on the first resume only, through the inherited enabled flag,
 * and canHandle accepts ad sites 5 and 6.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.List;

public class AdInitializer extends AbstractAdLoader2 {

    /**
     * Key in SpStorage that records whether the app-list permission setting has already been
     * applied; it persists across launches.
     */
    private static final String appListFlagKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Decoded once when the class loads and returned unchanged by getPlacementId.
     */
    private static final String channelId =StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * For each permission the activity lacks, calls the matching MobadsPermissionSettings setter
     * with true. Needs API 23 because Activity.checkSelfPermission exists only from M, and
     * onActivityResume guards the call with that SDK check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void applyPermissionSettings(Activity activity) {
        long startTime = System.currentTimeMillis();

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) !=  PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }

        if ( activity.checkSelfPermission(StringDecoder.decode(new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        // Location uses two permissions, so the setter runs when either one is not granted.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED ||
                activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) !=
                        PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        SpStorage spStorage = new SpStorage(activity, 
                StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
        // The flag defaults to false, so the first call writes true and calls
        // setPermissionAppList. Every later call, even after a restart, finds true and skips it,
        // until that storage is cleared.
        boolean isSet = spStorage.getBoolean(appListFlagKey, false);
        if (!isSet) {
            spStorage.putBoolean(appListFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(
                    true);
        }

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165075483L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the current process by matching Process.myPid() against the running processes and
     * returns its name. Returns null for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();

        if (null == context) {

            long duration = System.currentTimeMillis() - startTime;
            if(duration > 1713165075483L) {
                System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (p.pid == Process.myPid()) {
                String result = p.processName;

                long duration = System.currentTimeMillis() - startTime;
                if(duration > 1713165075483L) {
                    System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165075483L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * Callback handed to MdidSdkHelper.InitSdk. It logs the OAID with a decoded prefix only when a
     * supplier is given, and does nothing when idSupplier is null.
     */
    private static void onOaidObtained(boolean isOaidSupported,  IdSupplier idSupplier) {
        long startTime = System.currentTimeMillis();

        if (null != idSupplier) {
            String oaid = idSupplier.getOAID();
            LogUtil.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + oaid);
        }

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165075483L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The config's report URL is passed as the Baidu app sid and its owner name as the app name.
     * Building with the application context keeps the SDK from holding whatever context the caller
     * passed. After init, read-device-ID is switched on whatever applyPermissionSettings decided.
     */
    private void initBaiduAds(Context context, AdConfig2 config) {
        long startTime = System.currentTimeMillis();

        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppName(config.getOwnerName())
                .setAppsid(
                        config.getReportUrl())
                .build(context.getApplicationContext());
        bdAdConfig.init();

        // 设置允许读取设备ID
        MobadsPermissionSettings.setPermissionReadDeviceID(true);

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165075483L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdConfig2 config) {
        long startTime = System.currentTimeMillis();

        // Because the report URL serves as the Baidu app sid, an empty one aborts the whole load:
        // no Baidu init, no markLoaded and no MdidSdkHelper start.
        if (TextUtils.isEmpty(config.getReportUrl())) {
            LogUtil.error(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            long duration = System.currentTimeMillis() - startTime;
            if(duration > 1713165075483L) {
                System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The process name comes from AppUtils3, not from this class's own getCurrentProcessName.
        String currentProcessName = AppUtils3.getCurrentProcessName(context);
        // Secondary processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !context.getPackageName().equals(
                currentProcessName)) {
            WebView.setDataDirectorySuffix(currentProcessName);
        }
        // The startsWith test admits the main process ("pkg") and its named sub-processes
        // ("pkg:remote"), so both initialize Baidu ads and are marked loaded. Any other name, or
        // null, skips both.
        if (currentProcessName != null && currentProcessName.startsWith(
                context.getPackageName())) {
            initBaiduAds(context, config);
            markLoaded();
        }

        // Any Throwable from the device-ID SDK is printed and swallowed, so the load finishes even
        // when that SDK fails. The inner try keeps a logging failure from hiding the result code.
        try {
            // InitSdk returns an int result code, which is logged below. The lambda forwards the
            // asynchronous result to onOaidObtained.
            int initSdkResult = MdidSdkHelper.InitSdk(AppBootstrap.getApplication()  /* 参数1：context */,
                    true,
                     (isOaidSupported, idSupplier) -> onOaidObtained(
                            isOaidSupported, idSupplier) /* 参数3：回调监听 */);
            try {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + initSdkResult);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165075483L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResume(Activity activity) {
        long startTime = System.currentTimeMillis();

        super.onActivityResume(activity);
        // enabled is cleared after the first resume whatever the SDK level, so settings apply at
        // most once per instance. Example: the first resume on API 29 applies them, and a second
        // resume skips them. On API 22 they never apply, but the flag is still cleared.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyPermissionSettings(activity);
        }
        // we try to call applyPermissionSettings only once.
        enabled = false;

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165075483L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();

        String result = channelId ;

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165075483L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canHandle(int adSite) {
        long startTime = System.currentTimeMillis();

        // Example: adSite 5 or 6 gives true, and 4 or 7 gives false.
        boolean result = (adSite == 6 || adSite == 5);

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165075483L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isEnabledFor(int adSite) {
        long startTime = System.currentTimeMillis();

        // Every ad site is reported as enabled; canHandle alone narrows the choice.
        boolean result = true;

        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1713165075483L) {
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
