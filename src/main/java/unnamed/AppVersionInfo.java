/*
 * Reads the app's versionName from PackageManager and caches it, along with numbers parsed from
 * it, in static fields shared by all callers. Major, minor and patch come from splitting the name
 * on one separator and parsing the first, second and third pieces. A value of -1 means not parsed
 * yet, so a name with too few pieces is re-split on every call. A non-numeric piece makes
 * Integer.parseInt throw NumberFormatException to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo
{
    private static String fullVersion;

    private static String versionName;

    private static int majorVersion = -1;

    private static int minorVersion = -1;

    private static int patchVersion = -1;

    /**
     * Returns the app's major and minor version numbers joined into one string.
     */
    public static String getFullVersion(Context context)
    {
        // The result is cached once non-empty; if major or minor is still -1, that -1 is built
        // into the string and cached with it.
        if (fullVersion == null || fullVersion.equals(""))
        {
            // get major and minor version
            fullVersion = getMajorVersion(context) + StringDecoder.decode(new byte[] {}, new byte[] {}) + getMinorVersion(context);
        }
        return fullVersion;
    }

    public static int getPatchVersion(Context context)
    {
        if(patchVersion == -1){
           String[] split =  getVersionName(context).split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // With a three-piece name the third piece is parsed; with two pieces patchVersion
            // stays -1.
            if(split.length >= 3){
                patchVersion = Integer.parseInt(split[2]);
            }
        }
        return patchVersion;
    }

    public static String getVersionName(Context context)
    {
        // If the lookup fails, versionName stays null, so the next call retries while callers
        // receive an empty string.
        if (versionName == null)
        {
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo;
            try
            {
                packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;
    }

    private static int getMinorVersion(Context context)
    {
        if (minorVersion == -1)
        {
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (split.length >= 2)
            {
                minorVersion = Integer.parseInt(split[1]);
            }
        }
        return minorVersion;
    }

    private static int getMajorVersion(Context context)
    {
        if (majorVersion == -1)
        {
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[] {}, new byte[] {}));

            if (split.length != 0)
            {
                majorVersion = Integer.parseInt(split[0]);
            }
        }
        return majorVersion;
    }
}
