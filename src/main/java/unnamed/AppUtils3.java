/*
 * Static helpers around Android's PackageManager, Intent and process APIs. They look up installed
 * packages and their icons, labels, versions and install time, start launch, store, settings,
 * install and URL activities, and find the current process name. Every method stores
 * System.currentTimeMillis() on entry and, before it returns, prints the elapsed milliseconds plus
 * a decoded suffix only when that value is above a fixed constant. Several starters go through
 * tryStartActivity, which turns a failed start into false; openSystemSettings and
 * requestPermissionIfNeeded call startActivity directly. The only shared state is the cached
 * first-install time, and getCurrentProcessName falls back to getReflectedStringValue.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils3 {
    /**
     * Cache for getFirstInstallTime. Zero means "not read yet", so a failed lookup leaves it at 0
     * and the next call queries PackageManager again.
     */
    private static long firstInstallTime = 0;

    /**
     * Calls a static no-argument method on a class found by name through reflection and returns
     * its result only when that result is a String; otherwise it returns null.
     */
    public static String getReflectedStringValue() {
        long dcd_ = System.currentTimeMillis();
        String value = null;
        try {
            // The second argument false loads the class without running its static initializers.
            // Application's class loader is used so that framework classes can be found.
            Class<?> activityThread = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method currentApplication = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible lets a non-public method be invoked. The null receiver in the next
            // call only works for a static method; anything thrown is swallowed by the Throwable
            // catch, leaving value null.
            currentApplication.setAccessible(true);
            Object app_instance = currentApplication.invoke(null);
            // Any non-String result, including null, is discarded, so callers only ever see a
            // String or null.
            if (app_instance instanceof String) {
                value = (String)app_instance;
            }
        }
        catch (Throwable th) {
        }
        // Elapsed milliseconds since entry. The same measure-then-compare block appears before
        // every return in this class.
        long dcd = System.currentTimeMillis() - dcd_;
        // Output is printed only when the elapsed time exceeds this constant; otherwise the block
        // has no effect on the result.
        if (dcd > 1713165074675L) {
            System.out.println(dcd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the external storage root as a string when the storage state matches the decoded
     * state name, and null in every other state.
     */
    public static String getExternalStoragePath() {
        long daesp_ = System.currentTimeMillis();
        String absoluteExternalStorage;
        // The comparison ignores case, so the state string is matched whatever its capitalisation.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            absoluteExternalStorage = Environment.getExternalStorageDirectory().toString();
        } else {
            absoluteExternalStorage = null;
        }
        long daesp = System.currentTimeMillis() - daesp_;
        if (daesp > 1713165074675L) {
            System.out.println(daesp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return absoluteExternalStorage;
    }

    /**
     * Null context or null info returns null before PackageManager is touched; otherwise the icon
     * comes from ApplicationInfo.loadIcon.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo info) {
        long gai_ = System.currentTimeMillis();
        if (context == null || info == null) {
            long gai = System.currentTimeMillis() - gai_;
            if (gai > 1713165074675L) {
                System.out.println(gai + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable toReturn = info.loadIcon(context.getPackageManager());
        long gai = System.currentTimeMillis() - gai_;
        if (gai > 1713165074675L) {
            System.out.println(gai + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * Returns PackageManager's launch intent for the package, which is null when the package has
     * no launchable activity. Null arguments also give null.
     */
    public static Intent getLaunchIntent(String applicationPackageName, Context context) {
        long glir_ = System.currentTimeMillis();
        if (applicationPackageName != null && context != null) {
            Intent toReturn = context.getPackageManager().getLaunchIntentForPackage(applicationPackageName);
            long glir = System.currentTimeMillis() - glir_;
            if (glir > 1713165074675L) {
                System.out.println(glir + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return toReturn;
        } else {
            long glir = System.currentTimeMillis() - glir_;
            if (glir > 1713165074675L) {
                System.out.println(glir + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Builds a view-style intent from a decoded URI prefix plus this app's own package name and
     * starts it if some activity can handle it. If none can, it tries a second decoded prefix. If
     * neither resolves, nothing is started and no error is reported.
     */
    public static void openAppInStore(Context saiis_ctx) {
        long saiis_ = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + saiis_ctx.getPackageName());
        Intent saiis_it = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        saiis_it.setData(uri);
        saiis_it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolving first avoids starting an intent nobody handles; tryStartActivity still catches
        // any failure that happens at start time.
        if (saiis_it.resolveActivity(saiis_ctx.getPackageManager()) != null) {
            tryStartActivity(saiis_ctx, saiis_it);
        } else {
            // Only the data URI changes for the fallback; the flags are set again to the same
            // NEW_TASK value.
            saiis_it.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + saiis_ctx.getPackageName()));
            saiis_it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (saiis_it.resolveActivity(saiis_ctx.getPackageManager()) != null) {
                tryStartActivity(saiis_ctx, saiis_it);
            }
        }
        long saiis = System.currentTimeMillis() - saiis_;
        if (saiis > 1713165074675L) {
            System.out.println(saiis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when PackageManager can return a PackageInfo for the name. Null arguments give
     * false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long ipi_ = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long ipi = System.currentTimeMillis() - ipi_;
            if (ipi > 1713165074675L) {
                System.out.println(ipi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        PackageInfo pi = null;
        try {
            // getPackageInfo throws when the package is absent. The empty catch turns that, and
            // any other exception, into pi staying null.
            pi = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ex) {
        }
        boolean installed = pi != null;
        long ipi = System.currentTimeMillis() - ipi_;
        if (ipi > 1713165074675L) {
            System.out.println(ipi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installed;
    }

    /**
     * Lists package names of installed packages that lack FLAG_SYSTEM. It returns null for a null
     * context and can return an empty list.
     */
    public static List<String> getUserInstalledPackages(Context context) {
        long guip_ = System.currentTimeMillis();
        if (context == null) {
            long guip = System.currentTimeMillis() - guip_;
            if (guip > 1713165074675L) {
                System.out.println(guip + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 asks for basic PackageInfo only; applicationInfo is still filled in and read
        // below.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        List<String> result = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfoList) {
            // Only FLAG_SYSTEM is tested. For example, flags 0x1 (FLAG_SYSTEM) excludes a package,
            // while flags 0x0 includes it.
            boolean isSystemPackage = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (!isSystemPackage)
                result.add(packageInfo.packageName);
        }
        long guip = System.currentTimeMillis() - guip_;
        if (guip > 1713165074675L) {
            System.out.println(guip + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns this app's first install time in epoch milliseconds and caches it in the static
     * field. After a failed lookup it returns 0.
     */
    public static long getFirstInstallTime(Context context) {
        long gfit_ = System.currentTimeMillis();
        // Cached path: any non-zero value is returned without touching the context, so context may
        // be null here only after a successful earlier call.
        if (firstInstallTime != 0) {
            long gfit = System.currentTimeMillis() - gfit_;
            if (gfit > 1713165074675L) {
                System.out.println(gfit + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        // On the uncached path context must be non-null; getPackageManager runs outside the try.
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // This local shadows the static field, which is why the field is written and read
            // below through the class name.
            long firstInstallTime = info.firstInstallTime;

            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.lastUpdateTime);

            // The cache is filled only after a successful lookup; if getPackageInfo throws, the
            // field keeps its previous value of 0.
            AppUtils3.firstInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads the field rather than the try-block local, so the failure path returns 0 and the
        // success path returns the fresh value.
        long firstInstallTime = AppUtils3.firstInstallTime;
        long gfit = System.currentTimeMillis() - gfit_;
        if (gfit > 1713165074675L) {
            System.out.println(gfit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime;
    }

    /**
     * Looks up the label PackageManager shows for a package. Any failure, such as an unknown
     * package or a null argument, is printed and gives an empty string.
     */
    public static String getAppNameForPackage(Context context, String packageName) {
        long gbpn_ = System.currentTimeMillis();
        String applicationName;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
            applicationName = "";
        }
        long gbpn = System.currentTimeMillis() - gbpn_;
        if (gbpn > 1713165074675L) {
            System.out.println(gbpn + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationName;
    }

    /**
     * Starts an activity for a decoded action in a new task.
     */
    public static void openSystemSettings(Context context) {
        long oss_ = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Not wrapped in tryStartActivity, so a missing handler or other start failure is thrown
        // to the caller.
        context.startActivity(intent);
        long oss = System.currentTimeMillis() - oss_;
        if (oss > 1713165074675L) {
            System.out.println(oss + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries up to four sources in order and returns the first one that gives an answer:
     * Application.getProcessName on API 28+, a per-pid file read by path, ActivityManager's
     * running processes, and finally getReflectedStringValue.
     */
    public static String getCurrentProcessName(Context context) {
        long gcpn_ = System.currentTimeMillis();
        // 1) Application.getProcessName() on API 28+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // On pre-28 devices this block is skipped entirely. An empty or null name on 28+ also
            // falls through to the file read.
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long gcpn = System.currentTimeMillis() - gcpn_;
                if (gcpn > 1713165074675L) {
                    System.out.println(gcpn + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }

        // 2) first line of a per-pid file
        try {
            // The path is a decoded prefix, this process's pid, and a decoded suffix, so each
            // process reads its own file.
            BufferedReader cmdlineReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // Only the first line is used, trimmed. A missing file, or readLine returning null,
            // raises an exception that the catch below prints before moving on.
            String processName = cmdlineReader.readLine().trim();
            cmdlineReader.close();
            if (!TextUtils.isEmpty(processName)) {
                long gcpn = System.currentTimeMillis() - gcpn_;
                if (gcpn > 1713165074675L) {
                    System.out.println(gcpn + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 3) running app processes of the ActivityManager
        int pid = android.os.Process.myPid();
        // context must be non-null here. The ActivityManager is looked up by class.
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        // The reflection fallback is reached only when the running-process list itself is null. A
        // non-null list with no entry for this pid returns null instead.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == pid) {
                    String processName = processInfo.processName;
                    long gcpn = System.currentTimeMillis() - gcpn_;
                    if (gcpn > 1713165074675L) {
                        System.out.println(gcpn + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return processName;
                }
            }
            long gcpn = System.currentTimeMillis() - gcpn_;
            if (gcpn > 1713165074675L) {
                System.out.println(gcpn + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returned when the list exists but has no entry whose pid matches this process.
            return null;
        }

        // 4) reflection
        String reflectedProcessName = getReflectedStringValue();
        // The reflected value may also be null, so callers must handle a null name from any path.
        long gcpn = System.currentTimeMillis() - gcpn_;
        if (gcpn > 1713165074675L) {
            System.out.println(gcpn + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectedProcessName;
    }


    /**
     * @param context
     * @param systemSettingsIntent the intent to start
     * @return true if the activity was started, false otherwise
     */
    public static boolean tryStartActivity(Context context, Intent systemSettingsIntent) {
        long tsa_ = System.currentTimeMillis();
        // Any exception from startActivity, including when no activity handles the intent, is
        // printed and reported as false rather than thrown.
        try {
            context.startActivity(systemSettingsIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
            long tsa = System.currentTimeMillis() - tsa_;
            if (tsa > 1713165074675L) {
                System.out.println(tsa + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long tsa = System.currentTimeMillis() - tsa_;
        if (tsa > 1713165074675L) {
            System.out.println(tsa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds an install intent for an APK file. If context is null, or the file does not exist or
     * is not a regular file, the intent is returned with its action and flags but no data. apkFile
     * itself must be non-null.
     */
    public static Intent createInstallIntent(Context context, File apkFile) {
        long cii_ = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Read permission on the data URI lets the receiving installer open a content URI;
        // NEW_TASK allows starting from a non-Activity context.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The early return still hands back a usable intent object, so installApk goes on to try
        // starting it.
        if (context == null || !apkFile.exists() || !apkFile.isFile()) {
            long cii = System.currentTimeMillis() - cii_;
            if (cii > 1713165074675L) {
                System.out.println(cii + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }

        Uri apkUri;
        // A content URI is used only when both the device and this app's targetSdkVersion are at
        // least N (API 24); if either is lower, a file URI is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N)) {
            // The FileProvider authority is this app's package name plus a decoded suffix, so it
            // must match a provider declared in the manifest or getUriForFile throws.
            apkUri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile);
        } else {
            apkUri = Uri.fromFile(apkFile);
        }
        // Sets data and MIME type together; setting them separately would clear one when the other
        // is set.
        intent.setDataAndType(apkUri, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long cii = System.currentTimeMillis() - cii_;
        if (cii > 1713165074675L) {
            System.out.println(cii + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * Returns the icon resource id from the package's ApplicationInfo. It returns 0 for null
     * arguments, an unknown package or an out-of-memory error.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long gairid_ = System.currentTimeMillis();
        int appIconResId = 0;
        if (context != null && packageName != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
                // info.icon is itself 0 when the package declares no icon, which callers cannot
                // tell apart from a failed lookup.
                appIconResId = info.icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                // ignored, falls back to 0
            }
        }
        long gairid = System.currentTimeMillis() - gairid_;
        if (gairid > 1713165074675L) {
            System.out.println(gairid + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconResId;
    }

    /**
     * Returns the loaded label as a String. It returns an empty string for null arguments or when
     * loadLabel gives null.
     */
    public static String getAppLabel(Context context, ApplicationInfo appInfo) {
        long gal_ = System.currentTimeMillis();
        String appName = "";
        if (context == null || appInfo == null) {
            long gal = System.currentTimeMillis() - gal_;
            if (gal > 1713165074675L) {
                System.out.println(gal + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appName;
        }
        PackageManager pm = context.getPackageManager();
        // loadLabel uses the package manager passed in to resolve the label resource.
        CharSequence c = appInfo.loadLabel(pm);
        if (c != null) {
            appName = c.toString();
        }
        long gal = System.currentTimeMillis() - gal_;
        if (gal > 1713165074675L) {
            System.out.println(gal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Starts an activity for a decoded action in a new task; because it goes through
     * tryStartActivity, a failure is swallowed and the caller gets no result.
     */
    public static void launchDefaultActivity(Context context) {
        long lda_ = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The boolean result of tryStartActivity is ignored here.
        tryStartActivity(context, intent);
        long lda = System.currentTimeMillis() - lda_;
        if (lda > 1713165074675L) {
            System.out.println(lda + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the package's versionName, or an empty string on any exception such as an unknown
     * package or a null context.
     */
    public static String getVersionName(Context context, String packageName) {
        long gpvn_ = System.currentTimeMillis();
        String version;
        try {
            // versionName can itself be null when the package declares none; that null is returned
            // as is.
            version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
            version = "";
        }
        long gpvn = System.currentTimeMillis() - gpvn_;
        if (gpvn > 1713165074675L) {
            System.out.println(gpvn + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Reports whether any installed activity handles an intent built from a decoded action and a
     * decoded URI. context must be non-null.
     */
    public static boolean isMarketResolvable(Context context) {
        long imr_ = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent lookForMarket = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // resolveActivity returns null when no activity matches, which gives false.
        boolean toReturn = lookForMarket.resolveActivity(context.getPackageManager()) != null;
        long imr = System.currentTimeMillis() - imr_;
        if (imr > 1713165074675L) {
            System.out.println(imr + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * When the decoded permission is granted, starts an activity for a decoded action. When it is
     * not granted and context is an Activity, it asks for permissions; non-Activity contexts do
     * nothing.
     */
    public static void requestPermissionIfNeeded(Context context) {
        long rpin_ = System.currentTimeMillis();
        // The result of the permission request is delivered to the Activity's
        // onRequestPermissionsResult with this request code, 1001.
        int REQUEST_CODE_FOR_REQUEST_PERMISSIONS = 1001;
        int result = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (result == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Called directly, so a start failure is thrown to the caller.
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, REQUEST_CODE_FOR_REQUEST_PERMISSIONS);
        }
        long rpin = System.currentTimeMillis() - rpin_;
        if (rpin > 1713165074675L) {
            System.out.println(rpin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks if a <code>ComponentName</code> is resolved to an actual activity.
     *
     * @param context       the context to be used for the <code>PackageManager</code>
     *                      lookup
     * @param componentName the name of the component which is checked
     * @return the state if the <code>componentName</code> can be resolved
     */
    public static boolean isComponentResolvable(Context context, final ComponentName componentName) {
        long icr_ = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long icr = System.currentTimeMillis() - icr_;
            if (icr > 1713165074675L) {
                System.out.println(icr + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            final Intent intent = new Intent();
            // An explicit component makes the query match only that one activity, so a non-empty
            // result means it exists and is resolvable.
            intent.setComponent(componentName);
            // Flags 0 applies no extra match filters. An empty or null list gives false, and any
            // exception is printed and also gives false.
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            if (list != null && !list.isEmpty()) {
                long icr = System.currentTimeMillis() - icr_;
                if (icr > 1713165074675L) {
                    System.out.println(icr + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long icr = System.currentTimeMillis() - icr_;
            if (icr > 1713165074675L) {
                System.out.println(icr + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long icr = System.currentTimeMillis() - icr_;
        if (icr > 1713165074675L) {
            System.out.println(icr + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Starts a view-style intent for the parsed URL in a new task. It returns true only if
     * startActivity did not throw; a null url gives false without touching the context.
     */
    public static boolean openUrl(Context context, String url) {
        long ou_ = System.currentTimeMillis();
        boolean result = false;
        if (url == null) {
            long ou = System.currentTimeMillis() - ou_;
            if (ou > 1713165074675L) {
                System.out.println(ou + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // A null context or no handling activity throws here; the exception is caught and
                // result stays false.
                context.startActivity(intent);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long ou = System.currentTimeMillis() - ou_;
        if (ou > 1713165074675L) {
            System.out.println(ou + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the package's int versionCode, or 0 when the lookup throws.
     */
    public static int getVersionCode(Context context, String packageName) {
        long gavc_ = System.currentTimeMillis();
        int version = 0;
        try {
            // Any failure, such as an unknown package or a null context, is printed and leaves
            // version at 0.
            version = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long gavc = System.currentTimeMillis() - gavc_;
        if (gavc > 1713165074675L) {
            System.out.println(gavc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * @param context target
     * @param apkFile the APK file
     * @return whether the install activity was started
     */
    public static boolean installApk(Context context, File apkFile) {
        // Builds the install intent and starts it, returning whether the start succeeded.
        long ia_ = System.currentTimeMillis();

        // This intent may carry no data when the file check fails; it is still passed on to be
        // started.
        Intent installIntent = createInstallIntent(context, apkFile);

        // The application context is used for the start. This works because createInstallIntent
        // already set NEW_TASK, which a non-Activity context requires. context must be non-null
        // here.
        boolean toReturn = tryStartActivity(context.getApplicationContext(), installIntent);

        long ia = System.currentTimeMillis() - ia_;
        if (ia > 1713165074675L) {
            System.out.println(ia + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * Launches an app with the specified package name.
     *
     * @param packageName the package name of the app to launch
     * @return true if the app was launched successfully, false otherwise
     */
    public static boolean launchApp(Context context, String packageName) {
        // Starts the package's launch intent. Any exception from the lookup or the start is
        // printed and reported as false.
        long la_ = System.currentTimeMillis();
        boolean toReturn;
        try {
            PackageManager packageManager = context.getPackageManager();
            // This is null when the package has no launchable activity; that case ends in the
            // catch below.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            toReturn = true;
        } catch (Exception e) {
            e.printStackTrace();
            toReturn = false;
        }
        long la = System.currentTimeMillis() - la_;
        if (la > 1713165074675L) {
            System.out.println(la + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * Same two-step store lookup as openAppInStore, but for a given package name instead of this
     * app's own.
     */
    public static void openAppStorePage(Context context, String packageName) {
        long oasp_ = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent it = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        it.setData(uri);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolving first means the fallback prefix is tried only when no activity handles the
        // first URI. If neither resolves, nothing happens.
        if (it.resolveActivity(context.getPackageManager()) != null) {
            tryStartActivity(context, it);
        } else {
            // setData replaces the first URI, and the flags are set again to NEW_TASK alone.
            it.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (it.resolveActivity(context.getPackageManager()) != null) {
                tryStartActivity(context, it);
            }
        }
        long oasp = System.currentTimeMillis() - oasp_;
        if (oasp > 1713165074675L) {
            System.out.println(oasp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the icon PackageManager reports for one activity component. It returns null for null
     * arguments, an unknown component or an out-of-memory error.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName compName) {
        long gai_ = System.currentTimeMillis();
        if (context == null || compName == null) {
            long gai = System.currentTimeMillis() - gai_;
            if (gai > 1713165074675L) {
                System.out.println(gai + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Drawable toReturn = null;

        try {
            PackageManager pm = context.getPackageManager();
            // getActivityIcon throws when the component cannot be found; the catch prints it and
            // toReturn stays null.
            toReturn = pm.getActivityIcon(compName);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // ignored, falls back to null
        }

        long gai = System.currentTimeMillis() - gai_;
        if (gai > 1713165074675L) {
            System.out.println(gai + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * Loads a package's icon by name. It returns null for null arguments, an unknown package or an
     * out-of-memory error.
     */
    public static Drawable getPackageIcon(Context context, String packageName) {
        long gpi_ = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long gpi = System.currentTimeMillis() - gpi_;
            if (gpi > 1713165074675L) {
                System.out.println(gpi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Drawable toReturn = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getApplicationInfo throws for an unknown package, which skips loadIcon and leaves
            // toReturn null.
            ApplicationInfo app = packageManager.getApplicationInfo(packageName, 0);
            toReturn = app.loadIcon(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // ignored, falls back to null
        }

        long gpi = System.currentTimeMillis() - gpi_;
        if (gpi > 1713165074675L) {
            System.out.println(gpi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }
}
