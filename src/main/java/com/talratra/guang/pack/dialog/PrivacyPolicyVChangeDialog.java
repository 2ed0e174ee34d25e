/*
 * Shows an informational dialog with the changed-policy message; its OK button only dismisses it.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** Tells the user that the privacy policy changed (PrivacyManager.checkPolicy). */
public class PrivacyPolicyVChangeDialog {

    /**
     * A null name leaves just the fixed message, while an empty name still appends a trailing
     * space.
     */
    public static void show(Activity activity, String name) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.yg_sdk_privacy_title)
                .setMessage(activity.getString(R.string.yg_sdk_privacy_changed) + (name == null ? "" : " " + name))
                .setPositiveButton(R.string.yg_sdk_ok, null)
                .show();
    }
}
