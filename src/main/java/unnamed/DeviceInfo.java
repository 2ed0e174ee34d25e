/*
 * Gathers device, network, screen, package and identifier values for the rest of the SDK through
 * static methods, many of which cache their result in static fields so later calls skip the system
 * query. Identifier lookups consult the AnalyticsService from ServiceLocator for opt-out flags, a
 * custom id and a debug mode, and fall back to clipboard, provider or secure-settings stores.
 * initUserAgent is the only asynchronous path: it posts work through HandlerUtils, and the values
 * that work writes appear through getPropertyValue and getOaid only after it runs. Each method
 * times itself from entry and prints the elapsed milliseconds with a decoded suffix only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Filled by the runnable posted from initUserAgent with a system property, or by
     * setPropertyValue; null until one of them runs.
     */
    private static String propertyValue;
    /**
     * Holds the WebView default user agent written by initUserAgent's runnable through setOaid;
     * null until then.
     */
    private static String oaid;
    /**
     * Cache shared by getSecureSettingId and getUniqueId; any non-null value, including an empty
     * string, short-circuits both.
     */
    private static String secureSettingId;
    /**
     * Cache for getMacAddress; set only when a lookup returns non-null, so an empty string is kept
     * but a null result is retried.
     */
    private static String macAddress = null;
    /**
     * Cache for getLastLocation holding longitude then latitude; the same array instance is handed
     * out on every later call.
     */
    private static double[] lastLocation;

    /**
     * Cache for getImei; null means not yet resolved, so the empty string stored on API 29 and
     * later stops further telephony queries.
     */
    private static String imei = null;
    /**
     * Result of isLargeScreen, meaningful only once tabletChecked is true.
     */
    private static boolean tablet;
    private static boolean tabletChecked;
    /**
     * Set once initUserAgent has posted its runnable, so later calls never post again even if that
     * runnable failed.
     */
    private static boolean userAgentRequested;

    /**
     * Cache for getFirstInstallTime; zero means unknown, so a failed lookup is retried on the next
     * call.
     */
    private static long firstInstallTime;

    /**
     * Evaluated once at class load; true on API 19 and above.
     */
    public static final boolean atLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Returns whether an app op is in MODE_ALLOWED for this app's own uid and package. Below API
     * 19 it answers true without checking; any exception, such as the package lookup failing,
     * yields false.
     */
    public static boolean isAppOpAllowed(Context context){


        // Taken before any work so the elapsed figure covers the package and AppOps lookups as
        // well.
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
                // Only this result decides the answer; MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT
                // all give false.
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
                return (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713165074677L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        // Reached only below API 19, since the KitKat branch returns from inside its try or catch.
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    };


    /**
     * Fills a fresh DisplayMetrics from the default display and returns its width in pixels, which
     * follows the current orientation, so width and height trade places after rotation.
     */
    public static int getScreenWidth(Context context){

        long startTime = System.currentTimeMillis();
        DisplayMetrics metric1 = new DisplayMetrics();
        WindowManager wm1 = context.getSystemService(WindowManager.class);
        wm1.getDefaultDisplay().getMetrics(metric1);
        int screenWidth = metric1.widthPixels;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return screenWidth;
    };


    /**
     * Returns the subscriber id when the app targets below API 29 and holds the checked
     * permission; otherwise it returns the decoded default, logging a warning only in the
     * target-SDK case. The gate is the app's targetSdkVersion, not the device's SDK level as in
     * getImei.
     */
    public static String getSubscriberId2(Context context){

        long startTime = System.currentTimeMillis();
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = context.getSystemService(TelephonyManager.class);
            // May be null, for example with no SIM; that null is returned as is rather than
            // replaced by the default.
            String imsi = telephonyManager.getSubscriberId();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imsi;
        }

        // Shared fallback for the target-SDK case and for a denied permission.
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    };


    /**
     * True only when a context is given and the active network exists, is connected and is of type
     * WIFI; a mobile connection or no network gives false, and any exception is printed and
     * treated as false.
     */
    public static boolean isWifiConnected(Context context){

        long startTime = System.currentTimeMillis();
        // Starts false so every early exit and every caught exception reports not connected.
        boolean connected = false;
        try {
            if (context != null) {
                ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
                if (manager != null) {
                    NetworkInfo networkinfo = manager.getActiveNetworkInfo();
                    if (networkinfo != null && networkinfo.isConnected()) {
                        connected = networkinfo.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    };


    /**
     * Maps the active network to one of several decoded labels, or returns an empty string when
     * there is no active network or a lookup throws, for instance on a null context.
     */
    public static String getNetworkType(Context context){
        long startTime = System.currentTimeMillis();
        String strNetworkType = "";

        try {
            ConnectivityManager cm1 = context.getSystemService(ConnectivityManager.class);
            NetworkInfo networkInfo = cm1.getActiveNetworkInfo();
            if (networkInfo != null) {
                // Wi-Fi is checked first, so a Wi-Fi connection never reaches the subtype switch.
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Subtypes share labels in buckets: GPRS and EDGE together, a long list of
                    // UMTS, CDMA, EVDO and HSPA variants together, and LTE on its own.
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        // Any subtype not listed, such as NETWORK_TYPE_NR or NETWORK_TYPE_UNKNOWN,
                        // lands here.
                        default:
                            strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                    }
                } else {
                    // Connected types other than Wi-Fi and mobile, such as Ethernet or Bluetooth,
                    // share this label.
                    strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strNetworkType;
    };


    /**
     * Returns the device IMEI, cached in the imei field. On API 29 and later it caches an empty
     * string without querying; below that it needs the checked permission and no opt-out from
     * AnalyticsService, then uses getImei on API 26 and above and getDeviceId before that.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context){
        long startTime = System.currentTimeMillis();

        // Any non-null cached value, even an empty one, is returned; emptiness only skips the info
        // log.
        if (DeviceInfo.imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfo.imei);
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return DeviceInfo.imei;
        }

        final int buildocdesdk = Build.VERSION.SDK_INT;
        // Below API 29 this service must be registered, since its opt-out flag is read without a
        // null check.
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);

        // Stays null on the opt-out and permission paths, and that null is written back to the
        // cache at the end, so a later call checks again once permission may have been granted.
        String imei = null;

        if (buildocdesdk >= Build.VERSION_CODES.Q) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else {
            if (analyticsService.isImeiCollectionDisabled() || ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                TelephonyManager telephonyManager = context.getSystemService(TelephonyManager.class);
                if (buildocdesdk >= Build.VERSION_CODES.O) {
                    imei = telephonyManager.getImei();
                } else {
                    imei = telephonyManager.getDeviceId();
                }
                // The empty string stored here is replaced at the end by the null local, so the
                // cache stays unresolved and the next call queries TelephonyManager again.
                if (imei == null) {
                    DeviceInfo.imei = "";
                    LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
                }
            }
        }

        // Every uncached path ends here, so the cache always mirrors what this call returns.
        String retval = imei;
        DeviceInfo.imei = retval;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    };


    /**
     * Reads a Secure setting as an int with default 0 and treats any non-zero value as enabled; a
     * missing setting gives false, and any throwable, including from a null context, also gives
     * false.
     */
    public static boolean isSecureSettingEnabled(Context context){
        long startTime = System.currentTimeMillis();
        try {
            int value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            return (value != 0);
        } catch (Throwable e) {
            return false;
        } finally {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };


    /**
     * Finds the network interface whose name matches a decoded name, ignoring case, and returns
     * its hardware address with each byte passed through a decoded format string. Returns an empty
     * string when no interface matches, the address is null or anything throws.
     */
    private static String getMacFromInterfaces(){
        long startTime = System.currentTimeMillis();
        try {
            // nextElement() throws once the interfaces run out, which ends in the catch below
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            while (true) {
                NetworkInterface nif = all.nextElement();
                if (nif == null) {
                    break;
                }
                if (nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] macBytes = nif.getHardwareAddress();
                    // A matching interface without an address ends the search at once instead of
                    // trying later interfaces.
                    if (macBytes == null) {
                        break;
                    }

                    StringBuilder buf = new StringBuilder();
                    for (byte b : macBytes) {
                        buf.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                    }
                    // Removes only the final character of the joined text; the emptiness check
                    // keeps deleteCharAt from being called with index -1 on an empty builder,
                    // which would throw.
                    if (!TextUtils.isEmpty(buf)) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    String retval = buf.toString();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1713165074677L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return retval;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    };


    /**
     * Starts a one-time asynchronous capture of a system property and the WebView default user
     * agent. It returns at once if a request was already posted or if either value was already
     * set, so calling setOaid or setPropertyValue beforehand suppresses the capture.
     */
    public static void initUserAgent(final Context context){
        long startTime = System.currentTimeMillis();

        if (DeviceInfo.userAgentRequested) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (oaid != null || propertyValue != null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The work runs wherever HandlerUtils dispatches it, possibly after this method returns;
        // until it runs, getPropertyValue and getOaid return null.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                try {
                    // The property is stored before the user agent is requested, so a throw from
                    // getDefaultUserAgent still leaves propertyValue set.
                    String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setPropertyValue(property);
                    String webViewAgent = WebSettings.getDefaultUserAgent(context);
                    setOaid(webViewAgent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                long runEndTime = System.currentTimeMillis();
                long elapsed = runEndTime - runStartTime;
                if (elapsed > 1713165074676L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Set after posting whether or not the runnable later succeeds, so a failed capture is not
        // retried.
        userAgentRequested = true;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };


    /**
     * Stores the value into the field read by getOaid and returns the same argument; once it is
     * non-null, initUserAgent stops early.
     */
    public static String setOaid(String oaid){
        long startTime = System.currentTimeMillis();
        DeviceInfo.oaid = oaid;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    };


    /**
     * Same shape as isSecureSettingEnabled but with its own decoded key: non-zero means true, and
     * an absent setting or any throwable means false.
     */
    public static boolean isSecureSettingFlagEnabled(Context context){
        long startTime = System.currentTimeMillis();
        try {
            int value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            return (value != 0);
        } catch (Throwable e) {
            return false;
        } finally {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };


    /**
     * Returns this app's first install time in milliseconds since the epoch, as reported by
     * PackageInfo, cached after the first positive result. On NameNotFoundException it returns 0
     * and leaves the cache at 0, so the lookup repeats.
     */
    public static long getFirstInstallTime(Context context){
        long startTime = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }

        // Stays 0 when the package lookup fails, which both the caller and the cache check read as
        // unknown.
        long retval = 0;
        PackageManager packageManager1 = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager1.getPackageInfo(context.getPackageName(), 0);
            retval = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = retval;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    };


    /**
     * Looks for a stored id under the given label, first through DeviceIdStore's clipboard reader
     * and then through its provider reader, returning the first non-empty value or an empty
     * string. A null from either reader counts as empty.
     */
    public static String getFirstNonEmptyId(Context context, String clipLabel){
        long startTime = System.currentTimeMillis();
        String saved_id = DeviceIdStore.readFromClipboard(context, clipLabel);
        if (!TextUtils.isEmpty(saved_id)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return saved_id;
        }
        saved_id = DeviceIdStore.readFromProvider(context, clipLabel);
        if (!TextUtils.isEmpty(saved_id)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return saved_id;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    };


    /**
     * Reports the processors currently available to the JVM, a figure that can change between
     * calls.
     */
    public static int getProcessorCount(){
        long startTime = System.currentTimeMillis();
        int retval = Runtime.getRuntime().availableProcessors();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    };


    /**
     * Same as getScreenWidth but returns heightPixels from the default display.
     */
    public static int getScreenHeight(Context context){

        long startTime = System.currentTimeMillis();
        DisplayMetrics metric2 = new DisplayMetrics();
        WindowManager wm2 = context.getSystemService(WindowManager.class);
        wm2.getDefaultDisplay().getMetrics(metric2);
        int screenHeight = metric2.heightPixels;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return screenHeight;
    };


    /**
     * Delegates to PhoneUtils; if that throws for any reason the SIM is reported ready, the
     * opposite default from the app-op and settings checks above.
     */
    public static boolean isSimCardReady(){
        long startTime = System.currentTimeMillis();
        try {
            return PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            return true;
        } finally {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };


    /**
     * Cached form of isLargeScreen; the flag is set before computing, so the first result, made
     * with whatever context was passed, is kept for the life of the process.
     */
    public static boolean isTablet(Context context){
        long startTime = System.currentTimeMillis();
        if (tabletChecked) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tablet;
        }
        tabletChecked = true;
        tablet = isLargeScreen(context);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tablet;
    };


    /**
     * True when a context is given and the active network reports connected, of any type, unlike
     * isWifiConnected, which also requires Wi-Fi.
     */
    public static boolean isNetworkConnected(Context context){

        long startTime = System.currentTimeMillis();
        boolean bisFlag = false;
        try {
            if (context != null) {
                ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
                if (manager != null) {
                    NetworkInfo networkinfo = manager.getActiveNetworkInfo();
                    if (networkinfo != null) {
                        bisFlag = networkinfo.isConnected();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bisFlag;
    };


    /**
     * Stores the value read by getPropertyValue and returns the argument; a non-null value makes
     * initUserAgent skip its capture.
     */
    public static String setPropertyValue(String propertyValue){
        long startTime = System.currentTimeMillis();
        DeviceInfo.propertyValue = propertyValue;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return propertyValue;
    };


    /**
     * Returns the int versionCode of this package, or 0 if the lookup throws; this field holds
     * only the lower 32 bits of a long version code.
     */
    public static int getVersionCode(Context context){
        long startTime = System.currentTimeMillis();
        int retval = 0;
        try {
            retval = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    };


    /**
     * Resolves an identifier in priority order: a non-empty custom id from AnalyticsService; in
     * debug mode, an id stored under the service's key, then one from getOrCreateId; then the
     * cached secure-settings id; then, unless the service is absent or collection is disabled, a
     * fresh secure-settings lookup. Example: debug off, no custom id, an empty cache and
     * collection allowed lead to getSecureSettingId.
     */
    public static String getUniqueId(Context context){
        long startTime = System.currentTimeMillis();
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);

        if (analyticsService != null) {
            String retval = analyticsService.getCustomDeviceId();
            if (!TextUtils.isEmpty(retval)) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713165074676L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retval;
            }
        }

        // debug mode
        if (analyticsService != null && analyticsService.isDebug()) {
            // The key from AnalyticsService selects which stored id is read, both here and in the
            // getOrCreateId call below.
            String retval = getFirstNonEmptyId(context, analyticsService.getDeviceIdKey());
            if (!TextUtils.isEmpty(retval)) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713165074676L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retval;
            }
            // Reached only when neither clipboard nor provider held an id; an empty result falls
            // through to the non-debug steps.
            retval = DeviceIdStore.getOrCreateId(context, analyticsService.getDeviceIdKey());
            if (!TextUtils.isEmpty(retval)) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713165074677L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retval;
            }
        }

        // The cache is read before the opt-out flag, so an id cached earlier is still returned
        // after collection is disabled.
        if (secureSettingId != null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return secureSettingId;
        }

        // A missing service also ends here, so without AnalyticsService only an already cached
        // secure-settings id can be returned.
        if (analyticsService == null || analyticsService.isIdCollectionDisabled()) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // This local shadows the field; getSecureSettingId has already cached its result, and the
        // store below repeats that only for non-empty values. The result is null when context is
        // null.
        String secureSettingId = getSecureSettingId(context);
        if (!TextUtils.isEmpty(secureSettingId)) {
            DeviceInfo.secureSettingId = secureSettingId;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secureSettingId;

    };


    /**
     * Returns what initUserAgent's runnable or setPropertyValue stored, or null before either has
     * run.
     */
    public static String getPropertyValue(){
        long startTime = System.currentTimeMillis();
        String value = propertyValue;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    };


    /**
     * Reads a string from Settings.Secure under a decoded key and caches it. A cached value wins
     * even if collection is later disabled; a missing service or an opt-out gives an empty string
     * without caching; a null context gives null, also uncached.
     */
    public static String getSecureSettingId(final Context context){
        long startTime = System.currentTimeMillis();

        if (secureSettingId != null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return secureSettingId;
        }

        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
        if (analyticsService == null || analyticsService.isIdCollectionDisabled()) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String retval = null;
        if (context != null) {
            retval = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty string is cached too, while a null from the settings provider leaves the
            // cache unset, so only a null leads to another read.
            secureSettingId = retval;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    };


    /**
     * Compares the trimmed Build.MANUFACTURER with a decoded name, ignoring case; a null
     * manufacturer is first replaced by a decoded default, so equalsIgnoreCase never receives
     * null.
     */
    public static boolean isManufacturerMatches(){
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
        boolean matched = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matched;
    };


    /**
     * Returns a MAC address string chosen by platform level and cached once non-null. Example: API
     * 21 reads WifiInfo, API 23 takes the first line of a shell command, and API 24 and above
     * scans network interfaces.
     */
    public static String getMacAddress(Context context){
        long startTime = System.currentTimeMillis();

        if (macAddress != null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        }

        String retval;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            retval = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            retval = readShellOutput();
        } else {
            retval = getMacFromInterfaces();
        }
        // An empty string from the interface scan is cached, so that path runs once; a null from
        // the WifiInfo or shell path stays uncached and is retried.
        if (retval != null) {
            macAddress = retval;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    };


    /**
     * Returns the value stored by setOaid, which initUserAgent fills with the WebView user agent;
     * null until then.
     */
    public static String getOaid(){
        long startTime = System.currentTimeMillis();
        String oaid = DeviceInfo.oaid;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    };


    /**
     * Returns the most accurate last-known fix as a two-element array, longitude first and
     * latitude second, or null when permission, location services or any fix is missing. Only a
     * successful result is cached, and later calls then return it without checking permission
     * again.
     */
    public static double[] getLastLocation(Context context){

        long startTime = System.currentTimeMillis();
        if (DeviceInfo.lastLocation != null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return lastLocation;
        }

        // From API 23, null is returned only when both checked permissions are denied, so either
        // one suffices; below API 23 no runtime check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // With both checked providers off, no provider is queried and nothing is cached.
        if (!isLocationEnabled(context)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        LocationManager manager1 = context.getSystemService(LocationManager.class);
        List<String> providers = manager1.getProviders(true);
        Location bestLocation = null;
        // Only enabled providers are asked, and one with no stored fix is skipped.
        for (String provider : providers) {
            Location location = manager1.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            // A smaller accuracy is a tighter radius in meters, so a 5 m fix from one provider
            // replaces a 30 m fix from another; on a tie the earlier provider stays.
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        if (bestLocation != null) {
            // Longitude precedes latitude here, so callers must read index 0 as longitude.
            double[] retval = {bestLocation.getLongitude(), bestLocation.getLatitude()};
            DeviceInfo.lastLocation = retval;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    };


    /**
     * Returns TelephonyManager's SIM operator, normally the MCC and MNC digits such as "310260",
     * or the decoded default when context is null or the call throws. A null or empty operator
     * from the platform is returned as is.
     */
    public static String getSimOperator2(Context context){

        long startTime = System.currentTimeMillis();
        String retval = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager manager1 = context.getSystemService(TelephonyManager.class);
                retval = manager1.getSimOperator();
            } catch (Throwable e) {
                // who cared.
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    };


    /**
     * Same logic as isManufacturerMatches, with its own decoded default and target name.
     */
    public static boolean isManufacturerMatchesAlt(){
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
        boolean matched = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matched;
    };


    /**
     * Reads the Wi-Fi MAC from the current connection info through the application context.
     * Returns an empty string for a null context and null when connection info is unavailable,
     * which leaves getMacAddress's cache unset.
     */
    private static String getWifiMacAddress(Context context){
        long startTime = System.currentTimeMillis();

        if (context == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        WifiManager wifiManager1 = context.getApplicationContext().getSystemService(WifiManager.class);
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiManager1.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfo == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String adress = wifiInfo.getMacAddress();
        // Upper-cased with Locale.ENGLISH so the result does not vary with the device locale; null
        // or empty addresses pass through unchanged.
        if (!TextUtils.isEmpty(adress)) {
            // normalize to upper case
            adress = adress.toUpperCase(Locale.ENGLISH);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adress;
    };


    /**
     * True when either of two decoded location providers is enabled; getLastLocation returns null
     * when both are off.
     */
    private static boolean isLocationEnabled(Context context){
        long startTime = System.currentTimeMillis();
        LocationManager lm = context.getSystemService(LocationManager.class);

        boolean providerEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean otherProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean bisFlag = providerEnabled || otherProviderEnabled;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bisFlag;
    };


    /**
     * Builds a language-and-country string from a decoded format, preferring the SIM country and
     * falling back to the default locale's country. The language always comes from the default
     * locale, and both parts are lower-cased.
     */
    public static String getCountryCode(Context context){
        long startTime = System.currentTimeMillis();

        Locale locale = Locale.getDefault();
        String retval = null;
        try {
            TelephonyManager manager = context.getSystemService(TelephonyManager.class);
            if (manager != null) {
                retval = manager.getSimCountryIso();
                // The SIM country is used only when non-empty; a missing manager or a throw leaves
                // the value null or empty for the fallback below.
                if (retval != null && !retval.equals("")) {
                    retval = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), retval.toLowerCase());
                }
            }
        } catch (Throwable e) {
            // who cared.
        }
        if (retval == null || retval.equals("")) {
            // Example: with no SIM and a default locale of en_US, the format is applied to "en"
            // and "us".
            retval = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (retval == null) {
            retval = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    };


    /**
     * Looks up the device id for the service's Application through SdkInfo and keeps or flips the
     * given flag by the parity of its last character's code. An empty or unavailable id returns
     * false whatever flag was passed.
     */
    public static boolean adjustByAppNameParity(boolean flag){

        long startTime = System.currentTimeMillis();
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
        Application application = analyticsService.getApplication();
        String deviceId = (application == null) ? "" : SdkInfo.getDeviceId(application);
        if (TextUtils.isEmpty(deviceId)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165074677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The empty case has already returned, so length() - 1 is at least 0.
        char tail = deviceId.charAt(deviceId.length() - 1);
        // Odd char codes keep the flag and even ones flip it. Example: an id ending in '7', code
        // 55, keeps true; one ending in '0', code 48, turns true into false.
        if (tail % 2 != 1) {
            flag = !flag;
        }
        LogUtil.debugSegmented(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + tail + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    };

    /**
     * 判断当前设备是不是平板
     */
    private static boolean isLargeScreen(Context context){
        long startTime = System.currentTimeMillis();

        // Masks the size bits out of screenLayout; the buckets ascend SMALL 1, NORMAL 2, LARGE 3,
        // XLARGE 4, so a NORMAL phone layout gives false while LARGE and XLARGE give true.
        boolean bisFlag = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bisFlag;
    };


    /**
     * Passes true to adjustByAppNameParity, so it returns true exactly when the device id is
     * non-empty and its last character has an odd char code.
     */
    public static boolean isAppNameEvenParity(){

        long startTime = System.currentTimeMillis();
        boolean bisFlag = adjustByAppNameParity(true);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bisFlag;
    };


    /**
     * Returns the SIM's country ISO code, or the default locale's country lower-cased when the SIM
     * value is null, empty or the lookup throws.
     */
    public static String getCountryIso(Context context){
        long startTime = System.currentTimeMillis();

        String retval = null;
        try {
            TelephonyManager manager = context.getSystemService(TelephonyManager.class);
            if (manager != null) {
                retval = manager.getSimCountryIso();
            }
        } catch (Throwable e) {
            // who cared.
        }
        // The fallback lower-cases using the default locale; with a locale that has no country the
        // result is an empty string.
        if (retval == null || retval.equals("")) {
            retval = Locale.getDefault().getCountry().toLowerCase();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    };


    /**
     * Runs a decoded command through Runtime.exec and returns the first line of its standard
     * output, trimmed, or null when the output is empty or an IOException occurs.
     */
    private static String readShellOutput(){
        long startTime = System.currentTimeMillis();

        String retval = null;
        Process p;
        try {
            p = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ins = new InputStreamReader(p.getInputStream());
            LineNumberReader input = new LineNumberReader(ins);
            String line = "";
            // Ends after the first line read, or when readLine returns null at end of stream, so
            // at most one line is kept.
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    retval = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    };


    /**
     * Joins the default display's width and height in pixels with a decoded separator, width
     * first. Example: 1080 by 2340 yields "1080", the separator, then "2340".
     */
    public static String getScreenSize(Context context){
        long startTime = System.currentTimeMillis();

        DisplayMetrics metric3 = new DisplayMetrics();
        WindowManager wm3 = context.getSystemService(WindowManager.class);
        wm3.getDefaultDisplay().getMetrics(metric3);
        int width = metric3.widthPixels;  // 屏幕宽度（像素）
        int height = metric3.heightPixels;  // 屏幕高度（像素）
        String retval = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    };


    /**
     * Returns this package's versionName, which may be null when the manifest sets none, or an
     * empty string when the lookup throws.
     */
    public static String getVersionName(Context context){
        long startTime = System.currentTimeMillis();

        String retval = "";
        try {
            retval = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    };
}
