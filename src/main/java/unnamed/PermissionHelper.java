/*
 * Gates one runtime permission request behind a check, a one-day cooldown and an explanatory
 * dialog. requestPermission runs the granted callback at once when the permission is already held.
 * Otherwise it either gives up within a day of the cached denial time, or stamps a time, schedules
 * a tip through PermissionTipHelper and asks through PermissionUtils. Both timestamps are
 * persisted in SpStorage and cached in the singleton's fields, which saveTime keeps in step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionHelper {

    /**
     * 86,400,000 ms fits in an int and is widened to long when compared with the elapsed time.
     */
    private static final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static PermissionHelper instance;
    private PermissionTipHelper requestRecord;
    /**
     * Cached epoch-millisecond timestamps; requestPermission treats a lastDeniedTime of 0 as no
     * prior denial.
     */
    private long lastRationaleTime;
    private long lastDeniedTime;

    /**
     * Loads both cached timestamps once; after this they change only through saveTime, never by
     * rereading storage.
     */
    private PermissionHelper() {
        SpStorage sharedPreferences = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRationaleTime = sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestRecord = new PermissionTipHelper();
    }

    /**
     * Lazily creates the single instance; the inner null check stops two threads that both passed
     * the outer check from each building one.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    private void showPermissionTipDialog(Activity activity, String tip) {
        // The first action shows a toast, then starts an intent whose data is a URI carrying this
        // app's package name; FLAG_ACTIVITY_NEW_TASK is added. The second action is empty, so
        // declining just closes the dialog.
        new PermissionTipDialog(activity).show(StringDecoder.decode(new byte[]{}, new byte[]{}), tip, () -> {
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }, () -> {
        });
    }

    public long getStoredTime(String key) {
        // Opens a fresh SpStorage on every call instead of reusing one.
        SpStorage sp = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sp.getLong(key);
    }

    public void saveTime(String key) {
        // Persists the current time, then refreshes whichever cached field matches the key, so the
        // cooldown check sees it at once; any other key is only persisted.
        long currentTime = System.currentTimeMillis();
        SpStorage sharedPreferences = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        sharedPreferences.putLong(key, currentTime);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRationaleTime = currentTime;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDeniedTime = currentTime;
        }
    }

    public void reportPermissionState(Context context) {
        // Devices below API 23 (Android M) are logged and report status 1; all others report 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogUtil.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SessionManager.getInstance().updateStatus(1);
            return;
        }
        SessionManager.getInstance().updateStatus(2);
    }

    public void requestPermission(Activity activity, String tip, Runnable onGranted, Runnable onDenied) {
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }
        // A null or empty tip falls back to a default message, which both dialog paths use.
        String finalTip = TextUtils.isEmpty(tip) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : tip;
        // Within a day of the last request, skip asking again and point the user to the settings page
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS) {
            LogUtil.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Example: with lastDeniedTime 1,000 and now 3,601,000, the gap of 3,600,000 is under
            // a day, so onDenied runs and the dialog opens with no system request.
            onDenied.run();
            showPermissionTipDialog(activity, finalTip);
            return;
        }
        saveTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The tip is scheduled before asking; both result callbacks cancel it before running the
        // caller's callback.
        recordRequest(finalTip);
        // Taken just before the request so onDenied can measure how quickly the answer came back.
        final long startTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        clearRequestRecord();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        clearRequestRecord();
                        // A null list and an empty list both count as no entries.
                        boolean isDeniedForever = (permissionsDeniedForever != null && permissionsDeniedForever.size() > 0);
                        boolean isDenied = (permissionsDenied != null && permissionsDenied.size() > 0);
                        // A denial arriving almost immediately means the system dialog was not shown
                        if (isDenied && isDeniedForever && System.currentTimeMillis() - startTime < 500) {
                            // Example: an answer 120 ms after startTime with entries in both lists
                            // is under 500, so the tip dialog opens before onDenied; at 800 ms
                            // only onDenied runs.
                            showRationale(PermissionHelper.this, activity, finalTip);
                        }
                        onDenied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Static entry point that takes the helper explicitly and opens its private tip dialog.
     */
    public static void showRationale(PermissionHelper helper, Activity activity, String msg) {
        helper.showPermissionTipDialog(activity, msg);
    }

    public void recordRequest(String message) {
        requestRecord.scheduleTip(message);
    }

    public void clearRequestRecord() {
        requestRecord.cancelTip();
    }
}
