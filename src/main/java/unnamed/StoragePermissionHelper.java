/*
 * Drives the runtime-permission flow for AnswerCheckPermissionActivity in two tracks, built on
 * PermissionsDispatcher's PermissionUtils and PermissionRequest. Each request method works in
 * three steps: call the granted callback if every permission is held, else offer a rationale
 * through a PermissionRequest object, else ask the system. The activity must forward its results
 * to onRequestPermissionsResult so each outcome reaches the matching callback. STORAGE_PERMISSIONS
 * holds both storage permissions plus READ_PHONE_STATE and goes with REQUEST_PHONE_STATE.
 * PHONE_STATE_PERMISSIONS holds only the two storage permissions and goes with REQUEST_STORAGE.
 */
package unnamed;

import android.Manifest;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper {
    /**
     * Request codes link each requestPermissions call to its branch in onRequestPermissionsResult.
     * Code 0 (REQUEST_PHONE_STATE) always travels with STORAGE_PERMISSIONS, and code 1
     * (REQUEST_STORAGE) with PHONE_STATE_PERMISSIONS.
     */
    private static final int REQUEST_STORAGE = 1;
    private static final int REQUEST_PHONE_STATE = 0;
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] STORAGE_PERMISSIONS;

    static {
        STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    }

    /**
     * The class holds only static methods; the private constructor prevents instances.
     */
    private StoragePermissionHelper() {
    }

    public static void requestStoragePermission(@NonNull AnswerCheckPermissionActivity target) {
        // hasSelfPermissions requires every listed permission. A device with storage granted but
        // READ_PHONE_STATE missing still takes the rationale or request path.
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                // The activity must later call proceed or cancel on the given request object to
                // continue the flow. Otherwise no system dialog and no result callback follow.
                target.onStorageShowRationale(new StoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_PHONE_STATE);
            }
        }
    }

    /**
     * Both getters return the shared static arrays themselves. A caller that writes into one
     * changes it for every later request.
     */
    public static String[] getPhoneStatePermissions() { return PHONE_STATE_PERMISSIONS; }
    public static String[] getStoragePermissions() { return STORAGE_PERMISSIONS; }

    /**
     * Request codes other than 0 and 1 match no case and trigger no callback.
     */
    public static void onRequestPermissionsResult(@NonNull AnswerCheckPermissionActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_STATE:
                // verifyPermissions reports success only when every entry in grantResults is
                // granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // After a denial, a false rationale check is treated as "never ask again" and
                    // routed to onStorageNeverAskAgain. Otherwise it is reported as a plain
                    // denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            case REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    // The same split is made for this track, but it checks PHONE_STATE_PERMISSIONS
                    // and calls the NotPhoneState callbacks.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
        }
    }

    /**
     * This mirrors requestStoragePermission, using PHONE_STATE_PERMISSIONS, code 1 and the
     * NotPhoneState callbacks.
     */
    public static void requestPhoneStatePermission(@NonNull AnswerCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PHONE_STATE_PERMISSIONS)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
            target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, REQUEST_STORAGE);
        }
    }

    /**
     * The activity is held weakly, so a pending rationale does not keep a destroyed activity
     * alive. If the activity has been collected, cancel and proceed do nothing.
     */
    public static final class StoragePermissionRequest implements PermissionRequest {
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull AnswerCheckPermissionActivity target) {
            activityRef = new WeakReference<>(target);
        }

        @Override public void cancel() {
            AnswerCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            target.onStorageDenied();
        }

        @Override public void proceed() {
            AnswerCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            // The same code as requestStoragePermission is reused here, so the result lands in the
            // REQUEST_PHONE_STATE branch.
            ActivityCompat.requestPermissions(target, getStoragePermissions(), REQUEST_PHONE_STATE);
        }
    }

    public static final class PhoneStatePermissionRequest implements PermissionRequest {
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull AnswerCheckPermissionActivity target) {
            activityRef = new WeakReference<>(target);
        }

        @Override public void cancel() {
            AnswerCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            target.onStorageNotPhoneStateDenied();
        }

        @Override public void proceed() {
            AnswerCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            // Code 1 routes this result to the REQUEST_STORAGE branch, which calls the
            // NotPhoneState callbacks.
            ActivityCompat.requestPermissions(target, StoragePermissionHelper.getPhoneStatePermissions(), REQUEST_STORAGE);
        }
    }
}
