/*
 * Static helpers built around the Application object returned by AppBootstrap. Some start intents:
 * a share-style chooser, a URI built from the app's own package name, and opening a file through
 * IntentUris. Others show modal dialogs whose buttons report the user's choice and then log the
 * click with SensorsDataAutoTrackHelper. It also lists labelled non-system apps, reads device
 * identifiers, checks permission-named strings (which debug builds can override from
 * MediaStoreSettings), and keeps a generated id in cache preferences so that later calls return
 * the same value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper {

    /**
     * The private constructor stops instantiation, so the class is used only through its static
     * methods.
     */
    private AppHelper() {
    }

    /**
     * Starts a chooser for an intent that carries both values as extras.
     *
     * @param value      first extra value
     * @param otherValue second extra value
     */
    public static void startChooser(String value, String otherValue) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), otherValue);
        sendIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sendIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null chooser title is passed. NEW_TASK is required because the intent is started from
        // the Application context rather than from an Activity.
        Intent intent = Intent.createChooser(sendIntent, null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Application app = getApplication();
        app.startActivity(intent);
    }

    /**
     * Opens a URI built from this app's package name in a new task.
     */
    public static void openPackageUri() {
        Context app = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The URI text is a decoded prefix followed directly by this app's package name.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + app.getPackageName());
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /**
     * get installed app labels
     *
     * @param context context used to query the package manager
     * @return map of package name to label for non-system apps
     */
    public static Map<String, String> getUserAppLabels(final Context context) {
        final Map<String, String> labels = new HashMap<>();

        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 asks for basic package information only.
            List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
            for (int i = 0; i < packageInfoList.size(); i++) {
                //只保留非系统应用
                PackageInfo pkgInfo = packageInfoList.get(i);
                // A zero FLAG_SYSTEM bit means the app is not a system app, so only those apps go
                // on to the label check.
                if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    final String packName = pkgInfo.packageName;
                    final CharSequence appLabel = packageManager.getApplicationLabel(packageInfoList.get(i).applicationInfo);
                    // Apps whose label is the same text as their package name have no readable
                    // label and are left out of the map.
                    if (!appLabel.equals(packName)) {
                        labels.put(packName, String.valueOf(appLabel));
                    }
                }
            }
        }
        // A null context yields an empty map, not null.
        return labels;
    }

    /**
     * The positive button calls again(true) to let the permission request continue, and the
     * negative button calls again(false). Each click is tracked after the callback runs.
     */
    public static void showRationaleDialog(final Activity activity, String message,
                                           final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    public static Application getApplication() {
        return AppBootstrap.getApplication();
    }

    public static void showMessage(Context activity, String msg) {
        // isFinish is false, so neither button finishes the hosting activity.
        showDialogWithFinish(activity, msg, false);
    }

    public static boolean checkPermissionOne() {
        return hasPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean checkPermissionWithContext(Context context) {
        // The context argument is not used; the check always runs against the Application.
        return hasPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 生成 ID：当前毫秒时间戳后接 5 位随机数字
     *
     * @return id
     */
    private static String generateRandomId() {
        // The id is the millisecond timestamp followed by five digits from nextInt(10), each in 0
        // to 9. For example, a 13-digit timestamp plus five digits gives an 18-character id.
        final StringBuilder idBuilder = new StringBuilder()
                .append(String.valueOf(System.currentTimeMillis()));

        final Random random = new Random();
        for (int i = 0; i < 5; i++) {
            idBuilder.append(random.nextInt(10));
        }
        return idBuilder.toString();
    }

    public static String[] getDeviceIds(Context context) {
        // Slot 0 holds the device id and slot 1 the MAC. Both stay null when the context is null.
        // If getMac throws after getDeviceId succeeded, slot 0 is filled and slot 1 stays null,
        // because the exception is swallowed.
        final String[] ids = new String[2];

        if (context != null) {
            try {
                ids[0] = DeviceConfig.getDeviceId(context);
                ids[1] = DeviceConfig.getMac(context);
            } catch (Exception ignored) {
            }
        }
        return ids;
    }

    /**
     * 用文件构建 Intent 并启动
     * @param filePath 文件路径
     * @param context 上下文
     */
    public static void openFile(String filePath, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(filePath);
        // The file is attached through IntentUris with a decoded type string, and the launch goes
        // through startActivitySafely rather than startActivity.
        IntentUris.setFileIntentData(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile, false);
        AppUtils2.startActivitySafely(context, intent);
    }

    public static boolean checkPermissionTwo() {
        return hasPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both buttons dismiss the dialog and, when isFinish is true, finish the activity resolved
     * from the context, if one is found. Only the positive button then goes on to openPackageUri.
     */
    public static void showDialogWithFinish(final Context context, String msg, final boolean isFinish) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setMessage(msg);
        dialog.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFinish) {
                    Activity topActivity = ActivityUtils.getActivityByContext(context);
                    if (topActivity != null) {
                        topActivity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFinish) {
                    Activity topActivity = ActivityUtils.getActivityByContext(context);
                    if (topActivity != null) {
                        topActivity.finish();
                    }
                }
                openPackageUri();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // With cancelling off, Back or an outside touch cannot close the dialog, so the user must
        // press one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static boolean hasPermission(Context context, String permission) {
		// Only in debug builds can a stored setting decide the result before the final check is
		// made.
		if(DebugConfig.isDebug()) {
			String val = "";
		    // This is the usual string switch: the hash picks a case, and equals confirms the
		    // exact string so that a hash collision cannot select the wrong setting. Strings that
		    // match no case leave val at its initial value.
		    switch (permission.hashCode()) {
				case -973170826:
					if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
						val = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					break;
				case -69877540:
					if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
						val = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					break;
				case 1855462465:
					if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
						val = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					break;
				case 2049668591:
					if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
						val = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					break;
				default:
					break;
			}

			// A stored value equal to the first decoded constant forces true, and one equal to the
			// second forces false. Any other value falls through to the installed-package check.
			if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(val)) {
				return true;
			} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(val)) {
				return false;
			}
		}
        // In release builds, or when no override applies, the result is whether a package named by
        // the given string is installed.
        return AppUtils2.isPackageInstalled(context, permission);
    }

    public static boolean checkPermissionThree() {
        return hasPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取唯一的 ID
     *
     * @return id
     */
    public static String getOrCreateUniqueId() {
        SharedPrefsHelper cachePrefs = SharedPrefsHelper.getCachePrefs(getApplication());
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The default value makes a missing key and a stored empty string take the same branch
        // through isEmpty.
        String id = cachePrefs.getString(key, "");
        if (TextUtils.isEmpty(id)) {
            id = generateRandomId();
            cachePrefs.putString(key, id);
            // apply writes asynchronously, so this call returns the new id without waiting for the
            // write to reach disk.
            cachePrefs.apply();
        }
        return id;
    }
}
