/*
 * Static helpers that read device, SIM, network, locale, time zone, screen and clipboard state,
 * mostly through Android system services. Most readers catch failures and fall back to an empty or
 * default value rather than throwing. The clipboard copy and the screen helpers call their
 * services without a null check, so a missing service throws to the caller. Status bar height and
 * device ID are kept in static fields after the first successful read, and device classification
 * is built from RomDetector checks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfoUtils {
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_TERTIARY = 3;
    public static final int TYPE_QUATERNARY = 4;
    public static final int TYPE_QUINARY = 5;
    public static final int TYPE_SENARY = 6;
    /**
     * -1 means not read yet; a failed lookup leaves it at -1, so the next call tries again.
     */
    private static int cachedStatusBarHeight = -1;
    private static String cachedText = "";
    /**
     * A null value from TelephonyManager is stored as well, so that case is read again on the next
     * call.
     */
    private static String cachedDeviceId; //系统API低于29时首次读取后记录下设备ID，之后读取直接返回

    public static int getSystemDimensionPixelSize(Context context){
        // getIdentifier returns 0 when no resource matches, so the first lookup only tests for the
        // resource, and a miss gives 0 pixels.
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})) != 0) {
            int id = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            return context.getResources().getDimensionPixelSize(id);
        } else {
            return 0;
        }
    }

    public static String getSimOperator3(Context context) {
        String result = StringDecoder.decode(new byte[]{},new byte[]{});
        if (context != null) {
            try {
                // Catching Throwable means a missing telephony service or a refused read returns
                // the default set above rather than throwing.
                result = ((context.getSystemService(TelephonyManager.class))).getSimOperator();
            } catch (Throwable t) {
                // ignore
            }
        }
        return result;
    }

    /** The mobile network operator's name, or "" when there is no telephony. */
    public static String getOperatorName() {
        TelephonyManager tm = (TelephonyManager) AppBootstrap.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /** TelephonyManager's SIM state (SIM_STATE_*). */
    public static int getSimState() {
        TelephonyManager tm = (TelephonyManager) AppBootstrap.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? TelephonyManager.SIM_STATE_UNKNOWN : tm.getSimState();
    }

    /**
     * Returns null when the clipboard holds no text or when the lookup throws; the exception is
     * only printed.
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence content = null;
        try {
            ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
            content = clipboard.getText();
        }catch (Exception e){
            e.printStackTrace();
        }
        return content;
    }

    public static String getNetworkType(Context context) {
        String networkType = "";

        try {
            ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network the result is "" rather than any of the labels below.
            if (networkInfo == null) {
                return "";
            }

            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode(new byte[]{},new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into three groups: the first case list, the second case
                // list, and everything else, so a subtype not listed (for example
                // NETWORK_TYPE_LTE) takes the default label.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        networkType = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    default:
                        networkType = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                }
            } else {
                // Active networks that are neither Wi-Fi nor mobile, such as Ethernet, get this
                // label.
                networkType = StringDecoder.decode(new byte[]{},new byte[]{});
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return networkType;
    }

    public static void requestPermissionIfNeeded(Activity activity) {
        if (activity != null) {
            // Runtime permission prompts exist only from API 23; below that nothing is requested.
            // The request uses code 0, which the activity's onRequestPermissionsResult receives.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String permission = StringDecoder.decode(new byte[]{},new byte[]{});
                if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                        permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{permission},
                            0);
                }
            }
        }
    }


    /**
     * paramContext is ignored; the value comes from ComponentManager's info provider.
     */
    public static String getComponentValue(Context paramContext) {
      return ComponentManager.Companion.getInstance().getInfoProvider().getValue();
     }

    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }
        try {
            // Instantiates a class by name, reads a resource ID from one of its public fields, and
            // converts that resource to pixels; any failure is printed and the cached -1 is
            // returned.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{},new byte[]{}));
            int resourceId = Integer.parseInt(field.get(obj).toString());
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedStatusBarHeight;
    }

    public static int getDeviceType() {
        // Order matters: a device that passes both checks returns 2, because the manufacturer
        // check runs first, and a device that passes neither returns 1.
        if (RomDetector.isManufacturer()) {
            return 2;
        }
        if (RomDetector.hasBrandKeywordPair()) {
            return 3;
        }
        return 1;
    }

    public static void applyStatusBarHeight(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int height = getStatusBarHeight(context);
            if (layoutParams != null) {
                // If the height lookup failed, -1 is assigned here, which LayoutParams treats as
                // MATCH_PARENT.
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    // 获取本地区域
    public static String getLocaleString(Context context) {
        String locale = null;
        Locale current = Locale.getDefault();
        // The SIM country takes priority over the locale country, while the language always comes
        // from the default locale, and both are lower-cased. For example, language "en" with SIM
        // ISO "GB" is formatted from "en" and "gb"; an empty or unreadable SIM ISO falls through
        // to the locale's own country.
        try {
            TelephonyManager telephonyManager = (context.getSystemService(TelephonyManager.class));
            if (telephonyManager != null) {
                locale = telephonyManager.getSimCountryIso();
                if (locale != null && !locale.equals("")) {
                    locale = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), current.getLanguage().toLowerCase(), locale.toLowerCase());
                }
            }
        } catch (Throwable t) {
            // ignore
        }
        if (locale == null || locale.equals("")) {
            locale = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), current.getLanguage().toLowerCase(), current.getCountry().toLowerCase());
        }
        if (locale == null) {
            locale = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        return locale;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        clipboard.setText(text);
    }

    public static String getTimeZoneName() {
        // false asks for the standard (non-daylight-saving) name and 0 is TimeZone.SHORT, giving
        // the short form of the name.
        return TimeZone.getDefault().getDisplayName(false, 0);
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        windowManager.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Width comes first and height second, both in pixels as getMetrics reports them for the
        // default display.
        return width + StringDecoder.decode(new byte[]{},new byte[]{}) + height;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        boolean isAvailable = false;
        try {
            ConnectivityManager conManager = context.getApplicationContext().getSystemService(ConnectivityManager.class);
            if (conManager != null) {
                NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.isConnected()) {
                        isAvailable = true;
                    }
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return isAvailable;
    }

    /**
     * Looks up a static method that takes two Strings on a class loaded by name and calls it with
     * key and defaultValue; any failure to find it, call it or cast the result returns
     * defaultValue.
     */
    private static String callReflectiveStringMethod(String key, String defaultValue) {
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            Method method = c.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), String.class, String.class);
            return  (String)(method.invoke(c, new Object[]{ key, defaultValue }));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = context.getSystemService(WindowManager.class);
        // Uses the default display's width in pixels; with no null check, a missing WindowManager
        // throws.
        return wm.getDefaultDisplay().getWidth();
    }

    public static boolean isSuspiciousDevice() {
        // True as soon as any RomDetector check matches; the || chain stops at the first match.
        return RomDetector.hasBrandKeyword() || RomDetector.hasBrandKeywords() ||
                RomDetector.isKnownDevice() || RomDetector.hasBrandKeywordPair() ||
                RomDetector.hasModelKeywordB() || RomDetector.hasModelKeywordA() ||
                RomDetector.isManufacturer();
    }

    public static boolean isWifiConnected(Context context) {
        if (context == null)
            return false;
        boolean isWifi = false;
        try {
            ConnectivityManager conManager = context.getSystemService(ConnectivityManager.class);
            if (conManager != null) {
                NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    // Needs both a connected state and the Wi-Fi type, so a Wi-Fi network that is
                    // still connecting gives false.
                    if (networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                        isWifi = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWifi;
    }

    public static String getDeviceId(Context context){
        // From Android 10, or while settings are locked, this returns "" before the cache is
        // checked, so a previously cached ID is not returned in those cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || AppSettings.getInstance().isLocked()){
            return "";
        }
        if (cachedDeviceId != null) return cachedDeviceId;
        TelephonyManager tm = context.getSystemService(TelephonyManager.class);
        if(tm != null){
            // Without the permission the cache is left unchanged, so a first call returns null.
            if(ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{},new byte[]{})) == PackageManager.PERMISSION_GRANTED){
                @SuppressLint("MissingPermission")
                String deviceId = tm.getDeviceId();
                cachedDeviceId = deviceId;
            }
        }
        return cachedDeviceId;
    }

    public static String getCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager manager = context.getSystemService(TelephonyManager.class);
            if (manager != null) {
                // A null ISO throws inside toLowerCase; that is caught below, leaving countryCode
                // null so the locale fallback applies.
                countryCode = manager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable t) {
            // ignored
        }
        if (countryCode == null || countryCode.equals("")) {
            // For example, an empty SIM ISO with a default locale country of "US" yields "us".
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return countryCode;
    }
}
