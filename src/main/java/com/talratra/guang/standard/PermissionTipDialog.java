/*
 * Builds an androidx AlertDialog with a caller-supplied title and tip and the platform's OK and
 * Cancel labels; the activity must use an AppCompat theme.
 */
package com.talratra.guang.standard;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** Tells why a permission is needed; the positive button runs the given action (e.g. open the settings). */
public class PermissionTipDialog {

    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * OK runs onConfirm and Cancel runs onCancel, each skipped when null; closing the dialog with
     * back or an outside touch runs neither, since no cancel listener is set.
     */
    public void show(String title, String tip, Runnable onConfirm, Runnable onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(tip)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .show();
    }
}
