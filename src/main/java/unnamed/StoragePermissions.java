/*
 * Runs the Android runtime-permission flow for two permission sets on behalf of a
 * MustCheckPermissionActivity. Each request method calls the matching check callback when every
 * permission is already granted. Otherwise it either hands the activity a PermissionRequest so it
 * can show a rationale, or asks the system directly under that set's request code. The activity
 * must forward its permission results to onRequestPermissionsResult, where the request code picks
 * the set and the outcome is reported as granted, denied or never ask again. STORAGE_PERMISSIONS
 * holds the two external-storage permissions plus READ_PHONE_STATE, while PHONE_STATE_PERMISSIONS
 * holds only the two storage permissions.
 */
package unnamed;

import android.Manifest;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermissions {

    private final static String[] STORAGE_PERMISSIONS = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Request codes 0 and 1 must stay distinct, because onRequestPermissionsResult uses the code
     * alone to tell which set a result belongs to.
     */
    private final static int STORAGE_REQUEST_CODE = 0;

    private final static String[] PHONE_STATE_PERMISSIONS = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final static int PHONE_STATE_REQUEST_CODE = 1;

    private StoragePermissions() {
    }

    /**
     * Returns the shared static array, not a copy, so changing its elements changes what later
     * requests ask for.
     */
    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStoragePermission(@NonNull final MustCheckPermissionActivity target) {
        final String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            // 权限允许
            target.checkStorageNeedPermission();
        } else {
            // 判断是否需要向用户解释为什么需要申请该权限
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                // This path requests nothing by itself; the activity continues the flow by calling
                // proceed or cancel on the wrapper.
                target.onStorageShowRationale(new StoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, permissions, STORAGE_REQUEST_CODE);
            }
        }
    }

    public static void requestPhoneStatePermission(@NonNull final MustCheckPermissionActivity target) {
        final String[] permissions = PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            // 权限允许
            target.checkStorageNotPhoneStateNeedPermission();
        } else {
            // 判断是否需要向用户解释为什么需要申请该权限
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, permissions, PHONE_STATE_REQUEST_CODE);
            }
        }
    }

    public static void onRequestPermissionsResult(@NonNull final MustCheckPermissionActivity target,
                                                  int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // 权限允许
                    target.checkStorageNeedPermission();
                } else {
                    final String[] permissions = STORAGE_PERMISSIONS;
                    // After a denial, a true rationale check means the user can still be asked,
                    // which is reported as denied; false means the system will not show the dialog
                    // again, which is reported as never ask again.
                    if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                        // 询问权限，权限未允许。
                        target.onStorageDenied();
                    } else {
                        // 不再询问：权限未允许
                        target.onStorageNeverAskAgain();
                    }
                }
                break;
            }
            case PHONE_STATE_REQUEST_CODE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // 权限允许
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    final String[] permissions = PHONE_STATE_PERMISSIONS;
                    if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                        // 询问权限，权限未允许。
                        target.onStorageNotPhoneStateDenied();
                    } else {
                        // 不再询问：权限未允许
                        target.onStorageNotPhoneStateNeverAskAgain();
                    }
                }
                break;
            }
            // Results for request codes other than 0 and 1 are ignored.
            default:
                break;
        }
    }

    /**
     * Holds the activity through a WeakReference so a pending rationale does not keep it alive;
     * once the activity is collected, cancel and proceed do nothing.
     */
    public static final class StoragePermissionRequest implements PermissionRequest {

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull MustCheckPermissionActivity target) {
            activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = activityRef.get();
            if (null == target) {
                return;
            }
            // Declining the rationale is reported the same way as a denial in the system dialog.
            target.onStorageDenied();
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity target = activityRef.get();
            if (null == target) {
                return;
            }
            // Reuses STORAGE_REQUEST_CODE so the result comes back through the storage branch of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, getStoragePermissions(), STORAGE_REQUEST_CODE);
        }

    }

    /**
     * Follows the same pattern as StoragePermissionRequest, for PHONE_STATE_PERMISSIONS and
     * PHONE_STATE_REQUEST_CODE.
     */
    public static final class PhoneStatePermissionRequest implements PermissionRequest {

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull MustCheckPermissionActivity target) {
            activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = activityRef.get();
            if (null == target) {
                return;
            }
            target.onStorageNotPhoneStateDenied();
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity target = activityRef.get();
            if (null == target) {
                return;
            }
            ActivityCompat.requestPermissions(target, getPhoneStatePermissions(), PHONE_STATE_REQUEST_CODE);
        }

    }

}
