/*
 * Reads two system properties once, at class load, into lowercased static fields and exposes
 * static boolean checks that compare them, and the device brand, manufacturer, model and board,
 * against fixed strings produced by StringDecoder.decode. Before API 26 a properties file under
 * the system root directory is read first, and any key it lacks is looked up through a static
 * method found by reflection. The version checks pull a dotted number out of the second property
 * with a regular expression and return their result only when isKnownDevice holds. Other helpers
 * query an app op by reflection, or an application flag on older releases, and cache whether the
 * screen layout is large.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {

    /**
     * Set only by the static initializer; either stays null when reflection fails or no source has
     * the key, so every check here must tolerate null.
     */
    private static String romProperty, romVersion;
    private static final String[] knownBoards = {};

    /**
     * The flag guards largeScreenCached: the first call computes the value from its Context and
     * later calls return the stored result.
     */
    private static boolean screenCheckDone = false;
    private static boolean largeScreenCached = false;

    /**
     * Lowercased once at class load, so every brand check below compares against lowercase text.
     */
    private static final String brand = Build.BRAND.toLowerCase();
    private static final String unusedStringA = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String unusedStringB = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String unusedStringC = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String romVersionKeyword = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String modelKeywordA = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String modelKeywordB = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String brandKeyword = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    static {
        // Before API 26 the properties file is read first; missing keys fall back to the reflective lookup
        Properties properties = new Properties();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fis = null;
            try {
                File propertiesFile = new File(Environment.getRootDirectory(), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                fis = new FileInputStream(propertiesFile);
                properties.load(fis);
            } catch (Exception e) {
                // On a missing or unreadable file the exception is logged and properties stays
                // empty, so both keys fall through to the reflective lookup.
                LogUtil.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            } finally {
                // Runs whether or not loading succeeded, so the stream is released on every path.
                StringUtils.closeQuietly(fis);
            }
        }

        try {
            // If the class or method lookup throws, neither field is assigned, both remain null,
            // and the failure is logged below.
            Class<?> lookupClass = Class.forName(
                    StringDecoder.decode(
                    new byte[]{76, 86, 85, 69, 94, 93, 92, 26, 86, 94, 22, 98, 78, 66, 64, 93, 89, 105, 95, 87, 65,
                            82, 67, 64, 81, 81, 74},
                    new byte[]{}));

            Method lookupMethod = lookupClass.getDeclaredMethod(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    String.class);

            romProperty = getSystemProperty(properties, lookupMethod, StringDecoder.decode(
                    new byte[]{95, 87, 31, 90, 88, 65, 81, 26, 76, 68, 22, 71, 82, 67, 71, 81, 91, 87, 3, 86, 80,
                            90, 84},
                    new byte[]{}));

            romVersion = getSystemProperty(properties, lookupMethod, StringDecoder.decode(
                    new byte[]{95, 87, 31, 85, 68, 93, 84, 80, 23, 73, 81, 66, 71, 93, 85, 65, 26, 80, 73},
                    new byte[]{}));

        } catch (Exception e) {
            LogUtil.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    @Nullable
    private static String getSystemProperty(Properties defaultProp, Method lookupMethod, String key) {
        // A value from the properties file wins, and the reflective call happens only when the key
        // is absent there; invoking with a null receiver requires a static method, and any
        // exception leaves the value null. Lowercasing covers both sources, so constants compared
        // with the result must be lowercase to match.
        String value = defaultProp.getProperty(key);
        if (value == null) {
            try {
                value = (String) lookupMethod.invoke(null, key);
            } catch (Exception ignored) {
            }
        }

        if (value != null) {
            value = value.toLowerCase();
        }
        return value;
    }

    public static boolean isRomPropertyMatchA() {
        // The decoded constant sits on the left of equals, so a null romProperty gives false
        // instead of throwing.
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(romProperty);
    }

    public static boolean isRomPropertyMatchB() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(romProperty);
    }

    public static boolean isRomPropertyMatchC() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(romProperty);
    }

    public static boolean hasBrandKeywords() {
        return brand.contains(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || brand.contains(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int appOp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

            try {
                Class<?> clazz = manager.getClass();
                Method method = clazz.getDeclaredMethod(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        int.class, int.class, String.class);
                // Outside an incoming binder call, Binder.getCallingUid returns this process's own
                // uid.
                int result = (Integer) method.invoke(manager, appOp, Binder.getCallingUid(),
                        context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static boolean isManufacturer() {
        // Unlike the brand checks, which use contains, the manufacturer must equal the constant
        // exactly after lowercasing.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    public static boolean isRomPropertyMatchD() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(romProperty);
    }

    public static boolean isRomPropertyMatchE() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(romProperty);
    }

    /**
     * Traces: "5.2.3" gives major 5, minor 2, patch 3, so false; "5.2.4" and "5.3.0" give true;
     * "6.0.1" is true at the major step; "4.9.9" is false. No match or a part count other than
     * three keeps the default true.
     */
    public static boolean isVersionAtLeast524() {
        // Passes unless a three-part version below 5.2.4 is found
        boolean versionCheckPassed = true;
        if (romVersion != null && !romVersion.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})).matcher(romVersion);
            if (matcher.find()) {
                String versionNumber = matcher.group();
                if (versionNumber != null && !versionNumber.equals("")) {
                    String[] versionParts = versionNumber.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // A two-part number such as "5.1" skips the comparison and keeps the default
                    // true.
                    if (versionParts.length == 3) {
                        int majorVersion = Integer.parseInt(versionParts[0]);
                        if (majorVersion >= 5) {
                            if (majorVersion != 5) {
                                versionCheckPassed = true;
                            } else {
                                int minorVersion = Integer.parseInt(versionParts[1]);
                                if (minorVersion >= 2) {
                                    if (minorVersion != 2) {
                                        versionCheckPassed = true;
                                    } else {
                                        int patchVersion = Integer.parseInt(versionParts[2]);
                                        versionCheckPassed = patchVersion >= 4;
                                    }
                                } else {
                                    versionCheckPassed = false;
                                }
                            }
                        } else {
                            versionCheckPassed = false;
                        }
                    }
                }
            }
        }

        // The version result counts only on a known device; any other device gets false whatever
        // the version.
        if (isKnownDevice()) {
            return versionCheckPassed;
        }

        return false;
    }

    public static boolean hasRomVersionKeyword() {
        // romVersion is already lowercased, so the keyword matches only in its lowercase form.
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(romVersionKeyword);
    }

    public static boolean hasModelKeywordB() {
        // Build.MODEL is lowercased on each call here, unlike brand, which is lowercased once.
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelKeywordB);
    }

    public static boolean hasModelKeywordA() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelKeywordA);
    }

    private static boolean isBoardKnown(String[] boards) {
        // The match is exact and case-sensitive against each listed board; a null board never
        // matches.
        if (Build.BOARD == null) {
            return false;
        }

        for (String board : boards) {
            if (Build.BOARD.equals(board)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isLargeScreen(Context context) {
        // Masking keeps only the size bits of screenLayout; the size constants rise from small to
        // xlarge, so the comparison accepts both large and xlarge.
        final int screenSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean hasRomProperty() {
        // True for any non-null, non-empty value, whichever source supplied it.
        return !TextUtils.isEmpty(romProperty);
    }

    /**
     * Traces: "7.1.2" gives major 7, so true; "8.0" gives 8, so false; a version with no regex
     * match stays false.
     */
    public static boolean isLegacyVersionDevice() {
        // Passes only when a major version below 8 is found
        boolean versionCheckPassed = false;
        if (romVersion != null && !romVersion.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})).matcher(romVersion);
            if (matcher.find()) {
                String versionNumber = matcher.group();
                if (versionNumber != null && !versionNumber.equals("")) {
                    String[] versionParts = versionNumber.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // split can return an empty array when the matched text holds only separators,
                    // which would make index 0 throw.
                    if (versionParts.length >= 1) {
                        int majorVersion = Integer.parseInt(versionParts[0]);
                        versionCheckPassed = majorVersion < 8;
                    }
                }
            }
        }

        if (!isKnownDevice()) {
            return false;
        }

        return versionCheckPassed;
    }

    public static boolean hasBrandKeyword() {
        return brand.contains(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    public static boolean hasBrandKeywordPair() {
        return brand.contains(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || brand.contains(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    public static boolean hasLargeHeapFlag(Context context) {
        // App op 24 from KitKat on, an application flag bit before that
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A reflective failure inside checkAppOp also yields false here.
            return checkAppOp(context, 24);
        } else {
            try {
                // 0x8000000 and 134217728 are the same value, so the expression is true exactly
                // when that single flag bit is set; an exception is printed and falls through to
                // false.
                return (context.getApplicationInfo().flags &
                        0x8000000) == 134217728;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isLargeScreenCached(Context context) {
        // The first caller's Context fixes the answer; later calls with another Context, or after
        // a configuration change, get the stored value.
        if (screenCheckDone) return largeScreenCached;

        largeScreenCached = isLargeScreen(context);
        screenCheckDone = true;
        return largeScreenCached;
    }

    public static boolean isKnownDevice() {
        // Short-circuits: the version keyword is checked only when no board matches.
        return isBoardKnown(knownBoards) || hasRomVersionKeyword();
    }

    public static boolean containsBrandKeyword() {
        // brandKeyword is decoded once at class load, whereas the other brand checks decode their
        // constants on every call.
        return brand.contains(brandKeyword);
    }

}
