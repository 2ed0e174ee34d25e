/*
 * Shows a permission statement screen and runs the runtime request for storage access, plus phone
 * state access when the device is below Android Q and an account is stored. A caller usually
 * checks needRequestPermission, then calls requestPermission, which keeps the callback in a static
 * field and starts this activity. onCreate either rejects at once if a denial was stored within
 * the last 24 hours, or fills the statement texts and hands the request to
 * StoragePermissionHelper. System results are forwarded to that helper, and the
 * PermissionsDispatcher-annotated methods report analytics, finish the screen and call back
 * onAllowed or onRejected.
 */
package com.syvetor.answer.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityOrientationFixer;
import unnamed.AnalyticsReporter2;
import unnamed.AppHelper;
import unnamed.AppSettings;
import unnamed.SharedPrefsHelper;
import unnamed.StoragePermissionHelper;
import unnamed.StringDecoder;

/**
 * 答题工具权限检测界面
 */
@RuntimePermissions
public class AnswerCheckPermissionActivity extends AppCompatActivity {
    /**
     * Static so the static requestPermission can hand it to the activity instance it starts; each
     * request overwrites it, and no finishing path resets it.
     */
    public static PermissionCallback mAnswerPermissionCallback;

    /**
     * A missing stamp reads as 0, so the elapsed time equals the current epoch time and the result
     * is false; a stamp from 3 hours ago gives 10,800,000 ms, below the 86,400,000 ms window, so
     * the result is true.
     */
    private static boolean hasDenied() {
        long lastDeniedTime = SharedPrefsHelper.getCachePrefs(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        return System.currentTimeMillis() - lastDeniedTime < 24 * 3600 * 1000L;
    }

    /**
     * Stores the current time as the denial stamp that hasDenied and onCreate use to skip
     * prompting for 24 hours.
     */
    private static void saveDenied() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppHelper.getApplication());

        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        prefs.apply();
    }

    /**
     * Checks two permissions when isNotNeedImeiPermission is true and three otherwise, matching
     * the two permission sets the annotated handlers use.
     */
    public static boolean hasPermission(Context context) {
        // 判断是否不需要imei权限
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.isGranted(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * True only when a permission is still missing and no denial was stored in the past 24 hours,
     * so a user who denied is not asked again for a day.
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * The callback must be stored before the activity starts, because the finishing paths read it
     * from the static field; the intent is built from the application context.
     */
    public static void requestPermission(PermissionCallback permissionCallback) {
        mAnswerPermissionCallback = permissionCallback;
        ActivityUtils.startActivity(new Intent(AppHelper.getApplication(), AnswerCheckPermissionActivity.class));
    }

    public static boolean hasPhoneStatePermission() {
        boolean result = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        return result;
    }

    /**
     * Passes only when both storage permissions are granted.
     */
    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * 判断是否不需要Phone_State权限
     */
    private static boolean isNotNeedImeiPermission() {
        // Starts true; only an SDK below Q together with a stored account makes it false.
        boolean result = true;
        // 系统版本号在29之前，并且存在账号，则判定为否
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && AppSettings.getInstance().hasStoredAccount()) {
            // 判定为否
            result = false;
        }
        if (result) {
            String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return result;
    }

    /**
     * Grant handler for the three-permission set: reports both outcomes as true, then finishes
     * with onAllowed.
     */
    @NeedsPermission({ Manifest.permission.READ_EXTERNAL_STORAGE,
                       Manifest.permission.WRITE_EXTERNAL_STORAGE,
                       Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        AnalyticsReporter2.reportOutcomeFourth(true);
        AnalyticsReporter2.reportOutcomeSecond(true);
        allowAndFinish();
    }

    /**
     * Grant handler for the two-permission set, used when phone state is not part of the request.
     */
    @NeedsPermission({ Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsReporter2.reportOutcomeFourth(true);
        allowAndFinish();
    }

    /**
     * Finishes first, then notifies; with no stored callback the screen just closes.
     */
    public void allowAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onRejected();
        }
    }

    /**
     * Every exit, allowed or rejected, goes through here, so the finished event is reported once
     * per close, and passing 0, 0 turns off the close animation.
     */
    @Override
    public void finish() {
        AnalyticsReporter2.reportFinished(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @OnShowRationale({ Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PermissionRequest request) {
        // Continues straight to the system dialog without a separate rationale screen, since the
        // layout already shows the statement.
        request.proceed(); //这行代码是开启权限
    }

    @OnPermissionDenied({ Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // Stores the denial stamp so the next 24 hours skip prompting, then reports the real grant
        // state of each group, since some may have been granted.
        saveDenied();
        AnalyticsReporter2.reportOutcomeFourth(hasStoragePermission());
        AnalyticsReporter2.reportOutcomeSecond(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({ Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        // Unlike the denial path, this one stores no denial stamp.
        AnalyticsReporter2.reportOutcomeFourth(hasStoragePermission());
        AnalyticsReporter2.reportOutcomeSecond(hasPhoneStatePermission());
        rejectAndFinish();
    }


    @OnShowRationale({ Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed(); //这行代码是开启权限
    }

    @OnPermissionDenied({ Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        // Same as the three-permission denial, but the storage outcome is reported as false.
        saveDenied();
        AnalyticsReporter2.reportOutcomeFourth(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({ Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsReporter2.reportOutcomeFourth(false);
        rejectAndFinish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation is handled before the activity is set up.
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // A recent denial closes the screen with onRejected before any layout is set.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.permission_statement);
        TextView titleView = findViewById(R.id.title);
        if (null != titleView) {
            titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        TextView storageView = findViewById(R.id.permission_storage);
        SpannableString storageString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds characters 0 to 5; the text must be at least 5 characters long or setSpan throws
        // IndexOutOfBoundsException.
        storageString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        storageView.setText(storageString);
        TextView phoneStateView = findViewById(R.id.permission_phonestate);
        SpannableString phoneStateString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first 8 characters, so the text needs at least 8 characters.
        phoneStateString.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        phoneStateView.setText(phoneStateString);
        // When phone state is not required, its explanation is hidden and
        // requestPhoneStatePermission is called; otherwise requestStoragePermission is called.
        if (isNotNeedImeiPermission()) {
            // 隐藏手机权限说明
            phoneStateView.setVisibility(View.GONE);
            // 兼容性申请权限处理
            StoragePermissionHelper.requestPhoneStatePermission(this);
            AnalyticsReporter2.reportCheckpointD();
        } else {
            // 兼容性申请权限处理
            StoragePermissionHelper.requestStoragePermission(this);
            AnalyticsReporter2.reportCheckpointD();
            String customValue = AnalyticsReporter2.customValue;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 兼容性权限结果处理
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * allowAndFinish calls onAllowed and rejectAndFinish calls onRejected; a close by another
     * route calls neither.
     */
    public interface PermissionCallback {
        void onAllowed();
        void onRejected();
    }
}
