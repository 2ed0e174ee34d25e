/*
 * Static helpers read app, screen, telephony and network details from Android system services and
 * package info, and return them as strings, numbers or flags. Each method is independent and takes
 * a Context on each call. Most wrap their lookup in a try block and, when the caught exception
 * occurs, return a fallback such as an empty string, zero, null or a decoded default. The only
 * shared state is an override name that can be set once and a tablet result that is computed on
 * the first call and then reused. getMacAddress builds on getLocalIpAddress, so both depend on the
 * same choice of interface address.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo3 {

	/**
	 * Evaluated once when the class initializes; true on API 19 and later.
	 */
	public static final boolean hasApi19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	/**
	 * Shared by setOverrideName and getOverrideName; it stays null until a non-empty name is set.
	 */
	private static String overrideName;

	/**
	 * Returns "" while no name is set (null or empty), otherwise the stored name; the context
	 * argument is not read.
	 */
	public static String getOverrideName(Context context) {
		if (TextUtils.isEmpty(overrideName)) {
			return "";
		} else {
			return overrideName;
		}
	}

	private static boolean isLargeScreen(Context context) {
		// Masking keeps only the size bits, so both large and extra-large layouts give true while
		// small, normal and undefined give false.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}


	public static int getVersionCode(Context context) {
		// Stays 0 if the package lookup throws.
		int versionCode = 0;
		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 检查网络状态
	 */
	public static boolean isNetworkConnected(Context context) {
		// True only when an active network exists and reports itself connected; a null context or
		// a missing service gives false. Only NoSuchFieldError is caught here, so other exceptions
		// reach the caller.
		boolean connected = false;
		if (context != null) {
			try {
				ConnectivityManager mConnectivityManager = context.getSystemService(ConnectivityManager.class);
				if (mConnectivityManager != null) {
					NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
					if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
						connected = true;
					}
				}
			} catch (NoSuchFieldError e) {
				e.printStackTrace();
			}

		}

		return connected;
	}

	/**
	 * 获取版本号
	 *
	 * @return 获取当前的包版本号
	 */
	public static String getVersionName(Context context) {
		// Stays "" if the package lookup throws.
		String version = "";
		try {
			// 获取软件版本名，对应AndroidManifest.xml下android:versionName
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Marks that isTabletCached already holds a computed answer.
	 */
	private static boolean tabletChecked;
	private static boolean isTabletCached;

	public static boolean isTablet(Context context) {
		if (tabletChecked) {
			return isTabletCached;
		} else {
			// The first call fixes the answer, and later calls return it even when they pass a
			// different context.
			tabletChecked = true;
			isTabletCached = isLargeScreen(context);
		}
		return isTabletCached;
	}

	/*
	 * 根据TELEPHONY_SERVICE获得IMEI
	 *
	 */
	public static String getDeviceId2(Context context) {
		TelephonyManager telephonymanager = context.getSystemService(TelephonyManager.class);
		try {
			// A SecurityException, thrown when the caller lacks the needed permission, is turned
			// into null.
			return telephonymanager.getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	/*
	 * 根据DisplayMetrics获得屏幕宽度（像素，px）
	 *
	 */
	public static int getScreenWidth(Context context) {

		// Reads the resources' metrics, which can differ from the default display metrics that
		// getScreenResolution reads.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static String getNetworkType(Context context) {
		// Stays "" when no network is active or the lookup throws, for example because the
		// connectivity service is absent.
		String type = "";
		try {
			NetworkInfo info = (context.getSystemService(ConnectivityManager.class)).getActiveNetworkInfo();
			if (info == null) {
				return "";
			}
			// Wi-Fi and mobile get their own labels, and any other network type falls through to
			// the final else branch.
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				type = StringDecoder.decode(new byte[]{}, new byte[]{});
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Mobile subtypes fall into four groups: GPRS, EDGE, CDMA, 1xRTT and iDEN; the
				// UMTS, EVDO, HSPA and eHRPD family; LTE alone; and every other subtype, unknown
				// ones included, through default.
				int netType = info.getSubtype();
				switch (netType) {
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						type = StringDecoder.decode(new byte[]{}, new byte[]{});
						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
						type = StringDecoder.decode(new byte[]{}, new byte[]{});
						break;
					case TelephonyManager.NETWORK_TYPE_LTE:
						type = StringDecoder.decode(new byte[]{}, new byte[]{});
						break;
					default:

						type = StringDecoder.decode(new byte[]{}, new byte[]{});
						break;
				}
			} else {
				type = StringDecoder.decode(new byte[]{}, new byte[]{});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return type;
	}

	/**
	 * 获取运营商SERVICE_PROVIDER-MCC MNC
	 */
	public static String getSimOperator4(Context context) {
		// This decoded default survives only when the context is null or the telephony lookup
		// throws; otherwise the value from getSimOperator replaces it.
		String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});

		try {
			if (context != null) {
				TelephonyManager telephonymanager = context.getSystemService(TelephonyManager.class);
				simOperator = telephonymanager.getSimOperator();
			}
		} catch (Throwable e) {
		}
		return simOperator;
	}

	/*
	 * 根据DisplayMetrics获得屏幕的分辨率
	 *
	 */
	public static String getScreenResolution(Context context) {

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = context.getSystemService(WindowManager.class);
		windowManager.getDefaultDisplay().getMetrics(dm);
		int w_screen = dm.widthPixels;
		int h_screen = dm.heightPixels;
		// Width comes first and height second, joined by a decoded separator, e.g. 1080 and 1920
		// give "1080", the separator, then "1920".
		String resolution = w_screen + StringDecoder.decode(new byte[]{}, new byte[]{}) + h_screen;
		return resolution;
	}

	public static String getMacAddress() {
		// Finds the interface that owns the address from getLocalIpAddress and formats its
		// hardware address as colon-separated upper-case hex pairs; any failure, including no
		// address being found, leaves null.
		String mac = null;
		try {
			InetAddress ip = getLocalIpAddress();
			byte[] by = NetworkInterface.getByInetAddress(ip)
					.getHardwareAddress();
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < by.length; i++) {
				if (i != 0) {
					buffer.append(':');
				}
				String str = Integer.toHexString(by[i] & 0xFF);
				// 0 + str puts a "0" in front of a single hex digit, so 0x0A gives "a", then "0a",
				// then "0A" after upper-casing; the & 0xFF above turns byte -1 into 255, which
				// gives "ff".
				buffer.append(str.length() == 1 ? 0 + str : str);
			}
			mac = buffer.toString().toUpperCase();
		} catch (Exception e) {
		}

		return mac;
	}

	public static String getCountryCode(Context context) {
		Locale locale = Locale.getDefault();
		// Prefers the SIM country ISO joined with the locale language through a decoded format
		// pattern; if the SIM gives nothing or the lookup throws, the next block formats the
		// locale language and country instead.
		String countrycode = null;
		try {
			TelephonyManager mTelephonyManager = context.getSystemService(TelephonyManager.class);
			if (mTelephonyManager != null) {
				countrycode = mTelephonyManager.getSimCountryIso();
				if (countrycode != null && !countrycode.equals("")) {
					countrycode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), countrycode.toLowerCase());
				}
			}
		} catch (Throwable e) {
		}

		if (countrycode == null || countrycode.equals("")) {
			countrycode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
		}

		if (countrycode == null) {
			countrycode = StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		return countrycode;
	}

	public static boolean isWifiConnected(Context context) {
		// Like isNetworkConnected, but also requires the active network to be Wi-Fi, and it
		// catches any Exception.
		boolean connected = false;

		try {
			if (context != null) {
				ConnectivityManager mConnectivityManager = context.getSystemService(ConnectivityManager.class);
				if (mConnectivityManager != null) {
					NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
					if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
						if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
							connected = true;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return connected;
	}

	public static InetAddress getLocalIpAddress() {
		// Returns the first non-loopback address, in interface enumeration order, whose text form
		// does not contain the decoded substring; null if none matches or enumeration throws.
		InetAddress returnAddress = null;
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
						returnAddress = inetAddress;
						break;
					}
				}
				// The inner break only leaves the address loop, so this check stops the interface
				// loop once a match is found.
				if (returnAddress != null) {
					break;
				}
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}

		return returnAddress;
	}

	public static void setOverrideName(String name) {
		// The name changes only while the current value is empty, so the first non-empty name wins
		// and later calls are ignored.
		if (TextUtils.isEmpty(overrideName)) {
			overrideName = name;
		}
	}

	public static String getSimCountryCode(Context context) {
		String countryCode = null;
		try {
			TelephonyManager mTelephonyManager = context.getSystemService(TelephonyManager.class);
			if (mTelephonyManager != null) {
				countryCode = mTelephonyManager.getSimCountryIso();
			}
		} catch (Throwable e) {

		}
		// Falls back to the default locale's country in lower case, e.g. Locale.US gives "us".
		if (countryCode == null || countryCode.equals("")) {
			countryCode = Locale.getDefault().getCountry().toLowerCase();
		}

		return countryCode;
	}

	public static String getPhoneNumber(Context context) {
		// Gives "" for a null context or when the caller lacks permission.
		if (context != null) {
			TelephonyManager telephonymanager = context.getSystemService(TelephonyManager.class);
			try {
				return telephonymanager.getLine1Number();
			} catch (SecurityException e) {
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * 设备的ID（android_id）
	 */
	public static String getAndroidId(Context context) {
		String android_id = null;

		// Stays null when context is null; otherwise it is the secure setting named by the decoded
		// key.
		if (context != null) {
			android_id = Settings.Secure.getString(
					context.getContentResolver(),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return android_id;
	}

	/**
	 * 设备序列号（无权限时为 unknown）
	 */
	public static String getSerialInfo(Context context) {
		// From API 26 the serial needs a permission and getSerial throws without it, which maps to
		// Build.UNKNOWN; older releases read the static Build.SERIAL field.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			try {
				return Build.getSerial();
			} catch (SecurityException e) {
				return Build.UNKNOWN;
			}
		}
		return Build.SERIAL;
	}
}
