/*
 * Holds a downloaded update file, set later through setFile, and installs it through AppUtils. It
 * can install directly or through an OK/Cancel dialog. Both paths do nothing while no file is set.
 * The dialog reads the outer file when it is shown, not when the DialogManager was created.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

/** A finished download of the app update: installs it, or asks first (getDialogManager). */
public class UpdateController {
    private final AdRequestInfo request;
    private File file;

    public UpdateController(AdRequestInfo request) {
        this.request = request;
    }

    void setFile(File file) {
        this.file = file;
    }

    public void install() {
        if (file != null) {
            AppUtils.installApp(file);
        }
    }

    public DialogManager getDialogManager() {
        return new DialogManager();
    }

    /** The prompt to install the downloaded update. */
    public class DialogManager {
        public void showDialog(Activity activity) {
            // A dialog cannot be shown on a missing or finishing activity, and without a file
            // there is nothing to install.
            if (activity == null || activity.isFinishing() || file == null) {
                return;
            }
            // The dialog's message is the app name. OK installs the file, and Cancel's null
            // listener just dismisses the dialog.
            new AlertDialog.Builder(activity)
                    .setMessage(AppUtils.getAppName())
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> install())
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
